/*
 * Runs the subscription purchase screen. onCreate sets a fullscreen layout, binds the price labels
 * and starts billing on a worker thread. Once billing is ready, details for the week, month and
 * year products are loaded and fill the labels, and then the progress overlay is hidden. Tapping a
 * plan starts that purchase and logs an analytics event. A completed purchase sets the matching
 * user flag, saves the user and closes the screen. Only the close button leaves the screen, and
 * the user is saved again in onDestroy.
 */
package com.main;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.MyApplication;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belrovio.R;

import java.util.ArrayList;
import java.util.List;

public class ProActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler, PurchaseHelper.SkuLoaderListener {

    public BillingProcessor billingProcessor;
    @BindView(R.id.tvBasic)
    public TextView tvBasic;
    @BindView(R.id.tvBasicPerWeek)
    public TextView tvBasicPerWeek;
    @BindView(R.id.tvOldBasic)
    public TextView tvOldBasic;
    @BindView(R.id.tvOldPremium)
    public TextView tvOldPremium;
    @BindView(R.id.tvOldStart)
    public TextView tvOldStart;
    @BindView(R.id.tvPremium)
    public TextView tvPremium;
    @BindView(R.id.tvPremiumPerWeek)
    public TextView tvPremiumPerWeek;
    @BindView(R.id.tvStart)
    public TextView tvStart;
    /**
     * A progress overlay found with findViewById. It is hidden only in onSkuLoadComplete, so it
     * stays up if loading fails.
     */
    public FrameLayout flprogress;

    /**
     * These ids must match the ones checked in onSkuLoadComplete. Results come back to this
     * activity through the SkuLoaderListener callbacks.
     */
    public final void loadSkuDetails() {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("subscribe_week");
        skuList.add("subscribe_month");
        skuList.add("subscribe_year");
        PurchaseHelper.preloadSku(billingProcessor, skuList, this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The billing processor gets the first chance at each activity result. Results it does not
        // handle go to the default handling.
        if (!billingProcessor.handleActivityResult(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
    }

    /**
     * Empty on purpose: back does nothing, so onCloseClicked or a finished purchase are the only
     * ways out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
        loadSkuDetails();
    }

    /**
     * llBasic buys the month plan and llStart the week plan. Any other id, here llPremium, buys
     * the year plan.
     */
    @OnClick({R.id.llBasic, R.id.llPremium, R.id.llStart})
    public void onBuyClicked(View view) {
        int id = view.getId();
        if (id == R.id.llBasic) {
            PurchaseHelper.buy(this, billingProcessor, "subscribe_month");
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLICK_SUBSCR_MONTH_2);
        } else if (id != R.id.llStart) {
            PurchaseHelper.buy(this, billingProcessor, "subscribe_year");
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLICK_SUBSCR_YEAR_2);
        } else {
            PurchaseHelper.buy(this, billingProcessor, "subscribe_week");
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLICK_SUBSCR_WEEK_2);
        }
    }

    @OnClick({R.id.imageView3})
    public void onCloseClicked() {
        FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLOSED_2);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pro_2);
        ButterKnife.bind(this);
        // The billing processor is built off the main thread. Its callbacks then drive loading the
        // product details.
        new Thread(new BillingInitTask()).start();
        flprogress = findViewById(R.id.flprogress);
    }

    @Override
    public void onDestroy() {
        MyApplication.getCurrentUser().save();
        super.onDestroy();
    }

    /**
     * Each branch checks whether the fixed product id contains the purchased id. For example,
     * "subscribe_month" fails the week check and sets the basic flag. With no match, no flag is
     * set, but the user is still saved and the screen closes.
     */
    @Override
    public void onProductPurchased(String str, TransactionDetails transactionDetails) {
        if ("subscribe_week".contains(str)) {
            MyApplication.getCurrentUser().setStartBuy(true);
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_WEEK_2);
        } else if ("subscribe_month".contains(str)) {
            MyApplication.getCurrentUser().setBasicBuy(true);
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_MONTH_2);
        } else if ("subscribe_year".contains(str)) {
            MyApplication.getCurrentUser().setSuperBuy(true);
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_YEAR_2);
        }
        MyApplication.getCurrentUser().save();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_OPENED_2);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    /**
     * For each product, the struck-through old price is the price times 1.2 to two decimals, and
     * the current price is the store's price string. Per-week prices divide the month by 4 and the
     * year by 52. For example, a year at 52.00 shows 62.40 struck through and 1.00 weekly.
     * String.format uses the default locale, so the decimal separator can differ. Unknown product
     * ids are skipped.
     */
    @Override
    public void onSkuLoadComplete(List<SkuDetails> list) {
        for (SkuDetails skuDetails : list) {
            if (skuDetails.productId.equalsIgnoreCase("subscribe_week")) {
                String oldPrice = String.format("%.2f", PurchaseHelper.getItemsPrice(skuDetails) * 1.2f);
                tvOldStart.setText(oldPrice + " " + PurchaseHelper.getItemCurrency(skuDetails) + " " + getResources().getString(R.string.weekly));
                tvOldStart.setPaintFlags(tvOldStart.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvStart.setText(PurchaseHelper.getItemsPriceString(skuDetails) + " " + getResources().getString(R.string.weekly));
            } else if (skuDetails.productId.equalsIgnoreCase("subscribe_month")) {
                String oldPrice = String.format("%.2f", PurchaseHelper.getItemsPrice(skuDetails) * 1.2f);
                tvOldBasic.setText(oldPrice + " " + PurchaseHelper.getItemCurrency(skuDetails) + " " + getResources().getString(R.string.monthly));
                tvOldBasic.setPaintFlags(tvOldBasic.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvBasic.setText(PurchaseHelper.getItemsPriceString(skuDetails) + " " + getResources().getString(R.string.monthly));
                tvBasicPerWeek.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(skuDetails) / 4.0f) + " " + PurchaseHelper.getItemCurrency(skuDetails) + " " + getResources().getString(R.string.weekly));
            } else if (skuDetails.productId.equalsIgnoreCase("subscribe_year")) {
                String oldPrice = String.format("%.2f", PurchaseHelper.getItemsPrice(skuDetails) * 1.2f);
                tvOldPremium.setText(oldPrice + " " + PurchaseHelper.getItemCurrency(skuDetails) + " " + getResources().getString(R.string.annually));
                tvOldPremium.setPaintFlags(tvOldPremium.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPremium.setText(PurchaseHelper.getItemsPriceString(skuDetails) + " " + getResources().getString(R.string.annually));
                tvPremiumPerWeek.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(skuDetails) / 52.0f) + " " + PurchaseHelper.getItemCurrency(skuDetails) + " " + getResources().getString(R.string.weekly));
            }
        }
        // Hidden after the loop even when the list is empty, which leaves the labels as they were.
        flprogress.setVisibility(View.GONE);
    }

    @Override
    public void onSkuLoadFailed(Exception exc) {
    }

    /**
     * Builds and starts the billing processor on a worker thread. The field is set there, and
     * onBillingInitialized then calls loadSkuDetails.
     */
    public class BillingInitTask implements Runnable {
        @Override
        public void run() {
            billingProcessor = new BillingProcessor(
                    ProActivity.this, "YOUR_LICENSE_KEY",
                    ProActivity.this
            );
            billingProcessor.initialize();
        }
    }
}
