// Stand-in for com.android.billingclient.api.BillingClient (Play Billing 5+ is not served by the
// registry and the Play Store is absent under Robolectric): a store that answers unpaid. It sells
// only the products a test added with addProduct and owns only the purchases a test made with
// addPurchase (told to the listener as a finished billing flow); launching a billing flow opens no
// payment, so nothing is bought by the app itself. Listeners are called on the main thread, as the
// real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final List<ProductDetails> products = new ArrayList<>();
    /** purchase token -> purchase, with its product type */
    private static final Map<String, Owned> purchases = new LinkedHashMap<>();
    private static final List<BillingClient> clients = new ArrayList<>();
    private static Context storeApp;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        synchronized (BillingClient.class) {
            clients.add(this);
        }
    }

    /** A new Application (as each Robolectric test makes) starts with an empty store. */
    public static synchronized Builder newBuilder(Context context) {
        if (storeApp != context.getApplicationContext()) {
            storeApp = context.getApplicationContext();
            products.clear();
            purchases.clear();
            clients.clear();
        }
        return new Builder();
    }

    /** Test only: the store offers this product. */
    public static synchronized void addProduct(ProductDetails productDetails) {
        products.add(productDetails);
    }

    /** Test only: the user bought this product; every connected client's listener is told. */
    public static void addPurchase(String productType, Purchase purchase) {
        List<BillingClient> connected;
        synchronized (BillingClient.class) {
            purchases.put(purchase.getPurchaseToken(), new Owned(productType, purchase));
            connected = new ArrayList<>(clients);
        }
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        for (BillingClient client : connected) {
            if (client.listener != null) {
                client.post(() -> client.listener.onPurchasesUpdated(ok(), bought));
            }
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (ProductDetails details : products) {
                    if (details.getProductId().equals(wanted.productId)
                            && details.getProductType().equals(wanted.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        post(() -> responseListener.onProductDetailsResponse(ok(), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Owned purchase : purchases.values()) {
                if (purchase.productType.equals(params.productType)) {
                    owned.add(purchase.purchase);
                }
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(ok(), owned));
    }

    /** Opens the store's payment screen for the product; it takes no payment here. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        return ok();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Owned removed;
        synchronized (BillingClient.class) {
            removed = purchases.remove(params.purchaseToken);
        }
        BillingResult result = removed != null ? ok()
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned;
        synchronized (BillingClient.class) {
            Owned purchase = purchases.get(params.purchaseToken);
            owned = purchase != null;
            if (owned) {
                try {
                    String json = new JSONObject(purchase.purchase.getOriginalJson()).put("acknowledged", true).toString();
                    purchases.put(params.purchaseToken, new Owned(purchase.productType, new Purchase(json, null)));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        BillingResult result = owned ? ok()
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static final class Owned {
        final String productType;
        final Purchase purchase;

        Owned(String productType, Purchase purchase) {
            this.productType = productType;
            this.purchase = purchase;
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }
}
