package com.main;

import android.view.MotionEvent;
import android.view.View;

public class Promo_Aclass implements View.OnTouchListener
{
    private final PromoActivity promoActivity;
    
    public Promo_Aclass(final PromoActivity promoActivity) {
        this.promoActivity = promoActivity;
    }
    
    @Override
    public final boolean onTouch(final View v, final MotionEvent obj) {
        return this.promoActivity.onSuperTouch(v, obj);
    }
}
