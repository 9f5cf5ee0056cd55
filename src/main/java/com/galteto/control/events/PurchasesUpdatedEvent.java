package com.galteto.control.events;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public class PurchasesUpdatedEvent {
    private final BillingResult billingResult;
    private final List<Purchase> purchases;

    public PurchasesUpdatedEvent(BillingResult billingResult, List<Purchase> purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }
}
