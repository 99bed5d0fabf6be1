package com.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.MyApplication;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.belrovio.R;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does and waits for its background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public interface Condition {
        boolean holds();
    }

    @After
    public void resetStatics() {
        // runs what clicks left queued, such as ButterKnife's re-enabling of clicks
        idle();
        // The application's statics outlive a test; the next start loads its user afresh.
        MyApplication.currentUser = null;
        BillingProcessor.subscribed.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentRoot);
    }
}
