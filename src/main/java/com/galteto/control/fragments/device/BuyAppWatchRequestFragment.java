package com.galteto.control.fragments.device;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.databinding.FragmentBuyAppBinding;
import com.galteto.control.events.PurchasesUpdatedEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.ScreenshotAdapter;
import com.galteto.control.models.notification.RequestPurchaseNotification;
import com.galteto.control.network.ProductViewResponse;
import com.galteto.control.responses.InitPaymentResponse;
import com.galteto.control.responses.PaymentMethodResponse;
import com.galteto.control.utils.SnackbarUtils;
import com.facebook.FacebookSdk;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BuyAppWatchRequestFragment extends BaseFragment {
    public static final String TAG = "BuyAppWatchRequestFragment";
    private FragmentBuyAppBinding binding;
    BillingClient billingClient;
    private String licenseName = "";
    private String deviceID = "";
    Picasso picasso;
    private String paymentId;

    private String purchasedSku;
    private List<Purchase> purchases;
    private List<ProductDetails> newGlobalProductDetails;

    public void showAlertDialog(int message) {
        showAlertDialog(message, BuySubscriptionActivity.MessageType.DEFAULT);
    }

    public void showAlertDialog(int message, final BuySubscriptionActivity.MessageType messageType) {
        if (requireActivity().isFinishing()) return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (messageType == BuySubscriptionActivity.MessageType.EXIT) {
                onBackPressed();
            }
        });
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBuyAppBinding.inflate(getLayoutInflater());

        setToolbar(binding.toolbar);

        if (getArguments() != null) {
            if (getArguments().getString("appName") != null) {
                binding.profileNam.setText(getArguments().getString("appName"));
            }

            if (getArguments().getString("deviceID") != null) {
                deviceID = getArguments().getString("deviceID");
                Timber.a("IAB deviceID %s", deviceID);
            }

            if (getArguments().getString("PACKAGE_NAME") != null) {
                final String packageName = getArguments().getString("PACKAGE_NAME");
                final String currentLanguageKey = Locale.getDefault().getLanguage();

                Observable<ProductViewResponse> observable = apiService.getAppProductView(packageName, currentLanguageKey);

                showLoading();

                observable
                        .h(AndroidSchedulers.a())
                        .n(Schedulers.a().b)
                        .j(new Subscriber<ProductViewResponse>() {
                            @Override
                            public void onCompleted() {
                                getPaymentMethodsForLicenseType();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                disableLoading();
                                Timber.b(throwable, "IAB get app product view error");
                            }

                            @Override
                            public void onNext(ProductViewResponse productViewResponse) {
                                Timber.a("IAB get app product view %s", productViewResponse.getAppProductView().toString());
                                binding.profileNam.setText(productViewResponse.getAppProductView().getAppName());
                                binding.desc.setText(productViewResponse.getAppProductView().getDescription());
                                picasso.f("http://app-repo.example/ccrepo/" + productViewResponse.getAppProductView().getIconLocation()).d(binding.image);

                                if (productViewResponse.getAppProductView().getScreenshots() != null && !productViewResponse.getAppProductView().getScreenshots().isEmpty()) {
                                    final List<String> screenshots = productViewResponse.getAppProductView().getScreenshots();
                                    final ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter(screenshots, picasso, getContext());
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                                    binding.recyclerView.setLayoutManager(mLayoutManager);
                                    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    binding.recyclerView.setAdapter(screenshotAdapter);
                                } else {
                                    binding.recyclerView.setVisibility(View.GONE);
                                }

                                licenseName = productViewResponse.getAppProductView().getLicenseType();
                            }
                        });
            }
        }

        binding.reseetInappButton.setOnClickListener(v -> onResetClick(v));
        binding.buttonBuyApp.setOnClickListener(v -> onOkClick(v));

        final View root = binding.getRoot();

        return root;
    }

    @Subscribe(sticky = true)
    public void onEvent(PurchasesUpdatedEvent purchasesUpdatedEvent) {
        Timber.a("IAB Event: %s", purchasesUpdatedEvent);

        int responseCode = purchasesUpdatedEvent.getBillingResult().a;
        purchases = purchasesUpdatedEvent.getPurchases();

        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                setBought();
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                getPaymentMethodsForLicenseType();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Timber.a("item owned");
                break;
            default:
                getPaymentMethodsForLicenseType();
                Timber.a("unknown");
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    private void getPaymentMethodsForLicenseType() {
        endpointPaymentService.getPaymentMethodsForLicenseType(sharedPreferences.getString("login", ""), "parentalControlApp", licenseName)
                .h(AndroidSchedulers.a())
                .n(Schedulers.a().b)
                .l(this::handlePaymentMethods, this::handlePaymentMethodsError);
    }

    private void handlePaymentMethods(PaymentMethodResponse paymentMethodResponse) {
        Timber.a("IAB sku: %s", paymentMethodResponse.getPaymentMethods().get(0).getSku());
        paymentId = paymentMethodResponse.getPaymentMethods().get(0).getPaymentCode();
        purchasedSku = paymentMethodResponse.getPaymentMethods().get(0).getSku();
        sharedPreferences.edit().putString(purchasedSku + "_code", paymentId).apply();
        prepareBillingClient();
    }

    private void handlePaymentMethodsError(Throwable throwable) {
        Objects.toString(throwable);
        disableLoading();
    }


    public void onInitPaymentSuccess(InitPaymentResponse initPaymentResponse) {
        if (initPaymentResponse != null && initPaymentResponse.getId() != null) {
            paymentId = initPaymentResponse.getId();
            sharedPreferences.edit().putString(purchasedSku + "_code", paymentId).apply();

            for (ProductDetails productDetails : newGlobalProductDetails) {
                if (purchasedSku.equals(productDetails.c)) {
                    final BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                            new BillingFlowParams.ProductDetailsParams.Builder();
                    productDetailsParamsBuilder.b(productDetails);
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                            productDetailsParamsBuilder.a()
                    );
                    final BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.a();
                    billingFlowParamsBuilder.c = new ArrayList<>(productDetailsParamsList);
                    BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                    Timber.a("IAB Launch payment: " + purchasedSku + " " + initPaymentResponse.getId());
                    disableLoading();
                    billingClient.d(requireActivity(), billingFlowParams);
                }
            }
        } else {
            disableLoading();
            showAlertDialog(R.string.error_purchase_init);
        }
    }

    public InitPaymentResponse onInitPaymentFailure(Throwable throwable) {
        disableLoading();
        return new InitPaymentResponse(null);
    }

    private void prepareBillingClient() {
        Timber.a("IAB prepareBillingClient");
        if (!billingClient.c()) {
            billingClient.g(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    initSkuDetails();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Timber.a("IAB onBillingServiceDisconnected");
                }
            });
        } else {
            initSkuDetails();
        }
    }

    private void initSkuDetails() {
        Timber.a("IAB initSkuDetails");
        final List<String> productsList = new ArrayList<>();
        productsList.add(purchasedSku);

        final List<QueryProductDetailsParams.Product> skulocalList = new ArrayList<>();
        for (final String productId : productsList) {
            Timber.a("skulocal sku: %s", productId);
            final QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            productBuilder.a = productId;
            productBuilder.b = "inapp";
            skulocalList.add(productBuilder.a());
        }
        //addition of skulocalList and building the product params
        final QueryProductDetailsParams.Builder productDetailsQueryParamsBuilder =
                new QueryProductDetailsParams.Builder();
        productDetailsQueryParamsBuilder.a(skulocalList);
        billingClient.e(new QueryProductDetailsParams(productDetailsQueryParamsBuilder), this::handleSkuDetails);
    }

    private void handleSkuDetails(final BillingResult responseCode, final List<ProductDetails> list) {
        if (responseCode.a != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
            disableLoading();
        } else {
            this.newGlobalProductDetails = list;
            Timber.a("IAB Sku details: %s", newGlobalProductDetails.get(0).toString());
            setPriceUI(list.get(0).a().a);
            final QueryPurchasesParams.Builder queryPurchasesParams = new QueryPurchasesParams.Builder();
            queryPurchasesParams.a = "inapp";
            billingClient.f(queryPurchasesParams.a(), this::handlePurchasesResult);
            Timber.a("IAB Initial inventory query finished; enabling main UI.");
        }

    }

    private void handlePurchasesResult(final BillingResult billingResult, final List<Purchase> list) {
        Timber.a("IAB queryPurchasesAsync result: " + billingResult.a + "; list: " + list.size());
        purchases = list;
        if (!purchases.isEmpty()) {
            for (final Purchase purchase : purchases) {
                Timber.a(purchase.b().get(0));

                if (purchase.b().get(0).equals(purchasedSku)) {
                    showResetButton();
                }
            }
        }
        disableLoading();
    }

    private void onResetClick(View v) {
        buttonReset();
    }

    private void onOkClick(View v) {
        buttonOK();
    }

    private void applyShowToast(String text) {
        SnackbarUtils.getInstance().snackbarLightBottom(requireActivity(), requireActivity().findViewById(R.id.container), text, 0);
    }

    private void showToast(String text) {
        try {
            requireActivity().runOnUiThread(() -> applyShowToast(text));
        } catch (Exception ignored) {

        }
    }

    public void showResetButton() {
        try {
            requireActivity().runOnUiThread(this::applyShowResetButton);
        } catch (Exception ignored) {

        }
    }

    private void applyShowResetButton() {
        binding.price.setText(R.string.app_bought);
        binding.buttonBuyApp.setVisibility(View.GONE);
    }

    public void hideResetButton() {
        try {
            requireActivity().runOnUiThread(this::applyHideResetButton);
        } catch (Exception ignored) {

        }
    }

    private void applyHideResetButton() {
        binding.reseetInappButton.setVisibility(View.GONE);
    }

    public void disableLoading() {
        try {
            requireActivity().runOnUiThread(this::applyDisableLoading);
        } catch (Exception ignored) {

        }
    }

    private void applyDisableLoading() {
        binding.progressBarInApp.setVisibility(View.GONE);
    }

    private void applyShowLoading() {
        binding.progressBarInApp.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        try {
            requireActivity().runOnUiThread(this::applyShowLoading);
        } catch (Exception ignored) {

        }
    }

    public void setBought() {
        try {
            requireActivity().runOnUiThread(this::applySetBought);
        } catch (Exception ignored) {

        }
    }

    private void applySetBought() {
        binding.price.setText(R.string.app_bought);
        binding.buttonBuyApp.setVisibility(View.GONE);

        showResetButton();

        final NotificationManager notificationManager = (NotificationManager) FacebookSdk
                .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(RequestPurchaseNotification.getTYPE(), 4095);
    }

    public void setToBuy() {
        try {
            requireActivity().runOnUiThread(this::applySetToBuy);
        } catch (Exception ignored) {

        }
    }

    private void applySetToBuy() {
        binding.buttonBuyApp.setVisibility(View.VISIBLE);
    }

    private void applyPrice(String text) {
        binding.price.setText(getString(R.string.app_price) + " " + text);
        binding.buttonBuyApp.setEnabled(true);
    }

    public void setPriceUI(String text) {
        try {
            requireActivity().runOnUiThread(() -> applyPrice(text));
        } catch (Exception ignored) {

        }
    }

    public void buttonOK() {
        initPayment();
    }

    private void initPayment() {
        endpointPaymentService.initPayment("parentalControlApp", paymentId, sharedPreferences.getString("login", ""), deviceID)
                .h(AndroidSchedulers.a())
                .n(Schedulers.a().b)
                .i(this::onInitPaymentFailure)
                .l(this::onInitPaymentSuccess, this::onInitPaymentFailure);
    }


    public void buttonReset() {
        showLoading();
        if (purchases != null) {


            for (Purchase purchase : purchases) {
                String skulocalFromPurchase = purchase.b().get(0);
                if (purchasedSku.equals(skulocalFromPurchase)) {
                    final String purchaseToken = purchase.a();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    final ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;

                    billingClient.b(consumeParams, (billingResult, token) ->
                            handleConsumeResult(purchase, skulocalFromPurchase, billingResult, token));
                }
            }
            hideResetButton();
        } else {
            Timber.a("IAB no purchases");
            showToast("no purchase to consume");
            hideResetButton();
            disableLoading();
        }
    }

    private void handleConsumeResult(final Purchase purchase, final String sku, final BillingResult billingResult, final String purchaseToken) {
        Timber.a("IAB Consume sku " + purchase.b().get(0) + "; result: " + billingResult.a);
        showToast("Consume sku" + purchase.b().get(0) + "; result: " + billingResult.a);
        sharedPreferences.edit().putBoolean(sku + "_processed", false).apply();
        setToBuy();
        prepareBillingClient();
    }
}
