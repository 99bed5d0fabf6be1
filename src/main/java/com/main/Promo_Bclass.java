package com.main;

import android.view.MotionEvent;
import android.view.View;

public class Promo_Bclass implements View.OnTouchListener
{
    private final PromoActivity promoActivity;
    
    public Promo_Bclass(final PromoActivity promoActivity) {
        this.promoActivity = promoActivity;
    }
    
    @Override
    public final boolean onTouch(final View v, final MotionEvent obj) {
        return this.promoActivity.onBasicTouch(v, obj);
    }
}
