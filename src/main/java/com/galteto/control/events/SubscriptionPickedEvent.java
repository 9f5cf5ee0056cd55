package com.galteto.control.events;

import com.galteto.control.billing.GaltetoSkuDetails;

public class SubscriptionPickedEvent {
    private final GaltetoSkuDetails skuDetails;

    public SubscriptionPickedEvent(GaltetoSkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public GaltetoSkuDetails getSkuDetails() {
        return skuDetails;
    }
}
