/*
 * Trial offer screen that loads the yearly trial product's price through billingProcessor, shows
 * it, and buys it when a buy view is tapped. It stores its own super-trial flag and logs its own
 * analytics events. onCreate binds the views, switches to fullscreen, starts billing and hides the
 * progress overlay at once. onBillingInitialized then preloads the SKU, and onSkuLoadComplete
 * fills in the price texts. Purchase results reach the billing library through onActivityResult,
 * and onProductPurchased saves the user and finishes; back presses are ignored.
 */
package com.main;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Класс активити, отвечающий за отобраение экрана пробной покупки
 */

public class TrialActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler, PurchaseHelper.SkuLoaderListener {

    @BindView(R.id.flProgressBar)
    public FrameLayout flProgressBar;
    @BindView(R.id.tvAutomaticPay)
    public TextView tvAutomaticPay;
    @BindView(R.id.tvOldPrice)
    public TextView tvOldPrice;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPricePerWeek)
    public TextView tvPricePerWeek;
    public BillingProcessor billingProcessor;
    public boolean skuLoaded = false;

    /**
     * Заполнение данных о товарах, используется при загрузке окна
     */
    public final void preloadTrialSku() {
        ArrayList<String> skuIdList = new ArrayList<>();
        skuIdList.add("subscribe_year_trial");

        PurchaseHelper.preloadSku(billingProcessor, skuIdList, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library consumes its own purchase results; only results it does not
        // recognise are passed to super.
        if (!this.billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingInitialized() {
        preloadTrialSku();
    }

    /**
     * Попытка покупки подписки
     */
    @OnClick({2131230811, 2131230813})
    public void onBuyClicked() {
        PurchaseHelper.buy(this, billingProcessor, "subscribe_year_trial");

        FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_CLICKBUY_2);
    }

    /**
     * Действие по закрытию экрана
     */
    @OnClick(R.id.ibClose)
    public void onCloseClicked() {
        FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_CLOSE_2);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trial);
        ButterKnife.bind(this);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        billingProcessor = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        billingProcessor.initialize();

        // The overlay is hidden straight away, so the price texts show their layout values until
        // the SKU load completes.
        flProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {


        if ("subscribe_year_trial".equals(productId)) {
            MyApplication.getCurrentUser().setSuperTrialBuy(true);
        }

        // The user is saved and the success event logged for any purchased product; only the trial
        // id sets the super-trial flag.
        MyApplication.getCurrentUser().save();


        FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_SUCCESS_BUY_2);

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_OPEN_2);
    }

    @Override
    public void onSkuLoadComplete(List<SkuDetails> list) {
        skuLoaded = true;

        //установка цены и значка валюты
        for (SkuDetails it : list) {


            // Matching is case-insensitive, and other products are ignored.
            if ("subscribe_year_trial".equalsIgnoreCase(it.productId)) {
                //обновление цен по стране
                tvPrice.setText(PurchaseHelper.getItemsPriceString(it) + " " + getResources().getString(R.string.annually));

                // The crossed-out old price treats the real price as 75% of it: 39.99 * 100 / 75
                // gives 53.32.
                tvOldPrice.setText(String.format("%.2f",    PurchaseHelper.getItemsPrice(it)*100/75) + " " +
                        PurchaseHelper.getItemCurrency(it)+ " "
                        +getResources().getString(R.string.annually));

                tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                // The weekly figure is the yearly price over 52, formatted in the default locale:
                // 39.99 gives 0.77.
                tvPricePerWeek.setText(String.format("%.2f",PurchaseHelper.getItemsPrice(it)/52)+ " " +
                        PurchaseHelper.getItemCurrency(it)+ " "
                        +MyApplication.getContext().getResources().getString(R.string.weekly));

                // Unlike the old and weekly prices, the current price here and in tvPrice comes
                // from the ready-made price string.
                tvAutomaticPay.setText(getResources().getText(R.string.after_trial) + " " +
                        PurchaseHelper.getItemsPriceString(it) +
                        getResources().getString(R.string.slash_year) + " " +
                        getResources().getString(R.string.automatically) + "\n" +
                        getResources().getString(R.string.every_year_auto));
            }
        }

        flProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSkuLoadFailed(Exception e) {
        // Only a toast is shown; the texts keep their layout values and the load is not retried.
        Toast.makeText(this, "Error internet connection", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBackPressed() {
        // кнопка «назад» игнорируется
    }

}
