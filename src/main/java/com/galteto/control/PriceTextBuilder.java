package com.galteto.control;

import com.galteto.control.models.PaymentMethod;

/** Builds the price text of a payment method ("19.99 PLN") from its amount in the smallest unit. */
public final class PriceTextBuilder {
    private static final String CURRENCY = "PLN";

    private PriceTextBuilder() {
    }

    /** Appends the whole part and the separator; returns the two-digit fraction still to append. */
    public static String appendAmount(PaymentMethod paymentMethod, long divisor, StringBuilder builder, String separator, long modulus) {
        long amount = paymentMethod.getAmount();
        builder.append(amount / divisor);
        builder.append(separator);
        return String.format(java.util.Locale.US, "%02d", amount % modulus);
    }

    public static String finishPrice(StringBuilder builder, String fraction, String separator, PaymentMethod paymentMethod) {
        builder.append(fraction);
        builder.append(separator);
        builder.append(CURRENCY);
        return builder.toString();
    }
}
