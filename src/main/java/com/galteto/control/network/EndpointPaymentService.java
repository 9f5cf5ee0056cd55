package com.galteto.control.network;

import com.galteto.control.models.billing.Subscription;
import com.galteto.control.models.billing.WatchApp;
import com.galteto.control.responses.InitPaymentResponse;
import com.galteto.control.responses.PaymentMethodResponse;
import com.galteto.control.responses.PaymentMethodResponseFake;
import com.galteto.control.responses.StatusResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

/** Payment methods, payments and Google Play purchases. */
public interface EndpointPaymentService {

    @GET("/payment/methods")
    Observable<PaymentMethodResponseFake> getPaymentMethodsForDeviceType(@Query("login") String login, @Query("product") String product,
                                                                         @Query("deviceType") String deviceType);

    @GET("/payment/methods")
    Observable<PaymentMethodResponse> getPaymentMethodsForDevice(@Query("login") String login, @Query("product") String product,
                                                                 @Query("deviceId") String deviceId);

    @GET("/payment/methods")
    Observable<PaymentMethodResponse> getPaymentMethodsForDeviceCode(@Query("login") String login, @Query("product") String product,
                                                                     @Query("deviceId") String deviceId, @Query("code") String code);

    @GET("/payment/methods")
    Observable<PaymentMethodResponse> getPaymentMethodsForLicenseType(@Query("login") String login, @Query("product") String product,
                                                                      @Query("licenseType") String licenseType);

    @POST("/payment")
    Observable<InitPaymentResponse> initPayment(@Query("product") String product, @Query("paymentCode") String paymentCode,
                                                @Query("login") String login, @Query("deviceId") String deviceId);

    @POST("/payment")
    Observable<InitPaymentResponse> initPayment(@Query("product") String product, @Query("paymentCode") String paymentCode,
                                                @Query("login") String login, @Query("deviceId") String deviceId,
                                                @Query("utm_source") String utmSource, @Query("utm_campaign") String utmCampaign,
                                                @Query("utm_medium") String utmMedium, @Query("utm_term") String utmTerm,
                                                @Query("utm_content") String utmContent);

    @POST("/payment/google-play")
    Observable<StatusResponse> GPPayment(@Body WatchApp watchApp);

    @POST("/payment/google-play/subscription")
    Observable<StatusResponse> GPSubscription(@Body Subscription subscription);
}
