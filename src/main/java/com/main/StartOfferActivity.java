/*
 * Subscription offer screen that loads the price of the yearly trial product and lets the user
 * either buy it or close the screen. onCreate binds the views and creates and initializes the
 * shared billingProcessor. Its onBillingInitialized callback triggers the SKU preload, and
 * onSkuLoadComplete then fills the price texts and hides the progress overlay. Both buy and close
 * mark the offer as shown and save the user before acting; a completed purchase sets the
 * offer-bought flag and finishes the activity. Back presses are ignored, so the screen closes only
 * through the close button or a purchase.
 */
package com.main;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Экран покупки подписки
 */

public class StartOfferActivity extends NoStatusBarActivity implements BillingProcessor.IBillingHandler, PurchaseHelper.SkuLoaderListener
{
    @BindView(R.id.flProgressBar)
    public FrameLayout flProgressBar;
    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.ivCheck1)
    public ImageView ivCheck1;
    @BindView(R.id.ivCheck2)
    public ImageView ivCheck2;
    @BindView(R.id.ivCheck3)
    public ImageView ivCheck3;
    @BindView(R.id.ivCheck4)
    public ImageView ivCheck4;
    @BindView(R.id.tvAutomaticPay)
    public TextView tvAutomaticPay;
    @BindView(R.id.tvOldPrice)
    public TextView tvOldPrice;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPricePerweek)
    public TextView tvPricePerweek;

    /**
     * Created in onCreate and used by both the SKU preload and buy; billing callbacks arrive on
     * this activity as its handler.
     */
    public BillingProcessor billingProcessor;

    /**
     * Стилизация
     */
    public final void applyViewStyles()
    {
        ibClose.setColorFilter(Color.WHITE);
        ivCheck1.setColorFilter(Color.BLACK);
        ivCheck2.setColorFilter(Color.BLACK);
        ivCheck3.setColorFilter(Color.BLACK);
        ivCheck4.setColorFilter(Color.BLACK);

        // OR keeps the existing paint flags while adding strike-through, so repeating it in
        // onSkuLoadComplete has no further effect.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Предзагрузка сведений о продукте
     */
    public final void preloadTrialSku()
    {
        ArrayList<String> skuIdList = new ArrayList<>();
        skuIdList.add("subscribe_year_trial");

        // Runs only after billing is initialized, which is why it is called from
        // onBillingInitialized rather than from onCreate.
        PurchaseHelper.preloadSku(billingProcessor, skuIdList, this);
    }

    @Override
    public void onBillingInitialized() {

        preloadTrialSku();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored()
    {

    }

    @Override
    public void onBackPressed()
    {
        // кнопка «назад» игнорируется
    }

    @OnClick({2131230943, 2131230944})
    public void onBuyClicked()
    {
        //отметить что показ экрана прошел успешно
        MyApplication.getCurrentUser().setStartOfferShow(true);
        // The shown flag is saved before the purchase starts, so it stays set even if the purchase
        // is then cancelled.
        MyApplication.getCurrentUser().save();


        PurchaseHelper.buy(this, billingProcessor, "subscribe_year_trial");

        FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_CLICKBUY_0);
    }

    @OnClick(R.id.ibClose)
    public void onCloseClicked()
    {
        //отметить что показ экрана прошел успешно
        MyApplication.getCurrentUser().setStartOfferShow(true);
        MyApplication.getCurrentUser().save();

        FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_CLOSE_0);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_offer);
        ButterKnife.bind(this);

        billingProcessor = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        billingProcessor.initialize();

        applyViewStyles();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details)
    {
        //если продукт покупки
        if ("subscribe_year_trial".equals(productId))
        {
            MyApplication.getCurrentUser().setOfferBuy(true);

            FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_SUCCESS_BUY_0);
        }

        // The user is saved and the screen closed for any product id; only the trial id sets the
        // offer-bought flag and logs the success event.
        MyApplication.getCurrentUser().save();

        finish();
    }

    @Override
    public void onResume()
    {
        FlurryAnalytics.sendEvent(AnalyticsEvent.TRIAL_OFFER_SCREEN_OPEN_0);

        super.onResume();
    }

    @Override
    public void onSkuLoadComplete(List<SkuDetails> list)
    {
        //установка цены и значка валюты
        for(SkuDetails it: list)
        {

            // Product ids are compared case-insensitively, and entries for other products are
            // skipped. The crossed-out old price is the real price times 1.25 with the currency in
            // lower case: 39.99 becomes 49.99.
            if (it.productId.equalsIgnoreCase("subscribe_year_trial"))
            {
                //обновление цен по стране
                tvOldPrice.setText(String.format("%.2f", (PurchaseHelper.getItemsPrice(it) * 1.25f)) + " " +
                		PurchaseHelper.getItemCurrency(it).toLowerCase() + " "
                		+ getResources().getString(R.string.annually));

                tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

                // %.2f formats in the default locale, so the decimal separator may be a comma;
                // here the currency keeps its original case.
                tvPrice.setText(String.format("%.2f",PurchaseHelper.getItemsPrice(it))+ " " +
		                PurchaseHelper.getItemCurrency(it) + " "
		                + getResources().getString(R.string.annually));

                // The weekly price is the yearly price divided by 52: 39.99 / 52 gives 0.77.
                tvPricePerweek.setText(String.format("%.2f",PurchaseHelper.getItemsPrice(it)/52)+ " " +
                        PurchaseHelper.getItemCurrency(it) + " "
                        + getResources().getString(R.string.weekly));

                // Here the raw price value is joined into the text without %.2f formatting, unlike
                // the other price fields.
                tvAutomaticPay.setText(getResources().getText(R.string.after_trial)+ " " +
                        PurchaseHelper.getItemsPrice(it)+ " " +
                        PurchaseHelper.getItemCurrency(it) +
                        getResources().getString(R.string.slash_year) + " " +
                        getResources().getString(R.string.automatically) + "\n" +
                        getResources().getString(R.string.every_year_auto));
            }
        }


        // The overlay is hidden after the loop even if no entry matched, in which case the price
        // texts keep their layout values.
        flProgressBar.setVisibility(View.GONE);
    }

    /**
     * flProgressBar is not hidden on this path, and no message is shown.
     */
    @Override
    public void onSkuLoadFailed(Exception e)
    {

    }
}
