/*
 * Forwards every touch on its view to PromoActivity.onBasicTouch; the boolean returned tells
 * Android whether the touch was consumed.
 */
package com.main;

import android.view.MotionEvent;
import android.view.View;

public class PromoBasicTouchListener implements View.OnTouchListener
{
    private final PromoActivity promoActivity;
    
    public PromoBasicTouchListener(final PromoActivity promoActivity) {
        this.promoActivity = promoActivity;
    }
    
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return this.promoActivity.onBasicTouch(v, event);
    }
}
