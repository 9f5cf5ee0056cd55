package com.galteto.control.events;

public class AnalyticsEvent {
    private final String name;
    private final String value;

    private AnalyticsEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static AnalyticsEvent addToCart() {
        return new AnalyticsEvent("add_to_cart", null);
    }

    public static AnalyticsEvent startCheckout(String sku) {
        return new AnalyticsEvent("begin_checkout", sku);
    }
}
