package com.galteto.control.models.billing;

import java.util.Map;

public class Subscription {

    private String orderId;
    private String packageName;
    private String subscriptionId;
    private String purchaseToken;
    private Map<String,String> metaData;

    public Subscription(String orderId, String packageName, String subscriptionId, String purchaseToken) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
    }

    public void setMetaData(Map<String,String> metaData) {
        this.metaData = metaData;
    }
}
