package com.galteto.control.network;

import com.galteto.control.events.Consents;
import com.galteto.control.models.AccountNotificationAddress;
import com.galteto.control.models.AutomeasureIntervalResponse;
import com.galteto.control.models.BedTime;
import com.galteto.control.models.ChatHistoryResponse;
import com.galteto.control.models.ChatSessionResponse;
import com.galteto.control.models.ConsentLocal;
import com.galteto.control.models.DeviceStatusResponse;
import com.galteto.control.models.HateReportResponse;
import com.galteto.control.models.HealthHistoryResponse;
import com.galteto.control.models.LocationIntervalStatusResponse;
import com.galteto.control.models.NotificationOption;
import com.galteto.control.models.NotificationOptionsResponse;
import com.galteto.control.models.ReportMedicineSL;
import com.galteto.control.models.ResponseSpeedAlertStatus;
import com.galteto.control.models.SilentZoneInfo;
import com.galteto.control.models.SimBalance;
import com.galteto.control.models.SimConfig;
import com.galteto.control.models.StatusResponsePhoneNumber;
import com.galteto.control.models.TemperatureAlertResponse;
import com.galteto.control.models.TemperatureIntervalResponse;
import com.galteto.control.models.TemperatureResponse;
import com.galteto.control.models.configuration.AlertMsisdn;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.ContactControl;
import com.galteto.control.models.configuration.Location;
import com.galteto.control.models.configuration.NewAlertEmail;
import com.galteto.control.models.configuration.RemainderControl;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.vcall.ReminderControlResponse;
import com.galteto.control.responses.AccountAliasesResponse;
import com.galteto.control.responses.ActivateDeviceResponse;
import com.galteto.control.responses.AllDevicesResponse;
import com.galteto.control.responses.AppStatResponse;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.responses.AuthStatusResponse;
import com.galteto.control.responses.ConfigurationResponse;
import com.galteto.control.responses.DeviceActivityResponse;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.EmailVerifyResponse;
import com.galteto.control.responses.FallOffControlResponse;
import com.galteto.control.responses.GetApplicationsGroupsResponse;
import com.galteto.control.responses.GetDeviceStatusResponse;
import com.galteto.control.responses.GetZonesResponse;
import com.galteto.control.responses.HealthAlertConfigResponse;
import com.galteto.control.responses.HealthConfigResponse;
import com.galteto.control.responses.HealthResponse;
import com.galteto.control.responses.LastLocationResponse;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.responses.LocationStatusResponse;
import com.galteto.control.responses.NoLocationsResponse;
import com.galteto.control.responses.OrderSourceResponse;
import com.galteto.control.responses.RegisterDeviceResponse;
import com.galteto.control.responses.ResponseStatus;
import com.galteto.control.responses.SetSimConfigResponse;
import com.galteto.control.responses.SimConfigResponse;
import com.galteto.control.responses.StatisticResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.VehicleStatsResponse;
import com.tellato.personaldata.api.Permission;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedByteArray;
import rx.Observable;

/** The family-safety backend: accounts, devices, their configuration, locations, health and reports. */
public interface EndpointService {

    // account

    @GET("/account")
    Observable<AuthStatusResponse> getAccount();

    @GET("/account/aliases")
    Observable<AccountAliasesResponse> getAccountAliases();

    @POST("/account/alias")
    Observable<StatusResponse> inviteAccountAlias();

    @FormUrlEncoded
    @POST("/account")
    Observable<StatusResponse> createAccount(@Field("login") String login, @Field("password") String password);

    @PUT("/account/notification")
    Observable<StatusResponse> setAccountNotification(@Query("state") String state);

    @PUT("/account/notification")
    Observable<StatusResponse> setAccountNotification(@Query("state") String state, @Body AccountNotificationAddress address);

    @PUT("/account/language")
    Observable<StatusResponse> setWatchLanguage(@Query("language") String language);

    @GET("/account/consents")
    Observable<List<Consents>> getConsents();

    @POST("/account/consents")
    Observable<StatusResponse> rodoSaveConsent(@Body List<ConsentLocal> consents);

    @GET("/account/permissions")
    Observable<List<Permission>> rodoGetPermissions(@Query("language") String language);

    @GET("/account/exported")
    Observable<StatusResponse> checkExported();

    @GET("/device-types")
    Observable<DeviceTypesResponse> getDeviceTypes();

    // the parent's own device (this phone)

    @POST("/parent-device/{parentDeviceId}")
    Observable<RegisterDeviceResponse> registerDevice(@Query("login") String login, @Path("parentDeviceId") String parentDeviceId,
                                                      @Query("parent") boolean parent, @Query("gcmId") String gcmId,
                                                      @Query("brand") String brand, @Query("manufacturer") String manufacturer,
                                                      @Query("product") String product, @Query("model") String model,
                                                      @Query("bok") boolean bok);

    @PUT("/parent-device/{parentDeviceId}/gcm")
    Observable<StatusResponse> setGCMRegistrationId(@Path("parentDeviceId") String parentDeviceId, @Query("gcmId") String gcmId);

    @POST("/parent-device/{parentDeviceId}/logout")
    Observable<StatusResponse> deviceLogout(@Path("parentDeviceId") String parentDeviceId);

    @PUT("/parent-device/{parentDeviceId}/version")
    Observable<StatusResponse> newVersionUserAgent(@Path("parentDeviceId") String parentDeviceId);

    @GET("/parent-device/{parentDeviceId}/devices")
    Observable<AllDevicesResponse> getAllDevicesViewBt(@Path("parentDeviceId") String parentDeviceId);

    @GET("/parent-device/{parentDeviceId}/activity")
    Observable<DeviceActivityResponse> getDevicesActivity(@Path("parentDeviceId") String parentDeviceId);

    // device registration

    @POST("/device/{deviceId}/activate")
    Observable<ActivateDeviceResponse> activateDevice(@Path("deviceId") String deviceId, @Query("name") String name, @Query("timeZone") String timeZone);

    @DELETE("/device/{deviceId}")
    Observable<StatusResponse> unregisterDevice(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/order-source")
    Observable<OrderSourceResponse> getOrderSource4Device(@Path("deviceId") String deviceId);

    @PUT("/order/{orderId}/reminder")
    Observable<StatusResponse> updateReminder(@Path("orderId") String orderId);

    // configuration

    @GET("/device/{deviceId}/configuration")
    Observable<ConfigurationResponse> getConfiguration(@Path("deviceId") String deviceId);

    @PUT("/configuration")
    Observable<StatusResponse> setConfiguration(@Query("login") String login, @Query("requestTime") String requestTime, @Body Configuration configuration);

    @GET("/device/{deviceId}/configuration/elements")
    Observable<ConfigurationElementsResponse> getConfigurationElements(@Query("element") List<String> elements, @Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/configuration/elements")
    Observable<StatusResponse> setConfigurationElements(@Body Map<String, ConfigurationElement> elements, @Path("deviceId") String deviceId,
                                                        @Query("parentDeviceId") String parentDeviceId);

    @PUT("/device/{deviceId}/name")
    Observable<StatusResponse> setProfileName(@Path("deviceId") String deviceId, @Query("name") String name);

    @PUT("/device/{deviceId}/contact-control")
    Observable<StatusResponse> setContactControl(@Path("deviceId") String deviceId, @Body ContactControl contactControl);

    @DELETE("/device/{deviceId}/contacts/{uuid}")
    Observable<StatusResponse> removeContact(@Path("deviceId") String deviceId, @Path("uuid") String uuid);

    @GET("/device/{deviceId}/reminder-control")
    Observable<ReminderControlResponse> getReminderControl(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/reminder-control")
    Observable<StatusResponse> setReminderControl(@Path("deviceId") String deviceId, @Body RemainderControl remainderControl);

    @DELETE("/device/{deviceId}/reminders/{uuid}")
    Observable<StatusResponse> removeReminder(@Path("deviceId") String deviceId, @Path("uuid") String uuid);

    @POST("/device/{deviceId}/locations")
    Observable<LocationStatusResponse> setLocation(@Path("deviceId") String deviceId, @Body Location location);

    @DELETE("/device/{deviceId}/locations/{uuid}")
    Observable<LocationStatusResponse> removeLocation(@Path("deviceId") String deviceId, @Path("uuid") String uuid);

    @GET("/device/{deviceId}/zones")
    Observable<GetZonesResponse> getZones(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/apps")
    Observable<AppsResponse> updateApp(@Path("deviceId") String deviceId, @Body Application application);

    @PUT("/device/{deviceId}/apps/batch")
    Observable<AppsResponse> updateApps(@Path("deviceId") String deviceId, @Body List<Application> applications);

    @GET("/device/{deviceId}/apps/groups")
    Observable<GetApplicationsGroupsResponse> getApplicationsGroups(@Path("deviceId") String deviceId, @Query("packageName") List<String> packages);

    @PUT("/device/{deviceId}/bed-time")
    Observable<StatusResponse> setBedTime(@Path("deviceId") String deviceId, @Body BedTime bedTime);

    @GET("/device/{deviceId}/notification-groups")
    Observable<NotificationOptionsResponse> getNotificationConfigurationGroups(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/notification-groups")
    Observable<StatusResponse> setNotificationConfigurationGroups(@Body List<NotificationOption> options, @Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/sim-config")
    Observable<SimConfigResponse> getSimConfig(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/sim-config")
    Observable<SetSimConfigResponse> setSimConfig(@Path("deviceId") String deviceId, @Body SimConfig simConfig);

    @GET("/device/{deviceId}/sim-balance")
    Observable<SimBalance> getSimTotalBalance(@Path("deviceId") String deviceId, @Query("msisdn") String msisdn);

    @GET("/device/{deviceId}/phone-number/validate")
    Observable<StatusResponsePhoneNumber> validatePhoneNumber(@Path("deviceId") String deviceId, @Query("number") String number, @Query("country") String country);

    // alerts

    @GET("/device/{deviceId}/alert-email")
    Observable<EmailVerifyResponse> getProfileAlertEmail(@Path("deviceId") String deviceId, @Query("type") String type);

    @PUT("/device/{deviceId}/alert-email")
    Observable<StatusResponse> setProfileAlertEmail(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled);

    @POST("/device/{deviceId}/alert-email")
    Observable<EmailVerifyResponse> setProfileAlertEmail(@Path("deviceId") String deviceId, @Body NewAlertEmail alertEmail);

    @POST("/device/{deviceId}/alert-email/verify")
    Observable<StatusResponse> verifyEmail(@Path("deviceId") String deviceId, @Query("primary") boolean primary);

    @POST("/device/{deviceId}/alert-email/verify")
    Observable<StatusResponse> verifyEmail(@Path("deviceId") String deviceId, @Query("type") String type);

    @PUT("/device/{deviceId}/alert-msisdn")
    Observable<StatusResponse> setProfileAlertMsisdn(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled);

    @POST("/device/{deviceId}/alert-msisdn")
    Observable<StatusResponse> setProfileAlertMsisdn(@Path("deviceId") String deviceId, @Body AlertMsisdn alertMsisdn);

    @PUT("/device/{deviceId}/alert-gcm")
    Observable<StatusResponse> setProfileAlertGCM(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled);

    @PUT("/device/{deviceId}/external-access")
    Observable<StatusResponse> setProfileAccesTypeInExternal(@Path("deviceId") String deviceId, @Query("accessType") int accessType);

    @PUT("/device/{deviceId}/fall-alert")
    Observable<StatusResponse> setFallAlertEnabled(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled);

    @GET("/device/{deviceId}/fall-off")
    Observable<FallOffControlResponse> getFallOffControl(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/fall-off")
    Observable<StatusResponse> setFallOffControl(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled, @Query("sensitivity") String sensitivity);

    @GET("/device/{deviceId}/speed-alert")
    Observable<ResponseSpeedAlertStatus> getAlertSpeed(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/speed-alert/levels")
    Observable<ResponseSpeedAlertStatus> getAlertSpeedLevel(@Path("deviceId") String deviceId);

    // device commands and status

    @GET("/device/{deviceId}/status")
    Observable<GetDeviceStatusResponse> getDeviceStatusParams(@Path("deviceId") String deviceId);

    @POST("/device/{deviceId}/status/refresh")
    Observable<StatusResponse> initUpdateDeviceStatus(@Path("deviceId") String deviceId, @Query("parentDeviceId") String parentDeviceId);

    @GET("/device/{deviceId}/starter-status")
    Observable<DeviceStatusResponse> getDeviceStatusStarter(@Path("deviceId") String deviceId);

    @POST("/device/{deviceId}/find")
    Observable<DeviceStatusResponse> deviceFindCommand(@Path("deviceId") String deviceId, @Query("status") boolean status);

    @POST("/device/{deviceId}/phone-command")
    Observable<Response> phoneCommand(@Path("deviceId") String deviceId, @Query("parentDeviceId") String parentDeviceId,
                                      @Query("command") String command, @Query("value") String value);

    @POST("/device/{deviceId}/shutdown")
    Observable<StatusResponse> shutdownDevice(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/mute")
    Observable<MuteResponse> getMuteWatch(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/mute")
    Observable<Response> muteWatch(@Path("deviceId") String deviceId, @Query("mute") boolean mute);

    @GET("/device/{deviceId}/dnd")
    Observable<ResponseDndStatus> getDndMode(@Path("deviceId") String deviceId, @Query("timeZone") String timeZone);

    @PUT("/device/{deviceId}/dnd")
    Observable<ResponseDndStatus> setDndMode(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled);

    // locations and routes

    @GET("/device/{deviceId}/location/last")
    Observable<LastLocationResponse> getLastLocation(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/locations/history")
    Observable<LastLocationsResponse> takeLastLocations(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to,
                                                        @Query("size") int size, @Query("page") int page);

    @GET("/device/{deviceId}/locations/empty-dates")
    Observable<NoLocationsResponse> getNoLocationDates(@Path("deviceId") String deviceId);

    @POST("/device/{deviceId}/location/check-in")
    Observable<StatusResponse> localizationCheckInRequest(@Path("deviceId") String deviceId, @Query("parentDeviceId") String parentDeviceId);

    @GET("/device/{deviceId}/location/upload-interval")
    Observable<LocationIntervalStatusResponse> getLocalizationUploadInterval(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/location/upload-interval")
    Observable<LocationIntervalStatusResponse> setLocalizationUploadInterval(@Path("deviceId") String deviceId, @Query("interval") String interval);

    @PUT("/device/{deviceId}/location/upload-control")
    Observable<LocationIntervalStatusResponse> setLocalizationUploadControl(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled);

    @GET("/device/{deviceId}/silent-zone")
    Observable<SilentZoneInfo> getSilentZoneInfo(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/routes")
    Observable<RoutesResponse> getLocalizationPeriods(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to,
                                                      @Query("timeZone") String timeZone);

    @GET("/device/{deviceId}/routes/details")
    Observable<RouteDetailsResponse> getLocalizationPeriodDetails(@Path("deviceId") String deviceId, @Query("from") String from,
                                                                  @Query("timeZone") String timeZone);

    @POST("/device/{deviceId}/routes/merge")
    Observable<RoutesResponse> concatLocalizationPeriods(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to,
                                                         @Query("timeZone") String timeZone);

    @POST("/device/{deviceId}/routes/split")
    Observable<RoutesResponse> catLocalizationPeriods(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to,
                                                      @Query("timeZone") String timeZone);

    @PUT("/device/{deviceId}/routes/visibility")
    Observable<RoutesResponse> updateLocalizationPeriod(@Path("deviceId") String deviceId, @Query("from") String from,
                                                        @Query("timeZone") String timeZone, @Query("hidden") boolean hidden);

    @GET("/device/{deviceId}/vehicle-stats")
    Observable<VehicleStatsResponse> getVehicleStats(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to,
                                                     @Query("merged") boolean merged);

    // reports and statistics

    @GET("/device/{deviceId}/stats")
    Observable<StatisticResponse> getStats(@Query("from") String from, @Query("to") String to, @Query("page") String page,
                                           @Query("size") String size, @Query("sort") String sort, @Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/app-stats")
    Observable<AppStatResponse> getAppUsageStats(@Query("from") String from, @Query("to") String to, @Query("page") String page,
                                                 @Query("size") String size, @Query("sort") String sort, @Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/weekly-report")
    Observable<com.galteto.control.models.weekly.WeeklyReportResponse> getWeeklyReport(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/weekly-report")
    Observable<WeeklyReportResponse> getWeeklyReport(@Path("deviceId") String deviceId, @Query("date") String date);

    @GET("/device/{deviceId}/hate-report")
    Observable<HateReportResponse> getHateReport(@Path("deviceId") String deviceId, @Query("date") String date);

    @GET("/device/{deviceId}/medicine-report")
    Observable<ReportMedicineSL> getMedicineReport(@Path("deviceId") String deviceId, @Query("dateTo") String dateTo);

    // health

    @GET("/device/{deviceId}/health")
    Observable<HealthResponse> getHealth(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/health/configuration")
    Observable<HealthConfigResponse> getHealthConfiguration(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/health/configuration")
    Observable<StatusResponse> setHealthConfiguration(@Path("deviceId") String deviceId, @Query("stepLength") int stepLength, @Query("weight") int weight);

    @POST("/device/{deviceId}/health/measure")
    Observable<Response> pushHealthMeasurements(@Path("deviceId") String deviceId);

    @POST("/device/{deviceId}/health/temperature/measure")
    Observable<Response> pushHealthTemperatureMeasurement(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/health/temperature")
    Observable<TemperatureResponse> getHealthTemperatureMeasurement(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to);

    @GET("/device/{deviceId}/health/heart-rate")
    Observable<HealthHistoryResponse> getHealthHeartRateMeasurement(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to);

    @GET("/device/{deviceId}/health/blood-oxygen")
    Observable<HealthHistoryResponse> getHealthBloodOxygenMeasurement(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to);

    @GET("/device/{deviceId}/health/blood-pressure")
    Observable<HealthHistoryResponse> getHealthBloodPressureMeasurement(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to);

    @GET("/device/{deviceId}/health/pedometer")
    Observable<HealthHistoryResponse> getHealthPedometerMeasurement(@Path("deviceId") String deviceId, @Query("from") String from, @Query("to") String to);

    @POST("/device/{deviceId}/health/blood-pressure/calibration")
    Observable<StatusResponse> calibrateHealthBloodPressureMeasurement(@Path("deviceId") String deviceId, @Query("max") String max, @Query("min") String min,
                                                                      @Query("gender") String gender, @Query("age") String age);

    @GET("/device/{deviceId}/health/interval")
    Observable<TemperatureIntervalResponse> getHealthMeasurementInterval(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/health/interval")
    Observable<TemperatureIntervalResponse> setHealthMeasurementInterval(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled,
                                                                         @Query("intervalMinutes") int intervalMinutes);

    @PUT("/device/{deviceId}/health/interval")
    Observable<AutomeasureIntervalResponse> setHealthMeasurementInterval(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled,
                                                                         @Query("intervalMinutes") int intervalMinutes, @Query("validTo") String validTo);

    @GET("/device/{deviceId}/health/temperature/alert")
    Observable<TemperatureAlertResponse> getHealthHighTemperatureAlert(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/health/temperature/alert")
    Observable<ResponseStatus> setHealthHighTemperatureAlert(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled, @Query("value") double value);

    @GET("/device/{deviceId}/health/alerts")
    Observable<HealthAlertConfigResponse> getHealthAlertConfig(@Path("deviceId") String deviceId);

    @PUT("/device/{deviceId}/health/alerts/temperature-max")
    Observable<HealthAlertConfigResponse> setHealthAlertConfigTempMax(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled, @Query("value") double value);

    @PUT("/device/{deviceId}/health/alerts/temperature-min")
    Observable<HealthAlertConfigResponse> setHealthAlertConfigTempMin(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled, @Query("value") double value);

    @PUT("/device/{deviceId}/health/alerts/heart-rate-max")
    Observable<HealthAlertConfigResponse> setHealthAlertConfigHrMax(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled, @Query("value") double value);

    @PUT("/device/{deviceId}/health/alerts/heart-rate-min")
    Observable<HealthAlertConfigResponse> setHealthAlertConfigHrMin(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled, @Query("value") double value);

    @PUT("/device/{deviceId}/health/alerts/oxygen-min")
    Observable<HealthAlertConfigResponse> setHealthAlertConfigOxyMin(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled, @Query("value") double value);

    @PUT("/device/{deviceId}/health/alerts/blood-pressure-max")
    Observable<HealthAlertConfigResponse> setHealthAlertConfigBloodPressureMax(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled,
                                                                              @Query("enabledMin") boolean enabledMin, @Query("max") double max,
                                                                              @Query("min") double min);

    @PUT("/device/{deviceId}/health/alerts/blood-pressure-min")
    Observable<HealthAlertConfigResponse> setHealthAlertConfigBloodPressureMin(@Path("deviceId") String deviceId, @Query("enabled") boolean enabled,
                                                                              @Query("enabledMax") boolean enabledMax, @Query("max") double max,
                                                                              @Query("min") double min);

    // chat and files

    @POST("/chat/session")
    Observable<ChatSessionResponse> initChatSession(@Query("parentDeviceId") String parentDeviceId);

    @GET("/chat/{conversationId}/history")
    Observable<ChatHistoryResponse> getHistory(@Path("conversationId") String conversationId, @Query("before") String before, @Query("size") Integer size);

    @POST("/files")
    Observable<UplaoadResponse> uploadFile(@Body TypedByteArray file);

    @GET("/files/{uuid}")
    Observable<Response> downloadFile(@Path("uuid") String uuid);
}
