/*
 * Runs a one-time in-app purchase screen for a single app, from loading its catalogue entry to
 * buying and consuming it through Google Play Billing. onCreateView fetches the product view, and
 * its completion asks the payment backend for a payment method for the license type, which
 * supplies the SKU and payment code. prepareBillingClient then connects if needed, queries product
 * details to show the price, and queries owned purchases to mark the item bought. The buy button
 * registers a payment with the backend before launching the billing flow, and purchase results
 * come back through a sticky PurchasesUpdatedEvent. The reset button consumes the owned purchase
 * and reruns the billing setup.
 */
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

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Screen state lives in fields filled in stages by async callbacks, so methods that read a field
 * depend on an earlier stage having finished.
 */
public class BuyAppWatchRequestFragment extends BaseFragment {
    public static final String TAG = "BuyAppWatchRequestFragment";
    private FragmentBuyAppBinding binding;
    @Inject
    BillingClient billingClient;
    /**
     * Filled from the product view response and sent to the payment method query; it stays empty
     * if that query runs before the product view arrives.
     */
    private String licenseName = "";
    private String deviceID = "";
    @Inject
    Picasso picasso;
    /**
     * Payment code from the payment method response, later replaced by the backend payment id
     * returned from initPayment.
     */
    private String paymentId;

    /**
     * SKU of the first payment method returned. The product details query, the owned-purchase
     * check and the consume step all match against it, so it must be set before any of them run.
     */
    private String purchasedSku;
    /**
     * Latest purchase list, written by both the purchases query and the purchase update event;
     * buttonReset treats null as nothing to consume.
     */
    private List<Purchase> purchases;
    /**
     * Product details from the last successful query; onInitPaymentSuccess searches it for
     * purchasedSku to build the billing flow.
     */
    private List<ProductDetails> newGlobalProductDetails;

    public void showAlertDialog(int message) {
        showAlertDialog(message, BuySubscriptionActivity.MessageType.DEFAULT);
    }

    /**
     * EXIT closes the screen through onBackPressed once OK is tapped; any other type only
     * dismisses the dialog.
     */
    public void showAlertDialog(int message, final BuySubscriptionActivity.MessageType messageType) {
        // Skips the dialog when the activity is already closing, since showing it then would have
        // no window to attach to.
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
        // Injection must happen before any view or billing code runs, because billingClient and
        // picasso are only set here.
        App.getInstance().getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each optional argument is checked separately. Without a PACKAGE_NAME no product view is
        // requested, so no price or payment method is ever loaded.
        binding = FragmentBuyAppBinding.inflate(getLayoutInflater());

        setToolbar(binding.toolbar);

        if (getArguments() != null) {
            if (getArguments().getString("appName") != null) {
                binding.profileNam.setText(getArguments().getString("appName"));
            }

            if (getArguments().getString("deviceID") != null) {
                deviceID = getArguments().getString("deviceID");
                Timber.d("IAB deviceID %s", deviceID);
            }

            if (getArguments().getString("PACKAGE_NAME") != null) {
                final String packageName = getArguments().getString("PACKAGE_NAME");
                final String currentLanguageKey = Locale.getDefault().getLanguage();

                // The request uses the device's language code, for example "en", so the returned
                // description can be localized.
                Observable<ProductViewResponse> observable = apiService.getAppProductView(packageName, currentLanguageKey);

                showLoading();

                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ProductViewResponse>() {
                            @Override
                            public void onCompleted() {
                                // Starts the payment stage only after the product view has
                                // finished, so licenseName has already been set by onNext.
                                getPaymentMethodsForLicenseType();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On failure only the spinner is hidden; the payment stage never
                                // starts and the buy button gets no price.
                                disableLoading();
                                Timber.e(throwable, "IAB get app product view error");
                            }

                            @Override
                            public void onNext(ProductViewResponse productViewResponse) {
                                Timber.d("IAB get app product view %s", productViewResponse.getAppProductView().toString());
                                binding.profileNam.setText(productViewResponse.getAppProductView().getAppName());
                                binding.desc.setText(productViewResponse.getAppProductView().getDescription());
                                picasso.load("http://app-repo.example/ccrepo/" + productViewResponse.getAppProductView().getIconLocation()).into(binding.image);

                                // With a null or empty screenshot list the carousel is hidden
                                // rather than left blank.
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

                                // Stored for getPaymentMethodsForLicenseType, which onCompleted
                                // calls next.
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

    /**
     * Because the subscription is sticky, the last posted purchase event is also delivered on
     * registration, so a result posted while the screen was away still updates it.
     */
    @Subscribe(sticky = true)
    public void onEvent(PurchasesUpdatedEvent purchasesUpdatedEvent) {
        Timber.d("IAB Event: %s", purchasesUpdatedEvent);

        int responseCode = purchasesUpdatedEvent.getBillingResult().getResponseCode();
        purchases = purchasesUpdatedEvent.getPurchases();

        // OK marks the item bought. A cancel or an unknown code reloads the payment method,
        // rerunning the billing setup and repricing the button. An already-owned result is only
        // logged.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                setBought();
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                getPaymentMethodsForLicenseType();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Timber.d("item owned");
                break;
            default:
                getPaymentMethodsForLicenseType();
                Timber.d("unknown");
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to a fresh HomeActivity and finishes this activity instead of popping
        // the back stack.
        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    private void getPaymentMethodsForLicenseType() {
        // The login is read from shared preferences with an empty default, and the product group
        // is fixed to "parentalControlApp".
        endpointPaymentService.getPaymentMethodsForLicenseType(sharedPreferences.getString("login", ""), "parentalControlApp", licenseName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handlePaymentMethods, this::handlePaymentMethodsError);
    }

    private void handlePaymentMethods(PaymentMethodResponse paymentMethodResponse) {
        // Only the first payment method is used, for both the log and the fields below.
        Timber.d("IAB sku: %s", paymentMethodResponse.getPaymentMethods().get(0).getSku());
        paymentId = paymentMethodResponse.getPaymentMethods().get(0).getPaymentCode();
        purchasedSku = paymentMethodResponse.getPaymentMethods().get(0).getSku();
        // Saved under the key "<sku>_code", for example "app_pro_code" for SKU "app_pro", so the
        // payment code can be looked up by SKU.
        sharedPreferences.edit().putString(purchasedSku + "_code", paymentId).apply();
        prepareBillingClient();
    }

    private void handlePaymentMethodsError(Throwable throwable) {
        Objects.toString(throwable);
        disableLoading();
    }


    /**
     * A non-null response id counts as a registered payment; onInitPaymentFailure returns a
     * response with a null id, which lands in the error dialog branch.
     */
    public void onInitPaymentSuccess(InitPaymentResponse initPaymentResponse) {
        if (initPaymentResponse != null && initPaymentResponse.getId() != null) {
            paymentId = initPaymentResponse.getId();
            // Replaces the code saved in handlePaymentMethods with the backend payment id under
            // the same key.
            sharedPreferences.edit().putString(purchasedSku + "_code", paymentId).apply();

            // The billing flow launches once for each cached product detail whose id equals
            // purchasedSku; with no match, nothing launches and the spinner stays visible.
            for (ProductDetails productDetails : newGlobalProductDetails) {
                if (purchasedSku.equals(productDetails.getProductId())) {
                    final BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                            BillingFlowParams.ProductDetailsParams.newBuilder();
                    productDetailsParamsBuilder.setProductDetails(productDetails);
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                            productDetailsParamsBuilder.build()
                    );
                    final BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                    billingFlowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                    BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
                    Timber.d("IAB Launch payment: " + purchasedSku + " " + initPaymentResponse.getId());
                    // The spinner is hidden before the Play purchase sheet opens; the outcome
                    // arrives later through onEvent.
                    disableLoading();
                    billingClient.launchBillingFlow(requireActivity(), billingFlowParams);
                }
            }
        } else {
            disableLoading();
            showAlertDialog(R.string.error_purchase_init);
        }
    }

    /**
     * Returning a response with a null id lets onErrorReturn feed onInitPaymentSuccess, which then
     * shows the init error dialog.
     */
    public InitPaymentResponse onInitPaymentFailure(Throwable throwable) {
        disableLoading();
        return new InitPaymentResponse(null);
    }

    private void prepareBillingClient() {
        Timber.d("IAB prepareBillingClient");
        // Reuses an existing connection; otherwise the query runs after setup finishes, whatever
        // the setup result code.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    initSkuDetails();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Timber.d("IAB onBillingServiceDisconnected");
                }
            });
        } else {
            initSkuDetails();
        }
    }

    private void initSkuDetails() {
        Timber.d("IAB initSkuDetails");
        // The query always holds exactly one product, the current purchasedSku, typed as a
        // one-time in-app item.
        final List<String> productsList = new ArrayList<>();
        productsList.add(purchasedSku);

        final List<QueryProductDetailsParams.Product> skulocalList = new ArrayList<>();
        for (final String productId : productsList) {
            Timber.d("skulocal sku: %s", productId);
            final QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(productId);
            productBuilder.setProductType("inapp");
            skulocalList.add(productBuilder.build());
        }
        //addition of skulocalList and building the product params
        final QueryProductDetailsParams.Builder productDetailsQueryParamsBuilder =
                QueryProductDetailsParams.newBuilder();
        productDetailsQueryParamsBuilder.setProductList(skulocalList);
        billingClient.queryProductDetailsAsync(productDetailsQueryParamsBuilder.build(), this::handleSkuDetails);
    }

    private void handleSkuDetails(final BillingResult responseCode, final List<ProductDetails> list) {
        // A failed query or an empty result ends the setup: the spinner is hidden, no price is
        // shown and the buy button is not enabled here.
        if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
            disableLoading();
        } else {
            this.newGlobalProductDetails = list;
            Timber.d("IAB Sku details: %s", newGlobalProductDetails.get(0).toString());
            // Price comes from the first product's one-time offer; applyPrice also enables the buy
            // button.
            setPriceUI(list.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
            final QueryPurchasesParams.Builder queryPurchasesParams = QueryPurchasesParams.newBuilder();
            queryPurchasesParams.setProductType("inapp");
            // Checks owned in-app purchases next, so an item bought earlier is shown as bought
            // instead of for sale.
            billingClient.queryPurchasesAsync(queryPurchasesParams.build(), this::handlePurchasesResult);
            Timber.d("IAB Initial inventory query finished; enabling main UI.");
        }

    }

    /**
     * Keeps the full list for buttonReset and flags the item as bought when any purchase's first
     * product equals purchasedSku; the spinner is hidden in every case.
     */
    private void handlePurchasesResult(final BillingResult billingResult, final List<Purchase> list) {
        Timber.d("IAB queryPurchasesAsync result: " + billingResult.getResponseCode() + "; list: " + list.size());
        purchases = list;
        if (!purchases.isEmpty()) {
            for (final Purchase purchase : purchases) {
                Timber.d(purchase.getProducts().get(0));

                if (purchase.getProducts().get(0).equals(purchasedSku)) {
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
        // The snackbar is attached to the activity's view with id container, and the last argument
        // is passed as 0.
        SnackbarUtils.getInstance().snackbarLightBottom(requireActivity(), requireActivity().findViewById(R.id.container), text, 0);
    }

    private void showToast(String text) {
        // requireActivity throws once the fragment is detached; the catch lets late async
        // callbacks end quietly instead of crashing. The same pattern guards every UI wrapper
        // below.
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
        // Shows the bought text and hides the buy button, matching applySetBought, without
        // changing the reset button's visibility.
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

    /**
     * Marks the item as bought in the UI and cancels the pending purchase-request notification,
     * using RequestPurchaseNotification's type as tag and 4095 as id.
     */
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
        // Example: with R.string.app_price as "Price:" and "$1.99" from billing, the label reads
        // "Price: $1.99".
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
        // Registers the payment with the backend using the current paymentId and deviceID, so buy
        // must only be pressed after handlePaymentMethods has set paymentId.
        endpointPaymentService.initPayment("parentalControlApp", paymentId, sharedPreferences.getString("login", ""), deviceID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorReturn(this::onInitPaymentFailure)
                .subscribe(this::onInitPaymentSuccess, this::onInitPaymentFailure);
    }


    /**
     * Consumes each stored purchase whose first product matches purchasedSku, so the one-time item
     * can be bought again.
     */
    public void buttonReset() {
        showLoading();
        if (purchases != null) {


            for (Purchase purchase : purchases) {
                String skulocalFromPurchase = purchase.getProducts().get(0);
                if (purchasedSku.equals(skulocalFromPurchase)) {
                    final String purchaseToken = purchase.getPurchaseToken();
                    // Stops the reset with an exception before any consume call is made for a
                    // purchase that has no token.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    final ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                    consumeParams.setPurchaseToken(purchaseToken);

                    // Each matching purchase is consumed asynchronously; the reset button is
                    // hidden right away, before any result arrives.
                    billingClient.consumeAsync(consumeParams.build(), (billingResult, token) ->
                            handleConsumeResult(purchase, skulocalFromPurchase, billingResult, token));
                }
            }
            hideResetButton();
        } else {
            Timber.d("IAB no purchases");
            showToast("no purchase to consume");
            hideResetButton();
            disableLoading();
        }
    }

    /**
     * Runs once for each consume call, whether or not it succeeded: it reports the result code,
     * clears the processed flag, shows the buy button and reruns the billing setup.
     */
    private void handleConsumeResult(final Purchase purchase, final String sku, final BillingResult billingResult, final String purchaseToken) {
        Timber.d("IAB Consume sku " + purchase.getProducts().get(0) + "; result: " + billingResult.getResponseCode());
        showToast("Consume sku" + purchase.getProducts().get(0) + "; result: " + billingResult.getResponseCode());
        // Sets the "<sku>_processed" flag to false, so the item no longer counts as processed.
        sharedPreferences.edit().putBoolean(sku + "_processed", false).apply();
        setToBuy();
        // Repeats the product and purchase queries so the price and bought state match the account
        // after consumption.
        prepareBillingClient();
    }
}
