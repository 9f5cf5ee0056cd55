/*
 * Shows subscription price tables for one device category, chosen through an int "type" fragment
 * argument that onCreate maps to currentPricingType (WATCH when absent or unknown). onCreateView
 * binds the layout and calls getPaymentMethods, which sends two backend requests per category. The
 * "parentalControlWWW" reply goes to setupUIPAYPAL, which builds the PAY_PAL_SUBSCRIPTION table
 * and, when the "lang" preference is "PL", the PRZELEWY24_TRANSFER and DVDB_SUBSCRIPTION tables,
 * then hides the progress overlay. The "parentalControlApp" reply is reduced to a SKU list,
 * queried through Play Billing, and rendered by setupUIGP. Each step reads the shared
 * currentPricingType and writes into binding, so binding must exist before either reply arrives.
 */
package com.galteto.control.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.galteto.control.App;
import com.galteto.control.PriceTextBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.billing.GaltetoSkuDetails;
import com.galteto.control.billing.SubUtils;
import com.galteto.control.databinding.FragmentPaymentChildsBinding;
import com.galteto.control.models.PaymentMethod;
import com.galteto.control.responses.PaymentMethodResponseFake;
import com.galteto.control.responses.PaymentMethodView;
import com.galteto.control.utils.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OnSubscribeDelaySubscription;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Pricing screen. endpointPaymentService, sharedPreferences and setToolbar are not declared here
 * and come from the inherited side of the class. The dependency injection call in onCreate runs
 * before any of them is used.
 */
public class PaymentsFragment extends BaseFragment {
    /**
     * Play Billing client used by prepareBillingClient and querySkuDetails. It is not assigned
     * anywhere in this class, so it must be a usable instance by the time the first SKU list
     * arrives, because both methods call it without a null check.
     */
    BillingClient billingClient;
    /**
     * Replaced on every OK product-details reply with the list as returned, which may be null. It
     * is not filtered against the requested SKUs, unlike the list built for display.
     */
    List<ProductDetails> newGlobalProductDetails;
    /**
     * Created in onCreateView. Every table-building method adds views to it, so no reply may be
     * handled before onCreateView has run.
     */
    private FragmentPaymentChildsBinding binding;
    /**
     * Starts as WATCH and changes only in onCreate when the "type" argument is non-zero. Every
     * setup method branches on it, so it must not change while replies are pending.
     */
    private PricingType currentPricingType = PricingType.WATCH;

    /**
     * Fires two independent requests for the current category, both using the stored "login"
     * preference (an empty string if unset). The second argument picks the price list:
     * "parentalControlWWW" for the web payment methods and "parentalControlApp" for the Play SKUs.
     * The third argument is the device code for the category. Work runs on the io scheduler and
     * results are delivered on the main thread so the handlers can touch views. The two replies
     * can arrive in either order, and each fills its own part of the screen.
     */
    private void getPaymentMethods() {
        if (currentPricingType == PricingType.PC_APP) {
            // PC_APP uses the generic "DEVICE" code. The web-list reply is routed to
            // onPaymentMethodSuccessWWW and builds the PayPal, transfer and DVDB tables.
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlWWW", "DEVICE")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessWWW, this::onPaymentMethodError);
            // The same call with "parentalControlApp" feeds onPaymentMethodSuccessApp, which only
            // extracts SKUs and starts the billing query.
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlApp", "DEVICE")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessApp, this::onPaymentMethodError);
        } else if (currentPricingType == PricingType.WATCH) {
            // WATCH uses the "V80S_WATCH" device code for both of its requests.
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlWWW", "V80S_WATCH")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessWWW, this::onPaymentMethodError);
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlApp", "V80S_WATCH")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessApp, this::onPaymentMethodError);
        } else if (currentPricingType == PricingType.PENDANT) {
            // PENDANT uses the "Q60_PENDANT" device code.
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlWWW", "Q60_PENDANT")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessWWW, this::onPaymentMethodError);
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlApp", "Q60_PENDANT")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessApp, this::onPaymentMethodError);
        } else if (currentPricingType == PricingType.VEHICLE) {
            // VEHICLE uses the "GT07_AUTO" device code.
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlWWW", "GT07_AUTO")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessWWW, this::onPaymentMethodError);
            endpointPaymentService.getPaymentMethodsForDeviceType(sharedPreferences.getString("login", ""), "parentalControlApp", "GT07_AUTO")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::onPaymentMethodError)
                    .subscribe(this::onPaymentMethodSuccessApp, this::onPaymentMethodError);
        }
    }

    /**
     * Builds the header text from the op_aty string resource plus a fixed English suffix per
     * category. For example, PENDANT gives "<op_aty>: Tracker". The suffixes are literals, so they
     * are not translated with the resource.
     */
    private String getToolbarTitle(PricingType currentPricingType) {
        String result = getString(R.string.op_aty);
        switch (currentPricingType) {
            case WATCH:
                result = result + ": Smartwatch";
                break;
            case PENDANT:
                result = result + ": Tracker";
                break;
            case VEHICLE:
                result = result + ": Vehicle";
                break;
            case PC_APP:
                result = result + ": Parental Control";
                break;
            // Every enum constant has a case, so this branch only returns the bare resource text
            // if a constant is added later.
            default:
        }
        return result;
    }

    /**
     * Turns each SKU id into a Play Billing product entry with type "subs", the value of
     * BillingClient.ProductType.SUBS, and sends them as a single query. Duplicate ids in skuList
     * become duplicate entries. The original skuList is passed on with the params so the reply can
     * be matched back against it.
     */
    private void initSkuDetails(List<String> skuList) {
        // The message says "ready" because both callers run this only when the client is ready or
        // its setup has just returned OK.
        Timber.d("IAB Billing client is ready");
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String sku : skuList) {
            Timber.d("skulocal sku: %s", sku);
            QueryProductDetailsParams.Product.Builder prod =
                    QueryProductDetailsParams.Product.newBuilder();
            prod.setProductId(sku);
            prod.setProductType("subs");
            productList.add(prod.build());
        }
        QueryProductDetailsParams.Builder bproductsList = QueryProductDetailsParams.newBuilder();
        bproductsList.setProductList(productList);
        querySkuDetails(skuList, bproductsList.build());
    }

    /**
     * Returns true only for a period of exactly two years. The type is compared without regard to
     * case, so "YEAR"/2 matches. A null type returns false instead of throwing.
     */
    private boolean is2YearPayment(PaymentMethod paymentMethod) {
        if(paymentMethod.getBillingPeriodType() == null){
            return false;
        }
        return paymentMethod.getBillingPeriodType().equalsIgnoreCase("year")
                && paymentMethod.getBillingPeriodValue() == 2;
    }

    /**
     * && binds tighter than ||, so this means (month, 1) or (day, 30). For example, "DAY"/30 is
     * monthly and "month"/2 is not. A null type returns false before any comparison.
     */
    private boolean isMonthlyPayment(PaymentMethod paymentMethod) {
        if(paymentMethod.getBillingPeriodType() == null){
            return false;
        }
        return paymentMethod.getBillingPeriodType().equalsIgnoreCase("month")
                && paymentMethod.getBillingPeriodValue() == 1
                || paymentMethod.getBillingPeriodType().equalsIgnoreCase("day")
                && paymentMethod.getBillingPeriodValue() == 30;
    }

    /**
     * Returns true for "year" (any case) with value 1. Two-year plans fail here and fall through
     * to is2YearPayment in the callers' else-if chains.
     */
    private boolean isYearPayment(PaymentMethod paymentMethod) {
        if(paymentMethod.getBillingPeriodType() == null){
            return false;
        }
        return paymentMethod.getBillingPeriodType().equalsIgnoreCase("year")
                && paymentMethod.getBillingPeriodValue() == 1;
    }

    /**
     * Apply SKU details
     */

    private void applySkuDetails(List list) {
        // The list is a raw type here. Its only caller passes the wrapper list built in
        // onSkuDetailsResponse, which matches what setupUIGP iterates over.
        setupUIGP(list);
    }

    /**
     * Handles the Play Billing product-details reply. A non-OK code changes nothing, so the Play
     * table stays hidden. A null list is stored but skipped. Each returned product is compared
     * with every requested id, so an id requested twice is added twice. A product whose wrapper
     * constructor throws is logged and left out. Only a non-empty result reaches the UI.
     */
    private void onSkuDetailsResponse(List<String> skuList, BillingResult billingResult, List<ProductDetails> productDetailsList) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            newGlobalProductDetails = productDetailsList;
            if (productDetailsList != null) {
                List<GaltetoSkuDetails> skuDetailsList = new ArrayList<>();
                for (ProductDetails details : productDetailsList) {
                    Timber.d("IAB Sku details: %s", details.toString());
                    for (String skuLocal : skuList) {
                        if (details.getProductId().equals(skuLocal)) {
                            Timber.d("IAB Sku details local: %s", skuLocal);
                            try {
                                // Both flags are always passed as FALSE on this path.
                                skuDetailsList.add(new GaltetoSkuDetails(details, Boolean.FALSE, Boolean.FALSE));
                            } catch (Exception e) {
                                Timber.d(e);
                            }
                        }
                    }
                }
                if (skuDetailsList.isEmpty()) {
                    Timber.i("IAB No subscriptions details");
                } else {
                    // The billing callback is not guaranteed to run on the main thread, so the
                    // result is posted there. requireActivity throws IllegalStateException if the
                    // fragment is no longer attached when the reply comes in.
                    requireActivity().runOnUiThread(() -> {
                        applySkuDetails(skuDetailsList);
                    });
                }
            }
            Timber.d("IAB Initial inventory query finished; enabling main UI.");
        }
    }

    /**
     * The Integer parameter only matches the emission type of setViewVisible's observable and is
     * ignored. Hiding backLayout together with progress removes the whole loading overlay.
     */
    private void hideProgress(Integer it) {
        binding.progress.setVisibility(View.GONE);
        binding.backLayout.setVisibility(View.GONE);
    }

    /**
     * Error callback for the delayed hide. It only logs, so a failure leaves the overlay visible.
     */
    private void logViewVisibleError(Throwable throwable) {
        Timber.e(throwable, "Error setViewVisible ");
    }

    /**
     * Serves two roles. It supplies null as the onErrorReturn substitute value, and it is also the
     * subscribe error callback, where its return value is discarded. Either way the error itself
     * is dropped without logging.
     */
    private PaymentMethodResponseFake onPaymentMethodError(Throwable it) {
        return null;
    }

    private PaymentMethodResponseFake onPaymentMethodErrorPC(Throwable throwable) {
        return null;
    }

    /**
     * App-list reply. Its prices are not shown directly; only the SKUs are taken and sent to Play
     * Billing, whose localized prices are shown instead.
     */
    private void onPaymentMethodSuccessApp(PaymentMethodResponseFake paymentMethodResponseFake) {
        setupGPPrices(paymentMethodResponseFake);
    }

    /**
     * Web-list reply. Builds the server-priced tables and then starts hiding the progress overlay.
     */
    private void onPaymentMethodSuccessWWW(PaymentMethodResponseFake paymentMethodResponseFake) {
        setupUIPAYPAL(paymentMethodResponseFake);
    }

    /**
     * An empty SKU list stops here, so the Play table never appears and nothing is queried. If the
     * client is already connected the query runs at once. Otherwise a connection is started and
     * the query runs only if setup returns OK. A disconnect is only logged and is not retried.
     */
    private void prepareBillingClient(List<String> skuList) {
        Timber.d("IAB prepareBillingClient for sku list size: %s", skuList.size());
        if (!skuList.isEmpty()) {
            if (billingClient.isReady()) {
                initSkuDetails(skuList);
            } else {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        Timber.d("IAB onBillingServiceDisconnected");
                    }

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            initSkuDetails(skuList);
                        }
                    }
                });
            }

        }
    }

    /**
     * The lambda captures skuList so the asynchronous reply can be filtered to the ids that were
     * requested.
     */
    private void querySkuDetails(List<String> skuList, QueryProductDetailsParams params) {
        billingClient.queryProductDetailsAsync(params, ((billingResult, list) -> {
            onSkuDetailsResponse(skuList, billingResult, list);
        }));
    }

    // Hides the progress overlay 100 ms after the prices are shown
    private void setViewVisible() {
        // just(1) is subscribed on a new thread and its value delivered on the main thread, which
        // is where hideProgress has to run. Wrapping it in OnSubscribeDelaySubscription on the
        // computation scheduler delays the subscription itself by 100 ms, so the emission, and
        // with it the hide, happens after that delay. It is called only from setupUIPAYPAL, so the
        // Play path alone never hides the overlay.
        Observable<Integer> observable = Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        Observable.create(new OnSubscribeDelaySubscription<>(observable, 100L, TimeUnit.MILLISECONDS, Schedulers.computation()))
                .subscribe(this::hideProgress, this::logViewVisibleError);
    }

    /**
     * Flattens every view's payment methods into one SKU list, keeping server order and duplicates
     * and skipping methods without a SKU. The per-method amounts in this reply are not used.
     */
    private void setupGPPrices(PaymentMethodResponseFake paymentMethodResponseFake) {

        List<String> skuList = new ArrayList<>();
        List<PaymentMethodView> list = paymentMethodResponseFake.getPaymentMethods();
        for (PaymentMethodView paymentMethodView : list) {
            Timber.d("payment method cide %s", paymentMethodView.getViewCode());
            List<PaymentMethod> paymentMethodsList = paymentMethodView.getPaymentMethodsList();
            for (PaymentMethod paymentMethod : paymentMethodsList) {
                Timber.d("Adding sku from payment method: %s", paymentMethod.getSku());
                if (paymentMethod.getSku() != null)
                    skuList.add(paymentMethod.getSku());
            }
        }
        prepareBillingClient(skuList);
    }

    // Builds the price text shown in the pricing tables
    private String formatPrice(PaymentMethod paymentMethod) {
        // appendAmount writes into builder and returns a value that finishPrice takes together
        // with the same builder, a " " separator and the method. That call order is how the final
        // string is assembled.
        StringBuilder builder = new StringBuilder();
        return PriceTextBuilder.finishPrice(builder,
                PriceTextBuilder.appendAmount(paymentMethod, 100L, builder, ".", 100L), " ", paymentMethod);
    }

    /**
     * Fills one-profile and unlimited-profile rows for monthly and yearly columns. Every cell
     * starts as "-" and is overwritten by each matching method, so if the server lists two
     * matching entries the later one wins. PayPal entries fill both periods. Transfer entries fill
     * only the yearly cells, and the transfer table's monthly cells are fixed at "-". DVDB entries
     * are examined but set no cell.
     */
    private void setupPCAppPrices(PaymentMethodResponseFake paymentMethodResponseFake, LayoutInflater inflater) {
        String oneProfileMonthly = "-";
        String oneProfileYearly = "-";
        String unlimitedProfileMonthly = "-";
        String unlimitedProfileYearly = "-";
        String przelewyOneProfileYearly = "-";
        String przelewyUnlimitedProfileYearly = "-";

        List<PaymentMethodView> list = paymentMethodResponseFake.getPaymentMethods();
        for (PaymentMethodView paymentMethodView : list) {
            Timber.d("payment method cide %s", paymentMethodView.getViewCode());
            List<PaymentMethod> paymentMethodsList = paymentMethodView.getPaymentMethodsList();
            for (PaymentMethod paymentMethod : paymentMethodsList) {
                Timber.d("payment method" + paymentMethod.toString() + " " + paymentMethod.getAmount());
                // The three type checks are separate ifs rather than an else-if chain. Each method
                // has only one type, though, so at most one block applies to it.
                if ("PAY_PAL_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilySubscriptionSingleProfile".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            oneProfileMonthly = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            oneProfileYearly = formatPrice(paymentMethod);
                        }
                    } else if ("GaltetoFamilySubscription".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            unlimitedProfileMonthly = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            unlimitedProfileYearly = formatPrice(paymentMethod);
                        }
                    }
                }
                if ("PRZELEWY24_TRANSFER".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilyTransferSingleProfile".equals(paymentMethod.getLicenseTypeName())) {
                        if (isYearPayment(paymentMethod)) {
                            przelewyOneProfileYearly = formatPrice(paymentMethod);
                        }
                    } else if ("GaltetoFamilyTransfer".equals(paymentMethod.getLicenseTypeName())) {
                        if (isYearPayment(paymentMethod)) {
                            przelewyUnlimitedProfileYearly = formatPrice(paymentMethod);
                        }
                    }
                }
                if ("DVDB_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilySubscriptionSingleProfile".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                        }
                    } else if ("GaltetoFamilySubscription".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                        }
                    }
                }
            }
        }

        // Inflating with a null parent means the root's layout_* attributes are not applied, and
        // the table only gets layout params when addView attaches it. The layout has a 4x3 grid of
        // cells named rowN_cM. Here column 3 is hidden because this category has no 24-month
        // price.
        LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
        ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
        ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
        {
            View view = table.findViewById(R.id.row0_c3);
            view.setVisibility(View.GONE);
        }
        ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_one_profile_title);
        ((TextView) table.findViewById(R.id.row1_c1)).setText(oneProfileMonthly);
        ((TextView) table.findViewById(R.id.row1_c2)).setText(oneProfileYearly);
        {
            View view = table.findViewById(R.id.row1_c3);
            view.setVisibility(View.GONE);
        }
        ((TextView) table.findViewById(R.id.row2_c0)).setText(R.string.pricing_unlimited_profiles_title);
        ((TextView) table.findViewById(R.id.row2_c1)).setText(unlimitedProfileMonthly);
        ((TextView) table.findViewById(R.id.row2_c2)).setText(unlimitedProfileYearly);
        {
            View view = table.findViewById(R.id.row2_c3);
            view.setVisibility(View.GONE);
        }
        // addView appends, so each call adds another table and does not replace an earlier one.
        binding.paypalPricing.addView(table);
        binding.paypalPricingMainLayout.setVisibility(View.VISIBLE);

        // With no stored "lang" value the default "PL" applies, so the transfer table is shown
        // unless a different language has been saved.
        if (sharedPreferences.getString("lang", "PL").equals("PL")) {
            table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
            {
                View view = table.findViewById(R.id.row0_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_one_profile_title);
            ((TextView) table.findViewById(R.id.row1_c1)).setText("-");
            ((TextView) table.findViewById(R.id.row1_c2)).setText(przelewyOneProfileYearly);
            {
                View view = table.findViewById(R.id.row1_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row2_c0)).setText(R.string.pricing_unlimited_profiles_title);
            ((TextView) table.findViewById(R.id.row2_c1)).setText("-");
            ((TextView) table.findViewById(R.id.row2_c2)).setText(przelewyUnlimitedProfileYearly);
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.przelewyPricing.addView(table);
            binding.przelewyPricingMainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a single-row table with 30-day, 12-month and 24-month columns for each payment type,
     * using the same last-match-wins filling as the other setup methods. PayPal and transfer
     * entries must carry their category's license type name. DVDB entries are accepted whatever
     * their license name, so any DVDB method in the reply with a matching period lands in this
     * table.
     */
    private void setupPendantPrices(PaymentMethodResponseFake paymentMethodResponseFake, LayoutInflater inflater) {
        String vas30days = "-";
        String vas12months = "-";
        String vas24months = "-";

        String przelewyVas30days = "-";
        String przelewyVas12months = "-";
        String przelewyVas24months = "-";

        String dvbLVas30days = "-";
        String dvbLVas12months = "-";
        String dvbLVas24months = "-";

        List<PaymentMethodView> list = paymentMethodResponseFake.getPaymentMethods();
        for (PaymentMethodView paymentMethodView : list) {
            Timber.d("payment method cide %s", paymentMethodView.getViewCode());
            List<PaymentMethod> paymentMethodsList = paymentMethodView.getPaymentMethodsList();
            for (PaymentMethod paymentMethod : paymentMethodsList) {
                Timber.d("payment method" + paymentMethod.toString() + " " + paymentMethod.getAmount());
                if ("PAY_PAL_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilyPendantSubscription".equals(paymentMethod.getLicenseTypeName())) {
                        // The else-if order does not matter for correctness: month/1, day/30,
                        // year/1 and year/2 exclude one another, so a method matches at most one
                        // branch.
                        if (isMonthlyPayment(paymentMethod)) {
                            vas30days = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            vas12months = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                            vas24months = formatPrice(paymentMethod);
                        }
                    }
                }
                if ("PRZELEWY24_TRANSFER".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilyPendantTransfer".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            przelewyVas30days = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            przelewyVas12months = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                            przelewyVas24months = formatPrice(paymentMethod);
                        }
                    }
                }
                if ("DVDB_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if (isMonthlyPayment(paymentMethod)) {
                        dvbLVas30days = formatPrice(paymentMethod);
                    } else if (isYearPayment(paymentMethod)) {
                        dvbLVas12months = formatPrice(paymentMethod);
                    } else if (is2YearPayment(paymentMethod)) {
                        dvbLVas24months = formatPrice(paymentMethod);
                    }
                }
            }
        }

        // Only row 1 is used. All of row 2 is hidden so the table shows one data row under the
        // header.
        LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
        ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
        ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
        ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
        ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
        ((TextView) table.findViewById(R.id.row1_c1)).setText(vas30days);
        ((TextView) table.findViewById(R.id.row1_c2)).setText(vas12months);
        ((TextView) table.findViewById(R.id.row1_c3)).setText(vas24months);
        {
            View view = table.findViewById(R.id.row2_c0);
            view.setVisibility(View.GONE);
        }
        {
            View view = table.findViewById(R.id.row2_c1);
            view.setVisibility(View.GONE);
        }
        {
            View view = table.findViewById(R.id.row2_c2);
            view.setVisibility(View.GONE);
        }
        {
            View view = table.findViewById(R.id.row2_c3);
            view.setVisibility(View.GONE);
        }
        binding.paypalPricing.addView(table);
        binding.paypalPricingMainLayout.setVisibility(View.VISIBLE);

        // Both the transfer and the DVDB tables are shown only for the "PL" language preference.
        // Otherwise their main layouts keep whatever visibility the layout file gives them.
        if (sharedPreferences.getString("lang", "PL").equals("PL")) {
            table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
            ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(przelewyVas30days);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(przelewyVas12months);
            ((TextView) table.findViewById(R.id.row1_c3)).setText(przelewyVas24months);
            {
                View view = table.findViewById(R.id.row2_c0);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c1);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c2);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.przelewyPricing.addView(table);
            binding.przelewyPricingMainLayout.setVisibility(View.VISIBLE);

            table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
            ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(dvbLVas30days);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(dvbLVas12months);
            ((TextView) table.findViewById(R.id.row1_c3)).setText(dvbLVas24months);
            {
                View view = table.findViewById(R.id.row2_c0);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c1);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c2);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.dvdbPricing.addView(table);
            binding.dvdbPricingMainLayout.setVisibility(View.VISIBLE);
        }

        // The header text is a resource containing HTML. Html.fromHtml turns its markup into
        // styled text before it is displayed.
        binding.title.setText(Html.fromHtml(getString(R.string.we_provide_localisators)));

    }

    /**
     * Renders the Play Billing prices. Subscription periods are ISO-8601 codes: "P1M" fills the
     * monthly column, "P1Y" the yearly one, and any other period is ignored. getSubscriptionPeriod
     * must not return null, because a switch on a null String throws NullPointerException. Cells
     * left unmatched stay "-".
     */
    private void setupUIGP(List<GaltetoSkuDetails> skuDetailsList) {
        if (currentPricingType == PricingType.PC_APP) {
            String vasOneTimeMonthly = "-";
            String vasOneTimeYearly = "-";
            String vasWatchNoLimitMonthly = "-";
            String vasWatchNoLimitYearly = "-";

            for (GaltetoSkuDetails skuDetails : skuDetailsList) {
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        // The row is chosen by comparing SubUtils.getTitle of the SKU with the
                        // localized string resource. This only matches if both produce identical
                        // text in the current locale; otherwise the price is dropped and the cell
                        // stays "-".
                        if (getString(R.string.pricing_one_profile_title).equals(SubUtils.getTitle(skuDetails.getSku())))
                            vasOneTimeMonthly = skuDetails.getPrice();
                        else if (getString(R.string.pricing_unlimited_profiles_title).equals(SubUtils.getTitle(skuDetails.getSku())))
                            vasWatchNoLimitMonthly = skuDetails.getPrice();
                        break;
                    case "P1Y":
                        if (getString(R.string.pricing_one_profile_title).equals(SubUtils.getTitle(skuDetails.getSku())))
                            vasOneTimeYearly = skuDetails.getPrice();
                        else if (getString(R.string.pricing_unlimited_profiles_title).equals(SubUtils.getTitle(skuDetails.getSku())))
                            vasWatchNoLimitYearly = skuDetails.getPrice();
                        break;
                }
            }

            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            table.findViewById(R.id.row0_c0);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.monthly);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.yearly);
            {
                View view = table.findViewById(R.id.row0_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_one_profile_title);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(vasOneTimeMonthly);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(vasOneTimeYearly);
            {
                View view = table.findViewById(R.id.row1_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row2_c0)).setText(R.string.pricing_unlimited_profiles_title);
            ((TextView) table.findViewById(R.id.row2_c1)).setText(vasWatchNoLimitMonthly);
            ((TextView) table.findViewById(R.id.row2_c2)).setText(vasWatchNoLimitYearly);
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            // The Play table goes into its own container. gpPricingMainLayout is made visible only
            // here, so it stays hidden unless at least one product matched.
            binding.gpPricingLayout.addView(table);
            binding.gpPricingMainLayout.setVisibility(View.VISIBLE);

        } else if (currentPricingType == PricingType.WATCH) {
            String watch50MonthlyPrice = "-";
            String watch50YearlyPrice = "-";
            String watchNoLimitMonthlyPrice = "-";
            String watchNoLimitYearlyPrice = "-";

            // Same matching as PC_APP, but against the two watch package titles. A later product
            // with the same title and period overwrites an earlier one.
            for (GaltetoSkuDetails skuDetails : skuDetailsList) {
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        if (getString(R.string.watch_package_50min).equals(SubUtils.getTitle(skuDetails.getSku())))
                            watch50MonthlyPrice = skuDetails.getPrice();
                        else if (getString(R.string.watch_package_unlimited).equals(SubUtils.getTitle(skuDetails.getSku())))
                            watchNoLimitMonthlyPrice = skuDetails.getPrice();
                        break;
                    case "P1Y":
                        if (getString(R.string.watch_package_50min).equals(SubUtils.getTitle(skuDetails.getSku())))
                            watch50YearlyPrice = skuDetails.getPrice();
                        else if (getString(R.string.watch_package_unlimited).equals(SubUtils.getTitle(skuDetails.getSku())))
                            watchNoLimitYearlyPrice = skuDetails.getPrice();
                        break;
                }
            }

            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            table.findViewById(R.id.row0_c0);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.monthly);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.yearly);
            {
                View view = table.findViewById(R.id.row0_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.watch_package_50min);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(watch50MonthlyPrice);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(watch50YearlyPrice);
            {
                View view = table.findViewById(R.id.row1_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row2_c0)).setText(R.string.watch_package_unlimited);
            ((TextView) table.findViewById(R.id.row2_c1)).setText(watchNoLimitMonthlyPrice);
            ((TextView) table.findViewById(R.id.row2_c2)).setText(watchNoLimitYearlyPrice);
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.gpPricingLayout.addView(table);
            binding.gpPricingMainLayout.setVisibility(View.VISIBLE);

        } else if (currentPricingType == PricingType.PENDANT) {
            String vas30days = "-";
            String vas12months = "-";

            // No title check is made here. Any "P1M" product fills the single monthly cell, so
            // with several monthly SKUs the last one in the reply is the one shown.
            for (GaltetoSkuDetails skuDetails : skuDetailsList) {
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        vas30days = skuDetails.getPrice();
                        break;
                    case "P1Y":
                        vas12months = skuDetails.getPrice();
                        break;
                }
            }

            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            table.findViewById(R.id.row0_c0);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.monthly);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.yearly);
            {
                View view = table.findViewById(R.id.row0_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(vas30days);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(vas12months);
            {
                View view = table.findViewById(R.id.row1_c3);
                view.setVisibility(View.GONE);
            }
            {
                // Only one data row is used for this category, so every cell of row 2 is hidden,
                // as is column 3 of each row.
                View view = table.findViewById(R.id.row2_c0);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c1);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c2);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.gpPricingLayout.addView(table);
            binding.gpPricingMainLayout.setVisibility(View.VISIBLE);

        } else if (currentPricingType == PricingType.VEHICLE) {
            String vas30days = "-";
            String vas12months = "-";

            // Same period-only matching as PENDANT. The VEHICLE branch shares the single-row
            // layout.
            for (GaltetoSkuDetails skuDetails : skuDetailsList) {
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        vas30days = skuDetails.getPrice();
                        break;
                    case "P1Y":
                        vas12months = skuDetails.getPrice();
                        break;
                }
            }

            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            table.findViewById(R.id.row0_c0);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.monthly);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.yearly);
            {
                View view = table.findViewById(R.id.row0_c3);
                view.setVisibility(View.GONE);
            }
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(vas30days);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(vas12months);
            {
                View view = table.findViewById(R.id.row1_c3);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c0);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c1);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c2);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.gpPricingLayout.addView(table);
            binding.gpPricingMainLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Picks the category's table builder and then schedules the overlay hide. All builders run
     * synchronously on the main thread before setViewVisible is called, so the hide always follows
     * table creation.
     */
    private void setupUIPAYPAL(PaymentMethodResponseFake paymentMethodResponseFake) {
        Context context = requireContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (currentPricingType){
            case VEHICLE:
                setupVehiclePrices(paymentMethodResponseFake,inflater);
                break;
            case PENDANT:
                setupPendantPrices(paymentMethodResponseFake,inflater);
                break;
            case WATCH:
                setupWatchPrices(paymentMethodResponseFake,inflater);
                break;
            case PC_APP:
                setupPCAppPrices(paymentMethodResponseFake,inflater);
                break;
        }
        setViewVisible();
    }

    /**
     * Same table shape as the pendant method. Here all three payment types must carry one shared
     * license type name, and DVDB entries are filtered by it too. A method with another license or
     * a period other than month/1, day/30, year/1 or year/2 leaves every cell at "-".
     */
    private void setupVehiclePrices(PaymentMethodResponseFake paymentMethodResponseFake, LayoutInflater inflater) {
        String vas30days = "-";
        String vas12months = "-";
        String vas24months = "-";

        String przelewyVas30days = "-";
        String przelewyVas12months = "-";
        String przelewyVas24months = "-";

        String dvbLVas30days = "-";
        String dvbLVas12months = "-";
        String dvbLVas24months = "-";

        List<PaymentMethodView> list = paymentMethodResponseFake.getPaymentMethods();
        for (PaymentMethodView paymentMethodView : list) {
            Timber.d("payment method cide %s", paymentMethodView.getViewCode());
            List<PaymentMethod> paymentMethodsList = paymentMethodView.getPaymentMethodsList();
            for (PaymentMethod paymentMethod : paymentMethodsList) {
                Timber.d("payment method" + paymentMethod.toString() + " " + paymentMethod.getAmount());
                if ("PAY_PAL_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilyAutoTransfer".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            vas30days = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            vas12months = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                            vas24months = formatPrice(paymentMethod);
                        }
                    }
                }
                if ("PRZELEWY24_TRANSFER".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilyAutoTransfer".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            przelewyVas30days = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            przelewyVas12months = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                            przelewyVas24months = formatPrice(paymentMethod);
                        }
                    }
                }
                if ("DVDB_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if ("GaltetoFamilyAutoTransfer".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            dvbLVas30days = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            dvbLVas12months = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                            dvbLVas24months = formatPrice(paymentMethod);
                        }
                    }
                }
            }
        }

        LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
        ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
        ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
        ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
        ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
        ((TextView) table.findViewById(R.id.row1_c1)).setText(vas30days);
        ((TextView) table.findViewById(R.id.row1_c2)).setText(vas12months);
        ((TextView) table.findViewById(R.id.row1_c3)).setText(vas24months);
        {
            View view = table.findViewById(R.id.row2_c0);
            view.setVisibility(View.GONE);
        }
        {
            View view = table.findViewById(R.id.row2_c1);
            view.setVisibility(View.GONE);
        }
        {
            View view = table.findViewById(R.id.row2_c2);
            view.setVisibility(View.GONE);
        }
        {
            View view = table.findViewById(R.id.row2_c3);
            view.setVisibility(View.GONE);
        }
        binding.paypalPricing.addView(table);
        binding.paypalPricingMainLayout.setVisibility(View.VISIBLE);

        // As in the other builders, the transfer and DVDB tables exist only for the "PL"
        // preference.
        if (sharedPreferences.getString("lang", "PL").equals("PL")) {
            table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
            ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(przelewyVas30days);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(przelewyVas12months);
            ((TextView) table.findViewById(R.id.row1_c3)).setText(przelewyVas24months);
            {
                View view = table.findViewById(R.id.row2_c0);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c1);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c2);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.przelewyPricing.addView(table);
            binding.przelewyPricingMainLayout.setVisibility(View.VISIBLE);

            table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
            ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.pricing_auto_1_year_history);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(dvbLVas30days);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(dvbLVas12months);
            ((TextView) table.findViewById(R.id.row1_c3)).setText(dvbLVas24months);
            {
                View view = table.findViewById(R.id.row2_c0);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c1);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c2);
                view.setVisibility(View.GONE);
            }
            {
                View view = table.findViewById(R.id.row2_c3);
                view.setVisibility(View.GONE);
            }
            binding.dvdbPricing.addView(table);
            binding.dvdbPricingMainLayout.setVisibility(View.VISIBLE);
        }

        binding.title.setText(Html.fromHtml(getString(R.string.we_provide_localisators)));

    }

    /**
     * Builds three 3x3 tables in which every cell is visible: a 50-minute row and an unlimited row
     * across 30-day, 12-month and 24-month columns. PayPal fills both rows for all periods from
     * two license names. Transfer entries come from four license names, where the "12" ones fill
     * only yearly cells and the "24" ones fill only two-year cells. DVDB entries, matched by
     * period only, fill the 50-minute row, and the unlimited DVDB row is fixed at "-".
     */
    private void setupWatchPrices(PaymentMethodResponseFake paymentMethodResponseFake, LayoutInflater inflater) {
        String vas50MonthlyPayPal = "-";
        String vas50YearlyPayPal = "-";
        String vasFale50PayPal = "-";
        String vasWatchNoLimitMonthlyPayPal = "-";
        String vasWatchNoLimitYearlyPayPal = "-";
        String vasWatchNoLimitFalePayPal = "-";

        String vas50PrzelewyYearly = "-";
        String vas50PrzelewyFale = "-";
        String vasWatchNoLimitPrzelewyYearly = "-";
        String vasWatchNoLimitPrzelewyFale = "-";

        String vasBDvbDubscriptionMonthly = "-";
        String vasBDvbDubscriptionYearly = "-";
        String vasBDvbDubscriptionFale = "-";

        List<PaymentMethodView> list = paymentMethodResponseFake.getPaymentMethods();
        for (PaymentMethodView paymentMethodView : list) {
            Timber.d("payment method cide %s", paymentMethodView.getViewCode());
            List<PaymentMethod> paymentMethodsList = paymentMethodView.getPaymentMethodsList();
            for (PaymentMethod paymentMethod : paymentMethodsList) {
                Timber.d("payment method" + paymentMethod.toString() + " " + paymentMethod.getAmount());
                if ("PAY_PAL_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if ("CalmeanFamilyWatch50NoSmsSubscription".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            vas50MonthlyPayPal = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            vas50YearlyPayPal = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                            vasFale50PayPal = formatPrice(paymentMethod);
                        }
                    } else if ("GaltetoFamilyWatchNoLimitSubscription".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                            vasWatchNoLimitMonthlyPayPal = formatPrice(paymentMethod);
                        } else if (isYearPayment(paymentMethod)) {
                            vasWatchNoLimitYearlyPayPal = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                            vasWatchNoLimitFalePayPal = formatPrice(paymentMethod);
                        }
                    }
                }
                // Each transfer license name matches one period only. For example, a
                // "...Transfer24" entry with year/2 sets the 24-month cell, while the same name
                // with year/1 sets nothing.
                if ("PRZELEWY24_TRANSFER".equals(paymentMethod.getType())) {
                    if ("CalmeanFamilyWatch50NoSmsTransfer12".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                        } else if (isYearPayment(paymentMethod)) {
                            vas50PrzelewyYearly = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                        }
                    } else if ("CalmeanFamilyWatchNoLimitTransfer12".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                        } else if (isYearPayment(paymentMethod)) {
                            vasWatchNoLimitPrzelewyYearly = formatPrice(paymentMethod);
                        } else if (is2YearPayment(paymentMethod)) {
                        }
                    } else if ("CalmeanFamilyWatch50NoSmsTransfer24".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                        } else if (isYearPayment(paymentMethod)) {
                        } else if (is2YearPayment(paymentMethod)) {
                            vas50PrzelewyFale = formatPrice(paymentMethod);
                        }
                    } else if ("CalmeanFamilyWatchNoLimitTransfer24".equals(paymentMethod.getLicenseTypeName())) {
                        if (isMonthlyPayment(paymentMethod)) {
                        } else if (isYearPayment(paymentMethod)) {
                        } else if (is2YearPayment(paymentMethod)) {
                            vasWatchNoLimitPrzelewyFale = formatPrice(paymentMethod);
                        }
                    }
                }
                // No license name check is made. A monthly DVDB method of any license overwrites
                // the 50-minute monthly cell.
                if ("DVDB_SUBSCRIPTION".equals(paymentMethod.getType())) {
                    if (isMonthlyPayment(paymentMethod)) {
                        vasBDvbDubscriptionMonthly = formatPrice(paymentMethod);
                    } else if (isYearPayment(paymentMethod)) {
                        vasBDvbDubscriptionYearly = formatPrice(paymentMethod);
                    } else if (is2YearPayment(paymentMethod)) {
                        vasBDvbDubscriptionFale = formatPrice(paymentMethod);
                    }
                }
            }
        }

        LinearLayout table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
        ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
        ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
        ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
        ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.watch_package_50min);
        ((TextView) table.findViewById(R.id.row1_c1)).setText(vas50MonthlyPayPal);
        ((TextView) table.findViewById(R.id.row1_c2)).setText(vas50YearlyPayPal);
        ((TextView) table.findViewById(R.id.row1_c3)).setText(vasFale50PayPal);
        ((TextView) table.findViewById(R.id.row2_c0)).setText(R.string.watch_package_unlimited);
        ((TextView) table.findViewById(R.id.row2_c1)).setText(vasWatchNoLimitMonthlyPayPal);
        ((TextView) table.findViewById(R.id.row2_c2)).setText(vasWatchNoLimitYearlyPayPal);
        ((TextView) table.findViewById(R.id.row2_c3)).setText(vasWatchNoLimitFalePayPal);
        binding.paypalPricing.addView(table);
        binding.paypalPricingMainLayout.setVisibility(View.VISIBLE);

        if (sharedPreferences.getString("lang", "PL").equals("PL")) {
            table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
            ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.watch_package_50min);
            ((TextView) table.findViewById(R.id.row1_c1)).setText("-");
            ((TextView) table.findViewById(R.id.row1_c2)).setText(vas50PrzelewyYearly);
            ((TextView) table.findViewById(R.id.row1_c3)).setText(vas50PrzelewyFale);
            ((TextView) table.findViewById(R.id.row2_c0)).setText(R.string.watch_package_unlimited);
            ((TextView) table.findViewById(R.id.row2_c1)).setText("-");
            ((TextView) table.findViewById(R.id.row2_c2)).setText(vasWatchNoLimitPrzelewyYearly);
            ((TextView) table.findViewById(R.id.row2_c3)).setText(vasWatchNoLimitPrzelewyFale);
            binding.przelewyPricing.addView(table);
            binding.przelewyPricingMainLayout.setVisibility(View.VISIBLE);

            table = (LinearLayout) inflater.inflate(R.layout.pricing_table_layout, null, false);
            ((TextView) table.findViewById(R.id.row0_c1)).setText(R.string.pricing_30_days);
            ((TextView) table.findViewById(R.id.row0_c2)).setText(R.string.pricing_12_months);
            ((TextView) table.findViewById(R.id.row0_c3)).setText(R.string.pricing_24_months);
            ((TextView) table.findViewById(R.id.row1_c0)).setText(R.string.watch_package_50min);
            ((TextView) table.findViewById(R.id.row1_c1)).setText(vasBDvbDubscriptionMonthly);
            ((TextView) table.findViewById(R.id.row1_c2)).setText(vasBDvbDubscriptionYearly);
            ((TextView) table.findViewById(R.id.row1_c3)).setText(vasBDvbDubscriptionFale);
            ((TextView) table.findViewById(R.id.row2_c0)).setText(R.string.watch_package_unlimited);
            ((TextView) table.findViewById(R.id.row2_c1)).setText("-");
            ((TextView) table.findViewById(R.id.row2_c2)).setText("-");
            ((TextView) table.findViewById(R.id.row2_c3)).setText("-");
            binding.dvdbPricing.addView(table);
            binding.dvdbPricingMainLayout.setVisibility(View.VISIBLE);

        }
        // Uses the watch-specific HTML resource instead of the localisator text set by the pendant
        // and vehicle builders.
        binding.title.setText(Html.fromHtml(getString(R.string.we_provide_watches_x)));
    }

    /**
     * Returning true makes this fragment take back presses through onBackPressed below.
     */
    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * The base handling runs first. Then for a non-"PL" language HomeActivity is started and the
     * host activity is left running, while for "PL" (including an unset preference) the host
     * activity is finished. Both branches check getActivity because the fragment may already be
     * detached.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!sharedPreferences.getString("lang", "PL").equals("PL")) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
            }
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Injection runs before the arguments are read so that the inherited services are in place
     * before onCreateView uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            // A missing or zero "type" keeps the WATCH default. Any other value goes through
            // getEnum: for example, 3 gives PENDANT and 7 falls back to WATCH.
            int type = args.getInt("type", 0);
            Timber.d("Type payment %s", args.getInt("type"));
            if (type != 0)
                currentPricingType = PricingType.getEnum(type);
        }
    }

    /**
     * The binding is inflated through the fragment's own getLayoutInflater instead of the inflater
     * parameter, and it is not attached to container, because the returned root view is attached
     * by the framework.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentChildsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        // Reads currentPricingType, which must already be set, so this depends on onCreate having
        // run first.
        binding.profileNameTextView.setText(getToolbarTitle(currentPricingType));

        // Sends an analytics event each time the view is created, including on recreation.
        FirebaseAnalytics.sendShowActivities(requireContext());

        setToolbar(binding.toolbar);

        // Must come after binding is assigned, because the replies are delivered on the main
        // thread and write straight into binding's containers.
        getPaymentMethods();

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Categories and their int codes, which are the values expected in the "type" argument. Codes
     * start at 1, so the 0 default in onCreate never names a category.
     */
    public enum PricingType {
        PC_APP(1), WATCH(2), PENDANT(3), VEHICLE(4);

        public final int value;

        PricingType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the four constants. Any unknown code, including negatives, returns
         * WATCH rather than null, so callers never receive null.
         */
        public static PricingType getEnum(int value) {
            for (PricingType pricingType : PricingType.values()) {
                if (pricingType.getValue() == value) {
                    return pricingType;
                }
            }
            return WATCH;
        }

        public int getValue() {
            return value;
        }
    }

}
