package com.galteto.control;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.FacebookSdk;
import com.galteto.control.events.PurchasesUpdatedEvent;
import com.google.firebase.FirebaseApp;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class App extends android.app.Application implements PurchasesUpdatedListener {
    private static App instance;

    private AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    /** Google Play's answer to a purchase flow goes to the screens that wait for it. */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        EventBus.getDefault().post(new PurchasesUpdatedEvent(billingResult, purchases));
    }
}
