package com.galteto.control.models.notification;

public class RequestPurchaseNotification extends BaseNotification {

    private String deviceId;
    private String title;
    private String content;
    private String productCode;

    public String getDeviceId() {
        return deviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getProductCode() {
        return productCode;
    }

    public static String getTYPE() {
        return "PRODUCT_PURCHASE_REQUEST";
    }
}
