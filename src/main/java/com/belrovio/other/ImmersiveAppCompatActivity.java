/*
 * Sets the immersive flags again whenever the activity resumes and whenever its window gains
 * focus, so the bars are hidden again after a dialog or another window gives focus back.
 * Subclasses can also load a banner ad in one call.
 */
package com.belrovio.other;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Keeps its window in immersive full screen: the system bars stay hidden until swiped in.
 */
public class ImmersiveAppCompatActivity extends AppCompatActivity {

    @Override
    public void onResume() {
        super.onResume();
        hideSystemBars();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemBars();
        }
    }

    public final void hideSystemBars() {
        // The three LAYOUT flags make the content lay out as if the bars were absent, so it does
        // not shift when the user swipes the bars in.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
