/*
 * Forwards every touch on its view to PromoActivity.onSuperTouch; the boolean returned tells
 * Android whether the touch was consumed.
 */
package com.main;

import android.view.MotionEvent;
import android.view.View;

public class PromoSuperTouchListener implements View.OnTouchListener
{
    private final PromoActivity promoActivity;
    
    public PromoSuperTouchListener(final PromoActivity promoActivity) {
        this.promoActivity = promoActivity;
    }
    
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return this.promoActivity.onSuperTouch(v, event);
    }
}
