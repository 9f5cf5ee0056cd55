package com.galteto.control.models.billing;

import java.util.Map;

public class WatchApp {

    private long purchaseTime;
    private String packageName;
    private String orderId;
    private String productId;
    private String purchaseToken;
    private Map<String,String> metaData;

    public WatchApp(long purchaseTime, String packageName, String orderId, String productId, String purchaseToken) {
        this.purchaseTime = purchaseTime;
        this.packageName = packageName;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public void setMetaData(Map<String,String> metaData) {
        this.metaData = metaData;
    }
}
