/*
 * Drives the main screen end to end: the tab buttons swap the page in the fragment root and
 * recolor the tab backgrounds and the large picture. The user's session counter survives a
 * simulated process restart, and the snackbar helper puts its text into the window's view tree.
 * Colors are checked by reading the top-left pixel of a bitmap. The picture may change after the
 * click has been handled, so assertPicture polls with waitFor instead of asserting at once.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MyApplication;
import com.belrovio.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics makes bitmaps hold real pixels, which getPixel needs for the color checks.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnSpellingAndSwitchesTabs() throws Exception {
        final MainActivity activity = startApp();
        assertTrue(page(activity) instanceof SpellingFragment);
        // The active spelling tab is blue, and the picture shows its matching light tint.
        assertBackground(activity, R.id.bg_spell, 0xFF64B5F6);
        assertPicture(activity, 0xFFE3F2FD);

        activity.ibPronunciation.performClick();
        idle();
        assertTrue(page(activity) instanceof PronunciationFragment);
        assertBackground(activity, R.id.bg_pronunce, 0xFF81C784);
        // The tab left behind returns to grey 0xFFE0E0E0.
        assertBackground(activity, R.id.bg_spell, 0xFFE0E0E0);
        assertPicture(activity, 0xFFE8F5E9);

        activity.ibWriting.performClick();
        idle();
        assertTrue(page(activity) instanceof WritingFragment);
        assertBackground(activity, R.id.bg_write, 0xFFFFB74D);
        assertBackground(activity, R.id.bg_pronunce, 0xFFE0E0E0);
        assertPicture(activity, 0xFFFFF3E0);

        // the dictionary loads in the background
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Polled because the searcher fills on a background thread; searching earlier
                // would fail.
                return activity.searcher.isInitialized();
            }
        });
        assertTrue(activity.searcher.search("hello").isFound());
    }

    @Test
    public void countsSessionsAndKeepsInstallTime() throws Exception {
        User first = new User();
        // The first load from empty storage counts session 1 and stamps a nonzero install time.
        first.load();
        assertEquals(1, first.getSessionAmount());
        assertTrue(first.getInstallTime() > 0);

        // a second process start: a new user object is loaded from what was saved
        MyApplication.currentUser = null;
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        User second = new User();
        second.load();
        assertEquals(2, second.getSessionAmount());
        // The install time is kept from the first start, not stamped again.
        assertEquals(first.getInstallTime(), second.getInstallTime());
    }

    @Test
    public void snackbarShowsText() {
        MainActivity activity = startApp();
        SnackbarUtils.show(activity.flFragmentRoot, "Saved");
        idle();
        assertNotNull(findText(activity.getWindow().getDecorView(), "Saved"));
    }

    /**
     * Searches the tree depth first and returns the first TextView whose whole text equals the
     * given string, or null if there is none.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void assertBackground(MainActivity activity, int id, int color) {
        Drawable background = activity.findViewById(id).getBackground();
        // Assumes the background is a BitmapDrawable; any other drawable makes the cast throw.
        assertEquals(color, ((BitmapDrawable) background).getBitmap().getPixel(0, 0));
    }

    static void assertPicture(MainActivity activity, final int color) throws Exception {
        final ImageView picture = activity.findViewById(R.id.bg_main);
        // Returns false until the picture holds a bitmap whose corner pixel has the expected
        // color; waitFor fails the test if this never happens.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Drawable drawable = picture.getDrawable();
                if (!(drawable instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                return bitmap.getPixel(0, 0) == color;
            }
        });
    }
}
