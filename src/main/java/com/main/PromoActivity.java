/*
 * Shows a subscription offer screen with three plans (week, month, year) and sells them through
 * BillingProcessor. onCreate binds the views and starts the billing processor. Once billing
 * reports ready, loadSkus asks PurchaseHelper for product details, and onSkuLoadComplete fills in
 * current and struck-through prices. A card tap starts a purchase for its product ID, and
 * onActivityResult passes the purchase flow's result back to the processor. onProductPurchased
 * then marks the plan on the current user, saves the user and closes the screen. The same three
 * product ID strings must match across the buy calls, loadSkus, onSkuLoadComplete and
 * onProductPurchased.
 */
package com.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

public class PromoActivity extends NoStatusBarActivity implements BillingProcessor.IBillingHandler, PurchaseHelper.SkuLoaderListener {

    /**
     * Created in onCreate and shared by the three buy handlers and onActivityResult, so it is only
     * usable after onCreate has run.
     */
    public BillingProcessor billingProcessor;

    @BindView(R.id.flProgressBar)
    public FrameLayout flProgressBar;

    @BindView(R.id.ibClose)
    public ImageButton ibClose;

    @BindView(R.id.cvStart)
    public CardView cvStart;
    @BindView(R.id.cvBasic)
    public CardView cvBasic;
    @BindView(R.id.cvSuper)
    public CardView cvSuper;
    @BindView(R.id.tvBasicPricePerWeek)
    public TextView tvBasicPricePerWeek;
    /**
     * Despite its name, onSkuLoadComplete writes the monthly product's full price here, with a
     * per-month suffix.
     */
    @BindView(R.id.tvBasicPriceAnnualy)
    public TextView tvBasicPriceAnnualy;
    @BindView(R.id.tvStartPricePerWeek)
    public TextView tvStartPricePerWeek;
    @BindView(R.id.tvStartPricePerWeekOld)
    public TextView tvStartPricePerWeekOld;
    @BindView(R.id.tvBasicPriceOld)
    public TextView tvBasicPriceOld;
    @BindView(R.id.tvSuperPricePerWeek)
    public TextView tvSuperPricePerWeek;
    @BindView(R.id.tvSuperPriceAnnualy)
    public TextView tvSuperPriceAnnualy;
    @BindView(R.id.tvSuperPriceOld)
    public TextView tvSuperPriceOld;
    /**
     * Overlays that the touch handlers below show while a card is held down, as pressed-state
     * feedback.
     */
    @BindView(R.id.flStartPressed)
    public FrameLayout flStartPressed;
    @BindView(R.id.flBasicPressed)
    public FrameLayout flBasicPressed;
    @BindView(R.id.flSuperPressed)
    public FrameLayout flSuperPressed;

    /**
     * Shows the overlay on ACTION_DOWN and hides it on ACTION_UP; other actions, such as
     * ACTION_MOVE, leave it unchanged.
     */
    public boolean onSuperTouch(View v, MotionEvent event) {
        int what = event.getAction();
        if (what == MotionEvent.ACTION_DOWN) {
            flSuperPressed.setVisibility(View.VISIBLE);
        } else if (what == MotionEvent.ACTION_UP) {
            flSuperPressed.setVisibility(View.GONE);
        }
        // Returning false marks the event as not consumed, so the card can still go on to handle
        // it as a click and start the purchase.
        return false;
    }

    public boolean onBasicTouch(View v, MotionEvent event) {
        int what = event.getAction();
        if (what == MotionEvent.ACTION_DOWN) {
            flBasicPressed.setVisibility(View.VISIBLE);
        } else if (what == MotionEvent.ACTION_UP) {
            flBasicPressed.setVisibility(View.GONE);
        }
        return false;
    }

    public boolean onStartTouch(View v, MotionEvent event) {
        int what = event.getAction();

        if (what == MotionEvent.ACTION_DOWN) {
            flStartPressed.setVisibility(View.VISIBLE);
        } else if (what == MotionEvent.ACTION_UP) {
            flStartPressed.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Tints the close icon white and gives each card a touch listener built with this activity;
     * the cards' click bindings stay in place beside these listeners.
     */
    public final void setupTouchListeners() {
        ibClose.setColorFilter(Color.WHITE);
        cvStart.setOnTouchListener(new PromoStartTouchListener(PromoActivity.this));
        cvBasic.setOnTouchListener(new PromoBasicTouchListener(PromoActivity.this));
        cvSuper.setOnTouchListener(new PromoSuperTouchListener(PromoActivity.this));
    }

    @OnClick(R.id.ibClose)
    public void onCloseClicked() {
        // The analytics event is sent before finish so the close is recorded even though the
        // screen goes away at once.
        FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLOSED_0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // Must run before any bound field is used, since the fields below stay null until binding
        // fills them.
        ButterKnife.bind(this);

        flProgressBar.setVisibility(View.GONE);

        billingProcessor = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
        // Initialization finishes later through onBillingInitialized, which is where the SKU
        // prices get loaded.
        billingProcessor.initialize();

        setupTouchListeners();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the purchase flow also counts as an open.
        FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_OPENED_0);
    }

    @OnClick(R.id.cvStart)
    public void onStartClicked() {
        FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLICK_SUBSCR_WEEK_0);
        // Each plan maps to one product ID; changing an ID here means changing it in loadSkus,
        // onSkuLoadComplete and onProductPurchased as well.
        PurchaseHelper.buy(this, billingProcessor, "subscribe_week");
    }

    @OnClick(R.id.cvBasic)
    public void onBasicClicked() {
        FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLICK_SUBSCR_MONTH_0);
        PurchaseHelper.buy(this, billingProcessor, "subscribe_month");
    }

    @OnClick(R.id.cvSuper)
    public void onSuperClicked() {
        FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_CLICK_SUBSCR_YEAR_0);
        PurchaseHelper.buy(this, billingProcessor, "subscribe_year");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first look at every result, and only results it does not
        // claim reach the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The body is empty, so the back key does nothing; the screen closes only through the close
     * button or after a purchase.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onBillingInitialized() {
        loadSkus();
    }

    /**
     * Sets the plan flag that matches productId. An ID matching none of the three still reaches
     * save and finish, so the screen closes without any flag being set.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        if ("subscribe_week".equals(productId)) {
            MyApplication.getCurrentUser().setStartBuy(true);
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_WEEK_0);
        } else if ("subscribe_month".equals(productId)) {
            MyApplication.getCurrentUser().setBasicBuy(true);
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_MONTH_0);
        } else if ("subscribe_year".equals(productId)) {
            FlurryAnalytics.sendEvent(AnalyticsEvent.PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_YEAR_0);
            MyApplication.getCurrentUser().setSuperBuy(true);
        }

        // Saved once after the branch, so whichever flag was set is stored in a single write
        // before the screen closes.
        MyApplication.getCurrentUser().save();
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    /**
     * Builds the list of the three product IDs and turns on strike-through for the old-price
     * labels. It then asks PurchaseHelper to fetch details, passing itself as the listener, so the
     * results come back through onSkuLoadComplete or onSkuLoadFailed.
     */
    public final void loadSkus() {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("subscribe_week");
        skuList.add("subscribe_month");
        skuList.add("subscribe_year");

        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps whatever paint flags the label already has.
        tvStartPricePerWeekOld.setPaintFlags(tvStartPricePerWeekOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBasicPriceOld.setPaintFlags(tvBasicPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSuperPriceOld.setPaintFlags(tvSuperPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        PurchaseHelper.preloadSku(billingProcessor, skuList, this);
    }

    /**
     * Matches each returned product case-insensitively and writes its price with two decimals, a
     * space, the lowercased currency and a period suffix. For example, a weekly price of 9.99
     * gives an old price of 9.99 × 1.2 = 11.988, shown as "11.99". Products with other IDs are
     * skipped, and labels for products missing from the list keep their layout text. String.format
     * uses the default locale, so the decimal separator can be a comma.
     */
    @Override
    public void onSkuLoadComplete(List<SkuDetails> skus) {
        for (SkuDetails details : skus) {
            // The crossed-out "old" price is shown 20% above the real one
            if (details.productId.equalsIgnoreCase("subscribe_week")) {
                tvStartPricePerWeekOld.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details) * 1.2f) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_week));
                tvStartPricePerWeek.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details)) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_week));
            } else if (details.productId.equalsIgnoreCase("subscribe_month")) {
                tvBasicPriceOld.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details) * 1.2f) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_month));
                tvBasicPriceAnnualy.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details)) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_month));
                // The per-week figure treats a month as four weeks: 9.99 / 4 = 2.4975, shown as
                // "2.50".
                tvBasicPricePerWeek.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details) / 4f) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_week));

            } else if (details.productId.equalsIgnoreCase("subscribe_year")) {
                tvSuperPriceOld.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details) * 1.2f) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_year));
                tvSuperPriceAnnualy.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details)) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_year));
                // The per-week figure divides the year by 52 weeks: 49.99 / 52 ≈ 0.9613, shown as
                // "0.96".
                tvSuperPricePerWeek.setText(String.format("%.2f", PurchaseHelper.getItemsPrice(details) / 52f) + " " + PurchaseHelper.getItemCurrency(details).toLowerCase() + getResources().getString(R.string.slash_week));
            }
        }
        // Hidden only after the loop, so every label has been updated before the progress overlay
        // goes away.
        flProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSkuLoadFailed(Exception ex) {
    }
}
