package com.galteto.control.models.notification;

public class PaymentNotification extends BaseNotification {

    private String deviceId;
    private String title;
    private String content;
    private String contentForView;
    private String url;
    private String img;
    private String paymentChannel;

    public String getDeviceId() {
        return deviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentForView() {
        return contentForView;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getPresentationGroup() {
        return presentationGroup;
    }
}
