/*
 * Runs the screen where a user buys a subscription, or a one-time minutes package when the
 * BUY_MINUTES extra is set, for one device described by a JSON BasicConfigurationInfo passed in
 * the intent. On create it asks the payment backend for payment methods and files them by sku. It
 * then queries Google Play Billing for matching product details, sorts them and shows them in a
 * list with one item preselected. Pressing buy first registers a payment with the backend and
 * stores the returned id, then launches the Play billing flow tagged with that id; purchase
 * results come back through an event bus. A coupon path asks the backend again with a code and, on
 * success, applies it against a freshly initialised payment, and every backend request is held in
 * one CompositeSubscription released in onDestroy.
 */
package com.galteto.control.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.billing.GaltetoSkuDetails;
import com.galteto.control.databinding.ActivityBuySubscriptionBinding;
import com.galteto.control.databinding.InfoDialogLayoutMultilineBinding;
import com.galteto.control.events.AnalyticsEvent;
import com.galteto.control.events.PurchasesUpdatedEvent;
import com.galteto.control.events.SubscriptionPickedEvent;
import com.galteto.control.fragments.NoSimFragment;
import com.galteto.control.fragments.dialog.UnactiveSimDialog;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.PaymentMethod;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.responses.AllDevicesResponse;
import com.galteto.control.responses.InitPaymentResponse;
import com.galteto.control.responses.PaymentMethodResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.InstallReferrerHelper;
import com.galteto.control.utils.PaymentHelper;
import com.galteto.control.views.adapters.SubscriptionAdapter;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BuySubscriptionActivity extends BaseActivity {

    /**
     * Created in setupSubscriptionList once pricing arrives and null until then, which is why the
     * pick handler checks it before refreshing.
     */
    private SubscriptionAdapter subscriptionAdapter;

    private Gson gson = new Gson();

    /**
     * The list item currently marked active; setupSubscriptionList sets its first value and the
     * pick event swaps it, clearing the old item's isActive flag and setting the new one's.
     */
    private GaltetoSkuDetails pickedSkuDetails;

    /**
     * Play Billing payment methods keyed by sku. Its keys are both the product ids sent to
     * queryProductDetailsAsync and the filter applied to the returned details. A method whose sku
     * is null is stored under the null key.
     */
    private HashMap<String, PaymentMethod> paymentMethodHashMap = new HashMap<>();
    /**
     * Code-based payment methods keyed by their type string, so at most one such method is kept; a
     * later entry of the same type replaces an earlier one.
     */
    private HashMap<String, PaymentMethod> paymentMethodCodesHashMap = new HashMap<>();

    /**
     * Product id of the purchase in progress, set by the buy button or by changePaymentDetails. It
     * picks the payment code in initPayment, the product launched in onInitPaymentSuccess and the
     * purchase accepted in the purchases-updated handler.
     */
    private String purchasedSku;
    private String paymentId;
    /**
     * Sorted products currently shown; presentPricing replaces it only when its list is non-empty.
     */
    private List<GaltetoSkuDetails> skuDetails = new ArrayList<>();

    /**
     * Read from the BUY_MINUTES extra in onCreate. It switches the backend product name, the Play
     * product type (INAPP instead of SUBS), the details wrapper constructor and the billing params
     * built at launch.
     */
    private boolean buyMinutes;
    public static final String UPDATE_STATE = "update_state";
    public static final String CONTENT_FOR_VIEW = "content_for_view";
    public static final String REGISTER = "register";
    public static final String CONFIGURATION_KEY = "configuration_key";
    public static final String BUTTON = "button";
    private static final String PROMO_CODE = "PromoCode";

    private static final String NO_LICENSE = "NO_LICENSE";

    public static final String EXPIRATION_DATE = "expireDate";
    public static final String TAG = BuySubscriptionActivity.class.getSimpleName();

    public static final String ORIGINAL_TOKEN_KEY = "original_token_key";

    public static final String BUY_MINUTES = "buy_minutes";

    private BasicConfigurationInfo basicConfigurationInfo;

    /**
     * Code typed in the coupon dialog. When set and the purchased sku is the codes entry, a
     * successful payment init applies this code instead of opening Play billing.
     */
    private String couponCode;
    @Inject
    public PaymentHelper paymentHelper;

    @Inject
    public EndpointCodesService endpointCodesService;

    @Inject
    public EndpointPaymentService endpointPaymentService;

    @Inject
    public ConfigurationHelper configurationHelper;

    /**
     * Holds every backend request started here so onDestroy can cancel them together.
     */
    private CompositeSubscription subscriptions;

    @Inject
    public BillingClient billingClient;

    /**
     * Raw Play product details from the last successful query. onInitPaymentSuccess searches it
     * for the product whose id equals purchasedSku before launching the billing flow.
     */
    List<ProductDetails> newGlobalProductDetails;

    private ActivityBuySubscriptionBinding binding;

    public static final String TRIAL = "trial";

    public enum PaymentFlow{
        GET_SKUS_LIST,
        SEND_SUBSCRIPTION,
    }

    /**
     * Handles a tap on a list item. When the picked item differs by reference from the current
     * one, it moves the active flag to it and redraws the whole list; re-picking the same object
     * does nothing.
     */
    @Subscribe
    public void onEvent(SubscriptionPickedEvent event) {
        GaltetoSkuDetails eventSku = event.getSkuDetails();
        if (eventSku != pickedSkuDetails) {
            pickedSkuDetails.isActive = false;
            pickedSkuDetails = event.getSkuDetails();
            pickedSkuDetails.isActive = true;

            if (subscriptionAdapter != null) {
                subscriptionAdapter.notifyDataSetChanged();
            }
        }
    }

    public enum MessageType{
        EXIT, //wyjdz do home po kliknieciu ok
        DEFAULT //zwyklys alert
    }

    /**
     * Shows a non-exiting alert on the UI thread; any exception thrown while posting is swallowed.
     */
    public void showAlertDialog(String message){
        try {
            runOnUiThread(() -> showDefaultAlertDialog(message));
        } catch (Exception e) {
        }
    }

    /**
     * Builds a custom dialog with the extend-access title; its OK button leaves the screen only
     * for MessageType.EXIT. It returns early while the activity is finishing so no dialog is
     * attached to an activity that is going away. It also hides the loading state first so the
     * spinner does not stay up behind the dialog.
     */
    public void showAlertDialog(String message, MessageType messageType, String paymentProvider) {
        if (isFinishing()) {
            return;
        }

        disableLoading();

        InfoDialogLayoutMultilineBinding infoDialogLayoutMultilineBinding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());

        String title = getString(R.string.extend_access);
        infoDialogLayoutMultilineBinding.infoDialogTitle.setText(title);
        infoDialogLayoutMultilineBinding.messageLine1.setText(message);

        // A known provider code maps to its logo; a code with no case leaves img at zero, so no
        // image is set. Any non-null provider other than UNKNOWN also hides the checkout button
        // even when no logo matched, as used by the active-subscription branch of
        // onPaymentMethodSuccess.
        if (paymentProvider != null && !"UNKNOWN".equals(paymentProvider)) {
            int img = 0;
            switch (paymentProvider) {
                case "ITUNES":
                    img = R.drawable.provider_itunes;
                    break;
                case "GP":
                    img = R.drawable.provider_gp;
                    break;
                case "PP":
                    img = R.drawable.provider_paypal;
                    break;
                case "P24":
                    img = R.drawable.provider_p24;
                    break;
                case "PAYU":
                    img = R.drawable.provider_payu;
                    break;
                case "DVDB":
                    img = R.drawable.provider_db;
                    break;
            }

            if (img != 0) {
                infoDialogLayoutMultilineBinding.inDialogImage.setImageResource(img);
                infoDialogLayoutMultilineBinding.inDialogImage.setVisibility(View.VISIBLE);
            }

            binding.checkoutButton.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Alert);
        builder.setView(infoDialogLayoutMultilineBinding.getRoot());
        // The dialog cannot be cancelled, so the only way out is OK, which routes through
        // handleAlertDialogClick.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            handleAlertDialogClick(messageType, dialog, which);
        });
        builder.create().show();
    }

    /**
     * EXIT leaves the screen through goToHomeScreen without the post-purchase delay; DEFAULT just
     * lets the dialog close.
     */
    private void handleAlertDialogClick(MessageType messageType, DialogInterface dialog, int which) {
        if (messageType == MessageType.EXIT) {
            goToHomeScreen(false);
        }
    }

    /**
     * Turns every key of paymentMethodHashMap into a Play product query, all of one type chosen by
     * buyMinutes, and hands the async answer to onSkuDetailsResult. It must run only after
     * filterPaymentMethods has filled the map and the billing client is connected, which
     * prepareBillingClient ensures.
     */
    private void initSkuDetails() {
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        for (String skulocal: paymentMethodHashMap.keySet()) {
            Timber.d("skulocal sku: %s", skulocal);
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            String productId = skulocal;
            String productType = buyMinutes? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
            productBuilder.setProductId(productId);
            productBuilder.setProductType(productType);
            skuList.add(productBuilder.build());
        }
        final QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder().setProductList(skuList);
        QueryProductDetailsParams detailsParams = builder.build();
        billingClient.queryProductDetailsAsync(detailsParams, this::onSkuDetailsResult);
    }

    /**
     * Receives Play purchase updates. With sticky = true, EventBus can also hand over the last
     * sticky event of this type when the subscriber registers. The codes follow Play Billing's
     * BillingResponseCode: 0 is OK, 1 is user cancelled, 7 is item already owned.
     */
    @Subscribe(sticky = true)
    public void onEvent(PurchasesUpdatedEvent event) {
        Timber.d("IAB Event: %s", event);
        int responseCode = event.getBillingResult().getResponseCode();
        switch (responseCode) {
            case 0:
                // Only a purchase whose first product id equals purchasedSku counts, so an event
                // arriving with no buy in progress is ignored. On a match the blur flag for this
                // device is cleared and a timestamp one day ahead (now plus 86,400,000 ms) is
                // stored under the fakeLicense key, before the success dialog.
                if (event.getPurchases() != null && purchasedSku != null) {
                    for (Purchase purchase : event.getPurchases()) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0 && purchase.getProducts().get(0).equals(purchasedSku)) {
                            sharedPreferences.edit().putBoolean("SHOW_BLURRY" + basicConfigurationInfo.getDeviceId(), false).apply();
                            Timber.d("set fake license ");
                            sharedPreferences.edit().putLong("fakeLicense" + basicConfigurationInfo.getDeviceId(), DateTime.now().plusDays(1).getMillis()).apply();
                            showSuccessDialog(getString(R.string.payments_success));
                        }
                    }
                }
                break;
            // After a cancelled purchase the payment methods are fetched again, which rebuilds the
            // list through the full load chain.
            case 1:
                getSkusList();

                break;
            case 7:
                Timber.d("IAB item owned");
                break;
            default:
                Timber.d("IAB unknown");
        }
    }

    /**
     * OK leads home with afterBuy true, which adds the two-second delay. The fixed id on the
     * positive button gives it a stable view id for lookups.
     */
    private void showSuccessDialog(String message) {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            goToHomeScreen(true);
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setId(R.id.payment_success_button_ok);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must happen before getSkusList below, which uses endpointPaymentService, and
        // before any handler touches billingClient.
        App.getInstance().getAppComponent().inject(this);

        subscriptions = new CompositeSubscription();

        binding.toolbar.setNavigationOnClickListener((v) -> {
            onToolbarBackClick(v);
        });
        binding.toolbar.setTitle("");

        LinearLayoutManager optionsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.subscriptionOptionContainer.setLayoutManager(optionsLayoutManager);

        Intent intent = getIntent();

        if (intent.getBooleanExtra(REGISTER, false)) {
            FirebaseAnalytics.send(getApplicationContext(), "N_OPEN_LICENSE_PAYMENT");
        }

        // The configuration arrives as JSON under CONFIGURATION_KEY and is parsed with the shared
        // Gson instance. getSkusList and most handlers rely on it being present.
        String configurationInfo = intent.getStringExtra(CONFIGURATION_KEY);
        basicConfigurationInfo = gson.fromJson(configurationInfo, BasicConfigurationInfo.class);

        if (basicConfigurationInfo.isChildApp() || basicConfigurationInfo.isCarTrackMobileApp() || basicConfigurationInfo.isSilverLinkApp()){
            binding.subInfo1.setVisibility(View.GONE);
        }

        // The expiration text is shown only when the extra is present and is not the literal
        // string "null". The trial variant also swaps the subtitle text.
        if (intent.getBooleanExtra(TRIAL, false)) {
            if (intent.getStringExtra(EXPIRATION_DATE) != null && !intent.getStringExtra(EXPIRATION_DATE).equals("null")) {
                binding.endOfLicense.setVisibility(View.VISIBLE);
                binding.endOfLicense.setText(fromHtml(getString(R.string.license_trial_title) + " <font color=\"red\">" + intent.getStringExtra(EXPIRATION_DATE) + "</font>"));
                binding.subInfo.setText(getString(R.string.buySubInfoTRIAL));
            }
        } else {

            if (intent.getStringExtra(EXPIRATION_DATE) != null && !intent.getStringExtra(EXPIRATION_DATE).equals("null")) {
                binding.endOfLicense.setVisibility(View.VISIBLE);
                binding.endOfLicense.setText(fromHtml(getString(R.string.license_expired_title) + " <font color=\"red\">" + intent.getStringExtra(EXPIRATION_DATE) + "</font>"));
            }
        }

        // Clears the stored "buy" entry for this device in the local database when the screen
        // opens.
        if (basicConfigurationInfo != null && basicConfigurationInfo.getDeviceId() != null) {
            DatebaseHelper datebaseHelper = new DatebaseHelper(this);
            datebaseHelper.removeOnEnter(basicConfigurationInfo.getDeviceId(), "buy");
        }

        buyMinutes = intent.getBooleanExtra(BUY_MINUTES, false);
        // In minutes mode the footer and SIM info are hidden and the header text is replaced; the
        // SIM block further down keeps simInfo hidden for this mode.
        if (buyMinutes) {
            //             WYŚWIETLANIE PAKIETÓW MINUT
            binding.subFooterTv.setVisibility(View.GONE);
            binding.simInfo.setVisibility(View.GONE);
            binding.endOfLicense.setText("DODATKOWE PAKIETY MINUT");
        }

        binding.checkoutButton.setOnClickListener((view) -> {
            onBuyButtonClick(view);
        });
        binding.codeButton.setOnClickListener((view) -> {
            onCouponButtonClick(view);
        });
        binding.skipButton.setOnClickListener((view) -> {
            onSkipButtonClick(view);
        });

        // Starts the load chain: payment methods, then billing connection, then product details,
        // then pricing.
        getSkusList();

        // Child, car-track and silver-link configurations never show SIM info; others show it
        // unless buying minutes.
        if(basicConfigurationInfo.isChildApp() || basicConfigurationInfo.isCarTrackMobileApp() || basicConfigurationInfo.isSilverLinkApp()) {
            binding.simInfo.setVisibility(View.GONE);
        }else{
            if (!buyMinutes) {
                binding.simInfo.setVisibility(View.VISIBLE);
            }
        }
        FirebaseAnalytics.send(this, "p_platnosci");
    }


    private void onToolbarBackClick(View view) {
        onBackPressed();
    }

    /**
     * Uses the legacy HTML mode so the red font tag in the expiration text is rendered.
     */
    public static Spanned fromHtml(String source) {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * A non-cancelable notice whose OK button closes this screen with finish.
     */
    private void showDialogLicenseActive() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.Dialog_Alert);

        builder1.setTitle(R.string.license);
        builder1.setMessage(R.string.license_already_active);
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                android.R.string.ok,
                (dialog, id) -> {
                    onLicenseActiveDialogClick(dialog,id);
                });
        builder1.show();
    }

    private void onLicenseActiveDialogClick(DialogInterface dialog, int id) {
        finish();
    }

    /**
     * Requests payment methods for this device from the backend. A missing device id or an empty
     * stored login throws IllegalStateException rather than sending an incomplete request, and the
     * login is lower-cased first. The product name is androidControlCenterSimProduct for minutes
     * and parentalControlApp otherwise.
     */
    private void getSkusList() {
        Timber.d("IAB GET skus");
        String login = sharedPreferences.getString("login", "").toLowerCase();

        if (basicConfigurationInfo.getDeviceId() == null || basicConfigurationInfo.getDeviceId().isEmpty() || login.isEmpty()) {
            throw new IllegalStateException("MISSING device id: " + basicConfigurationInfo.getDeviceId() + " email: " + login);
        }


        Observable<PaymentMethodResponse> getPaymentsMethodsGp;
        try {
            getPaymentsMethodsGp = endpointPaymentService.getPaymentMethodsForDevice(login, buyMinutes ? "androidControlCenterSimProduct" : "parentalControlApp", basicConfigurationInfo.getDeviceId());

            // The request runs on the IO scheduler and results arrive on the main thread.
            // onErrorReturn turns a failure into an ERROR response, so the empty error callback is
            // left only with errors that escape that mapping.
            subscriptions.add(getPaymentsMethodsGp
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccess, error -> { })
            );
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Joins Play's product details with the backend methods by product id. A non-OK result or an
     * empty list only hides the spinner, with no dialog. Otherwise each matched product is wrapped
     * and passed to presentPricing, and a wrapper whose constructor throws is logged and skipped.
     */
    private void onSkuDetailsResult(BillingResult billingResult, List<ProductDetails> skuDetails) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !skuDetails.isEmpty()) {
            this.newGlobalProductDetails = skuDetails;
            ArrayList<GaltetoSkuDetails> arrayListSkuDetails = new ArrayList<>();
            //zakupy in app lub subskrypcje
            if (buyMinutes) {
                // Minutes packages use the one-argument wrapper, with no license or promo data
                // attached.
                for (ProductDetails productDetails : skuDetails) {
                    Timber.d("IAB Sku details: %s", productDetails.getProductId());
                    for (String skuLocal : paymentMethodHashMap.keySet()) {
                        Timber.d("skulocal: %s", skuLocal);
                        Timber.d("skulocal match: %s", productDetails.getProductId());
                        if (productDetails.getProductId().equals(skuLocal)) {
                            Timber.d("IAB Sku details local: %s", skuLocal);

                            try {

                                Timber.d("ProductDetails: " + productDetails.toString());

                                GaltetoSkuDetails galtetoSkuDetails = new GaltetoSkuDetails(productDetails);

                                arrayListSkuDetails.add(galtetoSkuDetails);

                            } catch (Exception e) {
                                Timber.d(e);
                            }
                        }
                    }
                }
            } else {
                for (ProductDetails productDetails : skuDetails) {
                    Timber.d("IAB Sku details: %s", productDetails.getProductId());
                    for (String skuLocal : paymentMethodHashMap.keySet()) {
                        Timber.d("skulocal: %s", skuLocal);
                        Timber.d("skulocal match: %s", productDetails.getProductId());
                        if (productDetails.getProductId().equals(skuLocal)) {
                            Timber.d("IAB Sku details local: %s", skuLocal);

                            try {

                                Timber.d("ProductDetails: " + productDetails.toString());

                                // Subscription wrappers also take the child-app flag and receive
                                // license profiles and component types from the matching backend
                                // method when it lists component types.
                                GaltetoSkuDetails galtetoSkuDetails = new GaltetoSkuDetails(productDetails,true, basicConfigurationInfo.isChildApp());

                                if (paymentMethodHashMap != null && paymentMethodHashMap.get(skuLocal) != null && paymentMethodHashMap.get(skuLocal).getLicenseComponentTypes() != null) {

                                    galtetoSkuDetails.setLicenseProfiles(paymentMethodHashMap.get(skuLocal).getLicenseProfiles());
                                    galtetoSkuDetails.setLicenseComponentTypes(paymentMethodHashMap.get(skuLocal).getLicenseComponentTypes());

                                }

                                // Promo text is copied only when the backend method's promo flag
                                // is true; a null flag counts as false.
                                if(paymentMethodHashMap != null && paymentMethodHashMap.get(productDetails.getProductId()) != null && paymentMethodHashMap.get(productDetails.getProductId()).getPromo() != null && paymentMethodHashMap.get(productDetails.getProductId()).getPromo()){
                                    galtetoSkuDetails.setPromoText(paymentMethodHashMap.get(productDetails.getProductId()).getPromoText());
                                }

                                arrayListSkuDetails.add(galtetoSkuDetails);

                            } catch (Exception e) {
                                Timber.d(e);
                            }
                        }
                    }
                }
            }
            presentPricing(arrayListSkuDetails);
        } else {
            disableLoading();
        }
    }

    /**
     * Sorts and shows the matched products. CHILD_APP groups order by sku in descending string
     * order, e.g. "b" before "a"; others order by price in micros ascending, e.g. 9,990,000 before
     * 19,990,000. An empty list ends in an exiting error dialog and leaves skuDetails unchanged.
     */
    private void presentPricing(List<GaltetoSkuDetails> skuDetails) {

        Timber.d("Present pricing");
        if (basicConfigurationInfo.getPresentationGroup().equals("CHILD_APP")) {
            Collections.sort(skuDetails, new Comparator<GaltetoSkuDetails>() {
                @Override
                public int compare(GaltetoSkuDetails skuDetails1, GaltetoSkuDetails skuDetails2) {
                    return skuDetails2.getSku().compareTo(skuDetails1.getSku());
                }
            });
        } else {
            Collections.sort(skuDetails, new Comparator<GaltetoSkuDetails>() {
                @Override
                public int compare(GaltetoSkuDetails skuDetails1, GaltetoSkuDetails skuDetails2) {
                    if (skuDetails1.getPriceMicro() < skuDetails2.getPriceMicro()) {
                        return -1;
                    } else if (skuDetails1.getPriceMicro() == skuDetails2.getPriceMicro()) {
                        return 0;
                    } else if (skuDetails1.getPriceMicro() > skuDetails2.getPriceMicro()) {
                        return 1;
                    }
                    return -1;
                }
            });
        }

        if (skuDetails.isEmpty()) {
            Throwable t = new Throwable("No subscriptions details");
            showAlertDialog(getString(R.string.error_no_sub_types), MessageType.EXIT, null);
        } else {
            this.skuDetails = skuDetails;
            setupUI();
            disableLoading();
        }
        Timber.d("IAB Initial inventory query finished; enabling main UI.");
    }

    /**
     * Starts a purchase only when an item is picked and the billing client is connected; otherwise
     * the tap does nothing. The sku falls back to the item's description when it has none. The
     * loading state then stays until the payment-init answer arrives.
     */
    public void onBuyButtonClick(View view) {
        if (pickedSkuDetails != null && billingClient != null && billingClient.isReady()) {
            if (pickedSkuDetails.getSku() != null) {
                purchasedSku = pickedSkuDetails.getSku();
            } else {
                purchasedSku = pickedSkuDetails.getDescription();
            }
            Timber.d("Purchased code: %s", purchasedSku);

            eventBus.post(AnalyticsEvent.startCheckout(purchasedSku));

            showLoading();
            initPayment();

            FirebaseAnalytics.send(getApplication().getApplicationContext(), "p_platnosci_buton_kup");
        }
    }


    /**
     * Registers a payment with the backend before any Play flow, so that a payment id exists to
     * tag the purchase. It requires a stored login and throws IllegalStateException without one.
     */
    public void initPayment() {

        String login = sharedPreferences.getString("login", null);
            if (login == null || login.isEmpty()) {
                throw new IllegalStateException("Init payment: empty email");
            }

        Timber.d("pay %s", purchasedSku);

        // A subscription entry with a sku supplies the payment code. Otherwise the codes map is
        // read, which holds the entry when purchasedSku is the codes type set by
        // changePaymentDetails.
        PaymentMethod paymentMethod = paymentMethodHashMap.get(purchasedSku);
        String paymentCode = null;

        if (paymentMethod != null && paymentMethod.getSku() != null) {
            paymentCode = paymentMethod.getPaymentCode();
        } else {
            PaymentMethod paymentCodeHashMap = paymentMethodCodesHashMap.get(purchasedSku);
            paymentCode = paymentCodeHashMap.getPaymentCode();
        }

        String utmContent = null,
                utmCampaign = null,
                utmTerm = null,
                utmMedium = null,
                utmSource = null;

        // Marketing parameters come from the stored install referrer query. Any key missing from
        // it stays null, and an encoding failure leaves all five null.
        InstallReferrerHelper installReferrerHelper = new InstallReferrerHelper();
        try {
            Map<String, String> install_referrer = installReferrerHelper.getHashMapFromQuery(sharedPreferences.getString("install_referrer", null));

            if (install_referrer != null) {
                if (install_referrer.containsKey("utm_source"))
                    utmSource = install_referrer.get("utm_source");

                if (install_referrer.containsKey("utm_campaign"))
                    utmCampaign = install_referrer.get("utm_campaign");

                if (install_referrer.containsKey("utm_medium"))
                    utmMedium = install_referrer.get("utm_medium");

                if (install_referrer.containsKey("utm_term"))
                    utmTerm = install_referrer.get("utm_term");

                if (install_referrer.containsKey("utm_content"))
                    utmContent = install_referrer.get("utm_content");
            }
        } catch (UnsupportedEncodingException e) {
        }

        Observable<InitPaymentResponse> initPaymentRequest = endpointPaymentService.initPayment("parentalControlApp", paymentCode, login, basicConfigurationInfo.getDeviceId(), utmSource, utmCampaign, utmMedium, utmTerm, utmContent);

        // A failed request becomes a response with a null id, which onInitPaymentSuccess turns
        // into the purchase-init error dialog.
        subscriptions.add(initPaymentRequest
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorReturn(this::onInitPaymentFailure)
                .subscribe(this::onInitPaymentSuccess, this::onInitPaymentFailure)
        );
    }

    /**
     * Continues the purchase once the backend has returned a payment id; a null response or id
     * hides the spinner and shows an error.
     */
    public void onInitPaymentSuccess(InitPaymentResponse initPaymentResponse) {
        if (initPaymentResponse != null && initPaymentResponse.getId() != null) {
            Timber.d("PAYMENT: Launch payment: " + purchasedSku + " " + initPaymentResponse.getId());

            paymentId = initPaymentResponse.getId();

            // Stores the id three ways: under the sku plus "_code" (key "x_code" for sku "x"), as
            // the last payment for this device, and with the device recorded as the last one
            // purchased for.
            sharedPreferences.edit().putString(purchasedSku + "_code", paymentId).apply();
            sharedPreferences.edit().putString("LAST_PAYMENT_ID" + basicConfigurationInfo.getDeviceId(), paymentId).apply();
            sharedPreferences.edit().putString("LAST_PURCHASED_DEVICE_ID", basicConfigurationInfo.getDeviceId()).apply();

            if (basicConfigurationInfo != null && basicConfigurationInfo.getPresentationGroup() != null) {
                FirebaseAnalytics.send(getApplication().getApplicationContext(), "p_platnosci_akcja_checkout_" + basicConfigurationInfo.getPresentationGroup());
            }

            // For a device whose SIM support is SIM_DELETED a notice dialog is shown on top; the
            // purchase still continues below it.
            if(basicConfigurationInfo != null && basicConfigurationInfo.getSimSupport().equals("SIM_DELETED")){
                Resources resources = getResources();

                UnactiveSimDialog.Builder rateDialogBuilder = new UnactiveSimDialog.Builder(getPackageName(), getString(R.string.app_name), false)
                        .enableFeedbackByEmail(getString(R.string.contact_email))
                        .setHeaderBackgroundColor(resources.getColor(R.color.text_white))
                        .setIconCloseColorFilter(resources.getColor(R.color.secondary_light))
                        .setIconShareColorFilter(resources.getColor(R.color.secondary_light))
                        .setBodyBackgroundColor(resources.getColor(R.color.text_white))
                        .setBodyTextColor(resources.getColor(R.color.secondary_light))
                        .setRateButtonBackgroundColor(resources.getColor(R.color.secondary))
                        .setRateButtonPressedBackgroundColor(resources.getColor(R.color.secondary))
                        .setRateButtonTextColor(resources.getColor(R.color.text_white))
                        .showAppIcon(R.drawable.rate_icon)
                        .setAccountNotification(null)
                        .setDeviceID(basicConfigurationInfo.getDeviceId())
                        .setNotificationCode(null);


                UnactiveSimDialog rateDialog = rateDialogBuilder.build();

                rateDialog.show(getSupportFragmentManager(), "custom-dialog");
            }

            // With a coupon entered and the codes sku active, the code is applied against this
            // payment id instead of opening Play.
            if (couponCode != null && purchasedSku.equals("GALTETO_CODES")) {
                applyCode(PROMO_CODE, couponCode, initPaymentResponse.getId());

            } else {
                        for (ProductDetails productDetails : newGlobalProductDetails) {
                            if (purchasedSku.equals(productDetails.getProductId())) {

                                if (buyMinutes) {
                                    ImmutableList productDetailsParamsList =
                                            ImmutableList.of(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                                            .setProductDetails(productDetails)
                                                            .build()
                                            );

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .setObfuscatedAccountId(paymentId)
                                            .setObfuscatedProfileId(paymentId)
                                            .build();

                                    BillingResult responseCode = billingClient.launchBillingFlow(this, billingFlowParams);

                                    Timber.d("billing start %s", responseCode);
                                } else {
                                    // Subscriptions need an offer token, and the first offer
                                    // listed by Play is always the one used.
                                    ImmutableList productDetailsParamsList =
                                            ImmutableList.of(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                                            .setProductDetails(productDetails)
                                                            // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                                            // for a list of offers that are available to the user
                                                            .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                                            .build()
                                            );

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .setObfuscatedAccountId(paymentId)
                                            .setObfuscatedProfileId(paymentId)
                                            .build();

                                    BillingResult responseCode = billingClient.launchBillingFlow(this, billingFlowParams);

                                    Timber.d("billing start %s", responseCode);
                                }
                            }
                        }
            }
        } else {
            disableLoading();
            showAlertDialog(getString(R.string.error_purchase_init));
        }
    }

    /**
     * Maps any init failure to a response with a null id, which onInitPaymentSuccess treats as an
     * error.
     */
    public InitPaymentResponse onInitPaymentFailure(Throwable t) {
        InitPaymentResponse errorResponse = new InitPaymentResponse(null);

        return errorResponse;
    }

    /**
     * Opens the coupon dialog and logs the tap to analytics.
     */
    public void onCouponButtonClick(View view) {
        showCouponDialog(getString(R.string.add_coupon), getString(R.string.type_discount_code));
        FirebaseAnalytics.send(getApplication().getApplicationContext(), "p_platnosci_buton_kod_promocyjny");
    }

    /**
     * Skip depends on how the screen was opened. During registration it replaces the container
     * with NoSimFragment and keeps a back-stack entry. Otherwise it opens the device profile on
     * the home screen and records in preferences that the user came from here for this device.
     */
    public void onSkipButtonClick(View view) {
        if (getIntent().getBooleanExtra(REGISTER, false)) {
            String entitlementId = basicConfigurationInfo.getDeviceId();
            NoSimFragment noSimFragment = NoSimFragment.newInstance(entitlementId, true, basicConfigurationInfo.name,
                    basicConfigurationInfo.getMail(), basicConfigurationInfo.getMsisdn(), basicConfigurationInfo.getModel());

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, noSimFragment, null);
            transaction.addToBackStack("test");
            transaction.commitAllowingStateLoss();
        } else {
            Intent intent = new Intent(BuySubscriptionActivity.this, HomeActivity.class);
            intent.setAction("openProfile");
            intent.putExtra("deviceId", basicConfigurationInfo.getDeviceId());
            intent.putExtra("FromBuyScreen", true);
            sharedPreferences.edit().putBoolean("FromBuyScreen" + basicConfigurationInfo.getDeviceId(), true).apply();
            finish();
            startActivity(intent);
        }
    }

    /**
     * Posts list setup to the UI thread, so it runs there whatever thread presentPricing was
     * called on; exceptions while posting are swallowed.
     */
    public void setupUI() {
        try {
            runOnUiThread(() -> setupSubscriptionList(skuDetails));
        } catch (Exception e) {
        }
    }

    /**
     * Preselects the third item when there are three or more, otherwise the first. For example,
     * four products sorted by price start with the third cheapest picked. Expects a non-empty
     * list, which presentPricing guarantees before calling setupUI.
     */
    public void setupSubscriptionList(List<GaltetoSkuDetails> skuDetails) {
        Timber.d("IAB setup ui");

        int defaultSkuNo = 0;
        if (skuDetails.size() >= 3) {
            defaultSkuNo = 2;
        }

        pickedSkuDetails = skuDetails.get(defaultSkuNo);
        pickedSkuDetails.isActive = true;

        subscriptionAdapter = new SubscriptionAdapter(skuDetails, getApplicationContext(), basicConfigurationInfo.getPresentationGroup().equals("CHILD_APP"));
        binding.subscriptionOptionContainer.setAdapter(subscriptionAdapter);

        List<String> filterList = new ArrayList<>();
        filterList.add("gp_subscription");

        binding.checkoutButton.setVisibility(View.VISIBLE);

        for (GaltetoSkuDetails details: skuDetails) {
            if (details.getType().compareTo("GALTETO_CODES") == 0) {
                break;
            }
        }

        if (subscriptionAdapter.getItemCount() == 1) {
            subscriptionAdapter.getItemCount();
        }
    }

    /**
     * runOnUiThread lets billing and Rx callbacks toggle views from any thread; exceptions while
     * posting are swallowed.
     */
    public void showLoading() {
        try {
            runOnUiThread(this::showLoadingState);
        } catch (Exception e) {
        }
    }

    public void disableLoading() {
        try {
            runOnUiThread(this::showMainContent);
        } catch (Exception e) {
        }
    }

    /**
     * Queries product details at once when connected. Otherwise it connects first and queries in
     * onBillingSetupFinished whatever the result code. A disconnect is only logged, so no
     * reconnect happens here.
     */
    private void prepareBillingClient() {
        if (billingClient.isReady()) {
            initSkuDetails();
        } else {
            BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    initSkuDetails();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Timber.d("IAB billing client disconnected");
                }

            };
            billingClient.startConnection(billingClientStateListener);
        }
    }

    /**
     * Asks for a coupon code and requests the payment methods again with it.
     */
    private void showCouponDialog(String title, String message) {
        if (isFinishing()) {
            return;
        }

        AlertDialog alertDialog;
        final EditText input = new EditText(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        input.setSingleLine();
        input.setHint(R.string.coupon_code_hint);

        // Margins are given in raw pixels, which is what setMargins takes.
        lp.setMargins(50, 50, 50, 50);
        input.setLayoutParams(lp);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        // The positive button gets a null listener here and its real one in the show listener. A
        // listener set directly on the Button replaces the dialog's auto-dismiss, so an empty
        // entry can show an error and keep the dialog open.
        alert.setPositiveButton(R.string.use_code, null);
        alert.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alertDialog = alert.create();

        alertDialog.setView(input);
        alertDialog.setOnShowListener(dialog -> {
            AlertDialog f = (AlertDialog) dialog;
            Button positiveButton = f.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            positiveButton.setTextSize(12);
            Button negativeButton = f.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            negativeButton.setTextSize(12);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (input.getText() == null || input.getText().toString().isEmpty()) {
                        input.setError(getString(R.string.this_field_cannot_be_empty));
                    } else {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }

                        // The code is kept in couponCode for the later payment-init branch and
                        // sent with the device's payment-method request; the answer goes to
                        // onPaymentMethodSuccessCode.
                        couponCode = input.getText().toString();

                        String email = sharedPreferences.getString("login", "");
                        Observable<PaymentMethodResponse> getPaymentsMethodsGp = endpointPaymentService.getPaymentMethodsForDeviceCode(email, "parentalControlApp", basicConfigurationInfo.getDeviceId(), couponCode);

                        subscriptions.add(getPaymentsMethodsGp
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .onErrorReturn(BuySubscriptionActivity.this::onPaymentMethodError)
                                .subscribe(BuySubscriptionActivity.this::onPaymentMethodSuccessCode, error -> { })
                        );
                    }
                }
            });
        });
        alertDialog.show();
    }

    /**
     * Handles the device's payment methods. Any status other than SUCCESS, or SUCCESS with no
     * methods and no active subscription, ends in an exiting error dialog. An active subscription
     * instead shows an exiting dialog with its provider logo.
     */
    public void onPaymentMethodSuccess(PaymentMethodResponse paymentMethodResponse) {
        Timber.d("IAB Payment methods response status: %s", paymentMethodResponse.getStatus());

        switch (paymentMethodResponse.getStatus()) {
            case "SUCCESS":
                if (paymentMethodResponse.getPaymentMethods() != null && !paymentMethodResponse.getPaymentMethods().isEmpty()) {

                    // A redirect profile first shows the redirect views with the name placeholder
                    // blanked. It then loads all devices under parentDeviceId to fill in that
                    // profile's name and click actions.
                    if (paymentMethodResponse.getRedirectProfile() != null) {
                        binding.buyAdditionalLicense.setVisibility(View.VISIBLE);
                        binding.redirect.setVisibility(View.VISIBLE);
                        binding.buyAdditionalLicense.setText(getString(R.string.mo_esz_wykupic_licencj_w_zegarku_xxx_dostanie_za_darmo_licencje_na_ten_profil).replace("xxx", ""));

                        endpointService.getAllDevicesViewBt(parentDeviceId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(BuySubscriptionActivity::allDevicesErrorResponse)
                                .subscribeOn(Schedulers.io())
                                .subscribe(allDevicesResponse -> showRedirectLicenseOptions(paymentMethodResponse, allDevicesResponse), error -> { });
                    }

                    filterPaymentMethods(paymentMethodResponse.getPaymentMethods());

                    // With no usable Play methods an exiting error is shown, but the billing
                    // client is still prepared afterwards.
                    if (paymentMethodHashMap.isEmpty()) {
                        showAlertDialog(getString(R.string.error_payment_methods_download), MessageType.EXIT, null);
                    }
                    prepareBillingClient();

                    FirebaseAnalytics.sendBuyView(getApplication().getApplicationContext());
                } else {
                    if (paymentMethodResponse.getActiveSubscription() != null && paymentMethodResponse.getActiveSubscription()) {
                        String paymentProvider = basicConfigurationInfo.getPaymentProvider();
                        showAlertDialog(getString(R.string.active_sub_text), MessageType.EXIT, paymentProvider);
                    } else {
                        showAlertDialog(getString(R.string.error_payment_methods_download), MessageType.EXIT, null);
                    }
                }
                break;
            default:
                showAlertDialog(getString(R.string.error_payment_methods_download), MessageType.EXIT, null);
        }

    }

    /**
     * Shows the exiting error at once and returns an ERROR-status response, so the stream
     * completes normally into onPaymentMethodSuccess.
     */
    public PaymentMethodResponse onPaymentMethodError(Throwable t) {
        showAlertDialog(getString(R.string.error_payment_methods_download), MessageType.EXIT, null);

        PaymentMethodResponse errorResponse = new PaymentMethodResponse("ERROR", null);

        return errorResponse;
    }

    /**
     * Sorts backend methods by type. Single subscriptions and one-time purchases go into
     * paymentMethodHashMap by sku, multi-subscriptions add each inner subscription, and the codes
     * type goes into paymentMethodCodesHashMap. The coupon button is shown first and hidden when
     * any sku contains "off" or any one-time purchase appears; a sku "year_off" hides it. Null
     * entries and null or unknown types are skipped.
     */
    public void filterPaymentMethods(List<PaymentMethod> paymentMethods) {
        binding.codeButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < paymentMethods.size(); i++) {
            PaymentMethod paymentMethod = paymentMethods.get(i);
            if (paymentMethod != null && paymentMethod.getType() != null && paymentMethod.getType().compareTo("GOOGLE_PLAY_SUBSCRIPTION") == 0) {
                paymentMethodHashMap.put(paymentMethod.getSku(), paymentMethod);
                if (paymentMethod.getSku() != null && paymentMethod.getSku().contains("off")) {
                    binding.codeButton.setVisibility(View.GONE);
                }
            } else if (paymentMethod != null && paymentMethod.getType() != null && paymentMethod.getType().compareTo("GOOGLE_PLAY_MULTI_SUBSCRIPTION") == 0) {
                for (PaymentMethod subPyamentMethod: paymentMethod.getSubscriptions()) {
                    if (subPyamentMethod != null && subPyamentMethod.getSku() != null && subPyamentMethod.getSku().contains("off")) {
                        binding.codeButton.setVisibility(View.GONE);
                    }
                    if (subPyamentMethod != null) {
                        paymentMethodHashMap.put(subPyamentMethod.getSku(), subPyamentMethod);
                    }
                }
            } else if (paymentMethod != null && paymentMethod.getType() != null && paymentMethod.getType().compareTo("GOOGLE_PLAY_PURCHASE") == 0) {
                paymentMethodHashMap.put(paymentMethod.getSku(), paymentMethod);
                binding.codeButton.setVisibility(View.GONE);
            } else if (paymentMethod != null && paymentMethod.getType() != null && paymentMethod.getType().compareTo("GALTETO_CODES") == 0) {
                Timber.d("Payment code: %s", paymentMethod.toString());
                paymentMethodCodesHashMap.put(paymentMethod.getType(), paymentMethod);
            }
        }
    }

    /**
     * Handles the coupon re-query. WRONG_PROMO_CODE starts a payment for the codes entry, and
     * SUCCESS reopens this screen with the same intent so the whole load chain runs again in a new
     * instance. Anything else exits with an error.
     */
    public void onPaymentMethodSuccessCode(PaymentMethodResponse paymentMethodResponse) {
        Timber.d("IAB Payment methods response status: %s", paymentMethodResponse.getStatus());

        switch (paymentMethodResponse.getStatus()) {
            case "WRONG_PROMO_CODE":

                changePaymentDetails();

                break;
            case "SUCCESS":
                restartActivity(this);
                break;
            default:
                showAlertDialog(getString(R.string.error_payment_methods_download), MessageType.EXIT, null);
        }
    }

    private void showDefaultAlertDialog(String title) {
        showAlertDialog(title, MessageType.DEFAULT, null);
    }

    /**
     * Cancels every pending backend request so no callback reaches the views of a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Sends the coupon to the codes service, tied to the initialised payment: classname is the
     * PromoCode constant, codeValue is the typed code and initTransactionId is the payment id.
     * Failures map to ERROR through onApplyCodeError.
     */
    private void applyCode(String appSource, String codeName, String transactionId) {
        try {
            HashMap<String, String> promoHashMap = new HashMap<>();
            promoHashMap.put("classname", appSource);
            promoHashMap.put("codeValue", codeName);
            promoHashMap.put("initTransactionId", transactionId);
            Observable<StatusResponse> sendApplyCode = endpointCodesService.applyCode(promoHashMap);
            subscriptions.add(sendApplyCode
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onApplyCodeError)
                    .subscribe(this::onApplyCodeSuccess, error -> { })
            );
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Hides the spinner only if it is showing, then maps the status to a dialog. SUCCESS reuses
     * the purchase success dialog that leads home, and an unrecognised status shows nothing.
     */
    private void onApplyCodeSuccess(StatusResponse statusResponse) {
        Timber.d("apply coupon code %s", statusResponse.getStatus());

        if (binding.progressBar != null && binding.progressBar.getVisibility() == View.VISIBLE) {
            disableLoading();
        }

        switch (statusResponse.getStatus()) {
            case "ERROR":
                showErrorDialog(getString(R.string.error_title), " ", getString(R.string.error_service_not_responding));
                break;
            case "NOT_VALID":
                showErrorDialog(getString(R.string.error_title), "", getString(R.string.error_code_expired));
                break;
            case "USED":
                showErrorDialog(getString(R.string.error_title), "", getString(R.string.error_code_used));
                break;
            case "MISSING":
                showErrorDialog(getString(R.string.error_title), "", getString(R.string.error_code_not_exists));
                Timber.d("license %s", basicConfigurationInfo.getLicense().toString());
                break;
            case "SUCCESS":
                showSuccessDialog(getString(R.string.code_accept));
                break;
            case "WRONG_PRODUCT":
                showErrorDialog(getString(R.string.error_title), "", getString(R.string.error_code_different_product));
                break;
            default:
                break;
        }
    }

    private StatusResponse onApplyCodeError(Throwable t) {
        StatusResponse errorResponse = new StatusResponse("ERROR");

        return errorResponse;
    }

    /**
     * The dialog title is the given title, a space, then the status text; OK just closes it.
     */
    private void showErrorDialog(String title, String status, String error) {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(error);
        alertDialogBuilder.setTitle(title + " " + status);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
        });
        alertDialogBuilder.create().show();
    }

    /**
     * Walks the codes map, which has at most one entry keyed by type, sets purchasedSku to that
     * type and starts a payment for it. initPayment then finds no subscription entry and reads the
     * code from the codes map, and with couponCode set, its success branch calls applyCode.
     */
    private void changePaymentDetails() {
        for (int i = 0; i < paymentMethodCodesHashMap.keySet().size(); i++) {
            purchasedSku = paymentMethodCodesHashMap.get(paymentMethodCodesHashMap.keySet().toArray()[i]).getType();
            initPayment();
        }
    }

    /**
     * Starts a new copy of the activity with the original intent and finishes this one, so all
     * state is rebuilt from the extras.
     */
    public static void restartActivity(Activity activity) {
        activity.startActivity(activity.getIntent());
        activity.finish();
    }

    /**
     * The main state and the loading state are opposites: content and checkout show here while the
     * progress bar hides, and showLoadingState does the reverse.
     */
    private void showMainContent() {
        binding.progressBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.checkoutButton.setVisibility(View.VISIBLE);
    }

    private void showLoadingState() {
        binding.checkoutButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
    }

    /**
     * Error sink for the delayed home navigation; the error is otherwise dropped.
     */
    private static void ignoreGoToHomeError(Throwable t) {
        Objects.toString(t);
    }

    /**
     * Maps a failed device-list request to an ERROR response, whose configurations
     * showRedirectLicenseOptions checks for null.
     */
    private static AllDevicesResponse allDevicesErrorResponse(Throwable error) {
        AllDevicesResponse response = new AllDevicesResponse("ERROR");
        return response;
    }

    /**
     * Runs after the two-second delay, ignoring the emitted value, and finishes this screen before
     * starting home.
     */
    private void openHomeScreenFromDelay(Integer integer) {
        Intent intent = new Intent(BuySubscriptionActivity.this, HomeActivity.class);
        intent.putExtra("FromBuyScreen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }

    /**
     * Leaves the screen. During registration it shows NoSimFragment in place. Otherwise it shows
     * the spinner and opens home, after a two-second delay when coming from a successful purchase
     * and at once in every other case.
     */
    private void goToHomeScreen(Boolean afterBuy) {
        if (getIntent().getBooleanExtra(REGISTER, false)) {
            String entitlementId = basicConfigurationInfo.getDeviceId();
            NoSimFragment noSimFragment = NoSimFragment.newInstance(entitlementId, true, basicConfigurationInfo.name,
                    basicConfigurationInfo.getMail(), basicConfigurationInfo.getMsisdn(), basicConfigurationInfo.getModel());

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, noSimFragment, null);
            transaction.addToBackStack("test");
            transaction.commitAllowingStateLoss();
        } else {
            showLoading();
            if (afterBuy) {
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .delay(2L, TimeUnit.SECONDS)
                        .subscribe(this::openHomeScreenFromDelay, BuySubscriptionActivity::ignoreGoToHomeError);
            } else {
                Intent intent = new Intent(BuySubscriptionActivity.this, HomeActivity.class);
                intent.putExtra("FromBuyScreen", true);
                finish();
                startActivity(intent);
            }
        }
    }

    /**
     * Reopens this screen for the redirect profile as a trial, passing the first ten characters of
     * its license validTo string as the expiration date.
     */
    private void onRedirectClick(BasicConfigurationInfo basicConfigurationInfo, View view) {
        Gson gson = new Gson();
        Intent intent1 = new Intent(this, BuySubscriptionActivity.class);
        intent1.putExtra(CONFIGURATION_KEY, gson.toJson(basicConfigurationInfo));
        intent1.putExtra(EXPIRATION_DATE, basicConfigurationInfo.getLicense().getValidTo().substring(0, 10));
        intent1.putExtra(TRIAL, true);
        startActivity(intent1);
        finish();
    }

    /**
     * Does the same as the redirect click: reopens the purchase for the given profile as a trial,
     * with the first ten characters of its validTo string as the expiration date.
     */
    private void onBuyAdditionalLicenseClick(BasicConfigurationInfo basicConfigurationInfo, View view) {
        Gson gson = new Gson();
        Intent intent1 = new Intent(this, BuySubscriptionActivity.class);
        intent1.putExtra(CONFIGURATION_KEY, gson.toJson(basicConfigurationInfo));
        intent1.putExtra(EXPIRATION_DATE, basicConfigurationInfo.getLicense().getValidTo().substring(0, 10));
        intent1.putExtra(TRIAL, true);
        startActivity(intent1);
        finish();
    }

    /**
     * Finds the configuration whose device id equals the redirect profile, puts its name into the
     * text and wires both buttons to reopen the purchase for it. A null configuration list, as in
     * the error response, leaves the blanked texts in place.
     */
    private void showRedirectLicenseOptions(PaymentMethodResponse paymentMethodResponse, AllDevicesResponse allDevicesResponse) {
        if(allDevicesResponse.getConfigurations() != null) {
            for (BasicConfigurationInfo basicConfigurationInfo : allDevicesResponse.getConfigurations()) {
                if (basicConfigurationInfo.getDeviceId().equals(paymentMethodResponse.getRedirectProfile())) {
                    binding.buyAdditionalLicense.setVisibility(View.VISIBLE);
                    binding.redirect.setVisibility(View.VISIBLE);
                    binding.buyAdditionalLicense.setText(getString(R.string.mo_esz_wykupic_licencj_w_zegarku_xxx_dostanie_za_darmo_licencje_na_ten_profil).replace("xxx", basicConfigurationInfo.getName()));
                    binding.buyAdditionalLicense.setOnClickListener(view -> {
                        onBuyAdditionalLicenseClick(basicConfigurationInfo, view);
                    });
                    binding.redirect.setOnClickListener(view -> {
                        onRedirectClick(basicConfigurationInfo, view);
                    });
                }
            }
        }
    }

    /**
     * Back goes through goToHomeScreen instead of the default pop, so it either shows
     * NoSimFragment during registration or returns home.
     */
    @Override
    public void onBackPressed() {
        goToHomeScreen(false);
    }
}
