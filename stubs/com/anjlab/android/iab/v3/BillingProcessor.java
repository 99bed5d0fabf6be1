package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the in-app billing library: the store's billing service is not to be had here. It
 * lists the app's subscriptions from a price list of its own and answers unpaid: a purchase never
 * completes, and nothing is subscribed unless a test adds it to {@link #subscribed}.
 */
public class BillingProcessor {

    /** Reported for every purchase, since no billing service can take one here. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** The product ids that count as subscribed; only tests add to it. */
    public static final Set<String> subscribed = new HashSet<>();

    static final Map<String, Double> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("subscribe_week", 1.99);
        PRICES.put("subscribe_month", 4.99);
        PRICES.put("subscribe_year", 29.99);
        PRICES.put("subscribe_year_trial", 19.99);
    }

    public final IBillingHandler handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Reports onBillingInitialized on the main thread, as the service connection does. */
    public void initialize() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingInitialized();
            }
        });
    }

    public void loadOwnedPurchasesFromGoogle() {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public List<SkuDetails> getSubscriptionListingDetails(List<String> productIds) {
        List<SkuDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            Double price = PRICES.get(productId);
            if (price != null) {
                details.add(new SkuDetails(productId, price, "USD", String.format(Locale.US, "%.2f USD", price)));
            }
        }
        return details;
    }

    /** A purchase cannot complete here: it reports a billing error on the main thread. */
    public boolean subscribe(Activity activity, final String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingError(BILLING_UNAVAILABLE, new IllegalStateException("Billing is unavailable: " + productId));
            }
        });
        return false;
    }

    public boolean isSubscribed(String productId) {
        return subscribed.contains(productId);
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
