package com.anjlab.android.iab.v3;

/**
 * Stand-in for the billing library's product listing entry: the id, price, currency and price
 * text that the billing stand-in's price list gives.
 */
public class SkuDetails {

    public final String productId;
    public final Double priceValue;
    public final String currency;
    public final String priceText;

    public SkuDetails(String productId, Double priceValue, String currency, String priceText) {
        this.productId = productId;
        this.priceValue = priceValue;
        this.currency = currency;
        this.priceText = priceText;
    }
}
