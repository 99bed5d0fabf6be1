/*
 * Covers the paid-offer screens and when they open. The prize button, start count, install age and
 * saved purchase flags decide which screen the main activity starts. Each screen shows prices once
 * product details load in the background, so tests wait for a price field to fill before
 * asserting. recording wraps a billing processor to log the product ids a screen asks for, and
 * startedScreens drains the activity's queue of started screens, so it must run before the action
 * whose screens a test checks. The base class clears the billing stub's subscriptions after each
 * test.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.MyApplication;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubscriptionTest extends AppTestBase {

    /**
     * Milliseconds in one day.
     */
    static final long DAY = 86400000L;

    /** A billing processor that records the products that a screen asks it to subscribe to. */
    static BillingProcessor recording(Activity screen, BillingProcessor.IBillingHandler handler, final List<String> requested) {
        // Overrides only subscribe: each product id is logged and the call then goes to the real
        // subscribe, so the screen's handling of the answer still runs.
        return new BillingProcessor(screen, "YOUR_LICENSE_KEY", handler) {
            @Override
            public boolean subscribe(Activity activity, String productId) {
                requested.add(productId);
                return super.subscribe(activity, productId);
            }
        };
    }

    static List<String> startedScreens(Activity activity) {
        List<String> started = new ArrayList<>();
        Intent intent;
        // Drains the queue, so a later call sees only the screens started after this one.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // the storage permission request has no component
            if (intent.getComponent() != null) {
                // Drops the package prefix, leaving simple names such as "TrialActivity" for the
                // string checks.
                started.add(intent.getComponent().getClassName().replace("com.main.", ""));
            }
        }
        return started;
    }

    /**
     * Waits until the given field shows any text; tests pass a price field that fills after the
     * product details load.
     */
    static void waitForText(final TextView view) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return view.getText().length() > 0;
            }
        });
    }

    static User saved() {
        return SettingsTest.saved();
    }

    @Test
    public void prizeOpensScreenThatShowsPricesAndBuys() throws Exception {
        MainActivity main = startApp();
        // Clears the screens started at launch, so the next started intent comes from the prize
        // click.
        startedScreens(main);
        main.ibPrize.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the screen from the very intent the main activity started.
        ProActivity screen = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        waitForText(screen.tvPremiumPerWeek);
        assertEquals("1.99 USD weekly", screen.tvStart.getText().toString());
        assertEquals("2.39 USD weekly", screen.tvOldStart.getText().toString());
        assertEquals("4.99 USD monthly", screen.tvBasic.getText().toString());
        // Weekly figures sit beside the plan prices; for example, the trial's 19.99 a year over 52
        // weeks is about 0.38.
        assertEquals("1.25 USD weekly", screen.tvBasicPerWeek.getText().toString());
        assertEquals("35.99 USD annually", screen.tvOldPremium.getText().toString());
        assertEquals("0.58 USD weekly", screen.tvPremiumPerWeek.getText().toString());
        // The progress overlay is hidden once the prices are shown.
        assertEquals(View.GONE, screen.flprogress.getVisibility());

        List<String> requested = new ArrayList<>();
        // Replaces the screen's processor with the recording one, with the screen as its own
        // billing handler.
        screen.billingProcessor = recording(screen, screen, requested);
        screen.findViewById(com.belrovio.R.id.llBasic).performClick();
        idle();
        screen.findViewById(com.belrovio.R.id.llPremium).performClick();
        idle();
        // llBasic asks for the monthly product and llPremium for the yearly one.
        assertEquals("[subscribe_month, subscribe_year]", requested.toString());
        // billing answers unpaid: nothing is bought and the screen stays
        assertFalse(PurchaseHelper.isSubscriber());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // A billing purchase callback saves basicBuy for the monthly product and closes the
        // screen.
        screen.onProductPurchased("subscribe_month", null);
        assertTrue(saved().basicBuy);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void promoShowsPricesPressedCardsAndCloses() throws Exception {
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class).setup().get();
        waitForText(promo.tvSuperPricePerWeek);
        assertEquals("1.99 usd/week", promo.tvStartPricePerWeek.getText().toString());
        assertEquals("5.99 usd/month", promo.tvBasicPriceOld.getText().toString());
        assertEquals("1.25 usd/week", promo.tvBasicPricePerWeek.getText().toString());
        assertEquals("29.99 usd/year", promo.tvSuperPriceAnnualy.getText().toString());

        long now = SystemClock.uptimeMillis();
        // Touch down at (5, 5) inside the card shows its pressed overlay, and touch up hides it
        // again.
        promo.cvStart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, promo.flStartPressed.getVisibility());
        promo.cvStart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, promo.flStartPressed.getVisibility());

        promo.ibClose.performClick();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void trialScreensShowTrialPrice() throws Exception {
        TrialActivity trial = Robolectric.buildActivity(TrialActivity.class).setup().get();
        waitForText(trial.tvAutomaticPay);
        assertEquals("19.99 USD annually", trial.tvPrice.getText().toString());
        assertEquals("26.65 USD annually", trial.tvOldPrice.getText().toString());
        assertEquals("0.38 USD weekly", trial.tvPricePerWeek.getText().toString());
        assertTrue(trial.tvAutomaticPay.getText().toString().startsWith("After the free trial: 19.99 USD/year"));
        // The trial product's purchase callback saves superTrialBuy.
        trial.onProductPurchased("subscribe_year_trial", null);
        assertTrue(saved().superTrialBuy);

        StartOfferActivity offer = Robolectric.buildActivity(StartOfferActivity.class).setup().get();
        waitForText(offer.tvPrice);
        assertEquals("24.99 usd annually", offer.tvOldPrice.getText().toString());
        assertEquals("0.38 USD weekly", offer.tvPricePerweek.getText().toString());
    }

    @Test
    public void failedListingSaysSoOnTrialScreen() throws Exception {
        TrialActivity trial = Robolectric.buildActivity(TrialActivity.class).setup().get();
        // A processor whose listing call throws, standing in for a lost connection.
        BillingProcessor offline = new BillingProcessor(trial, "YOUR_GOOGLE_PLAY_LICENSE_KEY", trial) {
            @Override
            public List<SkuDetails> getSubscriptionListingDetails(List<String> productIds) {
                throw new IllegalStateException("offline");
            }
        };
        // Preloading with the failing processor must end in the connection toast rather than an
        // uncaught failure; waitFor covers the background work.
        PurchaseHelper.preloadSku(offline, Arrays.asList("subscribe_year_trial"), trial);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "Error internet connection".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void trialOfferOpensAfterOneTwoAndSevenDaysOnceEach() {
        User user = MyApplication.getCurrentUser();
        // The start offer is marked as shown, so each start can only open the trial offer.
        user.setStartOfferShow(true);
        long now = System.currentTimeMillis();
        // each start, the install lies this many half days back
        long[] halfDaysAgo = {0, 3, 3, 5, 5, 15, 15, 60};
        // The saved show count expected after each start: 1.5 days gives the first show, 2.5 the
        // second and 7.5 the third, while 30 days adds none past three.
        int[] shows = {0, 1, 1, 2, 2, 3, 3, 3};
        for (int i = 0; i < shows.length; i++) {
            // Moves the install time back by half days: 3 half days is 1.5 days.
            user.setInstallTime(now - halfDaysAgo[i] * DAY / 2);
            List<String> started = startedScreens(startApp());
            // A screen opens only when the count rises over the previous start; repeated ages
            // check that a second start in the same window opens nothing.
            boolean opens = i > 0 && shows[i] != shows[i - 1];
            assertEquals("start " + i, opens ? "[TrialActivity]" : "[]", started.toString());
            assertEquals(shows[i], saved().getCountOfOfferShows());
        }
    }

    @Test
    public void startOfferOpensAtFirstStartUntilClosedOrBought() {
        // A fresh user's first start opens the start offer.
        assertEquals("[StartOfferActivity]", startedScreens(startApp()).toString());
        StartOfferActivity offer = Robolectric.buildActivity(StartOfferActivity.class).setup().get();
        List<String> requested = new ArrayList<>();
        offer.billingProcessor = recording(offer, offer, requested);
        offer.findViewById(com.belrovio.R.id.llOfferBuy).performClick();
        // The buy area asks billing for the yearly trial product.
        assertEquals("[subscribe_year_trial]", requested.toString());
        assertTrue(saved().isStartOfferShow());
        // With the offer marked shown, a new start opens no offer screen.
        assertEquals("[]", startedScreens(startApp()).toString());

        // Clearing the flag first shows that closing the offer sets it again.
        MyApplication.getCurrentUser().setStartOfferShow(false);
        offer.ibClose.performClick();
        assertTrue(offer.isFinishing());
        assertTrue(saved().isStartOfferShow());
    }

    @Test
    public void subscriptionHeldByBillingHidesPrize() {
        // The billing stub reports the yearly subscription as held at start.
        BillingProcessor.subscribed.add("subscribe_year");
        MainActivity main = startApp();
        // The held yearly product sets superBuy, not basicBuy, and hides the prize button.
        assertTrue(MyApplication.getCurrentUser().superBuy);
        assertFalse(MyApplication.getCurrentUser().basicBuy);
        assertEquals(View.GONE, main.ibPrize.getVisibility());

        BillingProcessor.subscribed.clear();
        // With billing reporting nothing, a saved trial purchase alone still hides the prize.
        MyApplication.getCurrentUser().setSuperTrialBuy(true);
        MainActivity resumed = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        assertEquals(View.GONE, resumed.ibPrize.getVisibility());
    }

    @Test
    public void prizeOpensTheThreeScreensInTurn() throws Exception {
        // Session % 3 picks the screen: session 1 gives ProActivity, 2 gives ProActivityThree, and
        // 3 wraps to PromoActivity.
        String[] screens = {"PromoActivity", "ProActivity", "ProActivityThree"};
        MainActivity main = startApp();
        for (int session = 1; session <= 3; session++) {
            MyApplication.getCurrentUser().setSessionAmount(session);
            PurchaseHelper.openProActivity(main);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals("com.main." + screens[session % 3], intent.getComponent().getClassName());
            // each of them opens on its own layout
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        }
    }
}
