/*
 * Wraps BillingProcessor subscribe and isSubscribed calls, reads the price fields of SkuDetails,
 * and checks the purchase flags of the current User. preloadSku starts a new thread running
 * SkuLoadTask, which fetches the listings and then posts a single result callback, success or
 * failure, to MyApplication's UI handler. openProActivity picks one of the three screens from the
 * user's session count.
 */
package com.main;

import android.app.Activity;
import android.content.Intent;

import com.MyApplication;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import java.util.List;

/**
 * Subscription helpers shared by the purchase screens.
 */
public class PurchaseHelper {

    /**
     * PromoActivity, ProActivity and ProActivityThree are three versions of one screen; they are
     * shown in turn, one a session.
     */
    public static final Class<?>[] PRO_SCREENS = {PromoActivity.class, ProActivity.class, ProActivityThree.class};

    /**
     * Callbacks run on the thread of MyApplication.getUIHandler(), and each load reports through
     * only one of the two methods.
     */
    public interface SkuLoaderListener {
        void onSkuLoadComplete(List<SkuDetails> skus);

        void onSkuLoadFailed(Exception ex);
    }

    /**
     * Loads the listing of the products off the UI thread and reports it on the UI thread.
     */
    public static void preloadSku(BillingProcessor processor, List<String> productIds, SkuLoaderListener listener) {
        // Every call starts a fresh thread, and nothing here cancels it once started.
        new Thread(new SkuLoadTask(processor, productIds, listener)).start();
    }

    public static float getItemsPrice(SkuDetails details) {
        // floatValue narrows priceValue to a float.
        return details.priceValue.floatValue();
    }

    public static String getItemCurrency(SkuDetails details) {
        return details.currency;
    }

    public static String getItemsPriceString(SkuDetails details) {
        return details.priceText;
    }

    public static void buy(Activity activity, BillingProcessor processor, String productId) {
        processor.subscribe(activity, productId);
    }

    public static boolean isCurrentAvailable(BillingProcessor processor, String productId) {
        return processor.isSubscribed(productId);
    }

    public static boolean isSubscriber() {
        User user = MyApplication.getCurrentUser();
        // True as soon as any one of the five purchase flags is set; it reads the in-memory User,
        // so it reflects the last load or setter call.
        return user.startBuy || user.basicBuy || user.superBuy || user.offerBuy || user.superTrialBuy;
    }

    public static void openProActivity(Activity activity) {
        // For example, sessionAmount 7 gives 7 % 3 = 1, so ProActivity opens; sessions 0, 3, 6
        // open PromoActivity.
        int screen = MyApplication.getCurrentUser().getSessionAmount() % PRO_SCREENS.length;
        activity.startActivity(new Intent(activity, PRO_SCREENS[screen]));
    }

    public static class SkuLoadTask implements Runnable {
        private final BillingProcessor processor;
        private final List<String> productIds;
        private final SkuLoaderListener listener;

        SkuLoadTask(BillingProcessor processor, List<String> productIds, SkuLoaderListener listener) {
            this.processor = processor;
            this.productIds = productIds;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The outcome is chosen inside the try so that one post call below delivers either
            // result.
            Runnable report;
            try {
                // This blocking call runs on the background thread; any exception it throws,
                // including runtime ones, is turned into onSkuLoadFailed.
                final List<SkuDetails> skus = processor.getSubscriptionListingDetails(productIds);
                report = new Runnable() {
                    @Override
                    public void run() {
                        listener.onSkuLoadComplete(skus);
                    }
                };
            } catch (final Exception e) {
                report = new Runnable() {
                    @Override
                    public void run() {
                        listener.onSkuLoadFailed(e);
                    }
                };
            }
            // Posting moves the chosen callback onto the UI handler's thread.
            MyApplication.getUIHandler().post(report);
        }
    }
}
