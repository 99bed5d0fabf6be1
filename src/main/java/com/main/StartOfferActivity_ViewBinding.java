/*
 * Wires StartOfferActivity's view fields and click handlers to views under a root view, and tears
 * them down on unbind. The one-argument constructor uses the window's decor view as that root, so
 * it must run after setContentView. The close view and the two buy views get debouncing listeners
 * that call back into the activity. view7f0800b1, view7f0800df and view7f0800e0 keep those views
 * so that unbind can detach their listeners.
 */
package com.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.R;

public class StartOfferActivity_ViewBinding implements Unbinder {
  private StartOfferActivity target;

  private View view7f0800b1;
  private View view7f0800df;
  private View view7f0800e0;

  @UiThread
  public StartOfferActivity_ViewBinding(StartOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartOfferActivity_ViewBinding(final StartOfferActivity target, View source) {
    this.target = target;

    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    View view;
    // ibClose is both a field and a click target, so it is found once, cast for the field and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onCloseClicked'");
    target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    view7f0800b1 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so onCloseClicked is not called twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.ivCheck1, "field 'ivCheck1'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.ivCheck2, "field 'ivCheck2'", ImageView.class);
    target.ivCheck3 = Utils.findRequiredViewAsType(source, R.id.ivCheck3, "field 'ivCheck3'", ImageView.class);
    target.ivCheck4 = Utils.findRequiredViewAsType(source, R.id.ivCheck4, "field 'ivCheck4'", ImageView.class);
    target.tvAutomaticPay = Utils.findRequiredViewAsType(source, R.id.tvAutomaticPay, "field 'tvAutomaticPay'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPricePerweek = Utils.findRequiredViewAsType(source, R.id.tvPricePerweek, "field 'tvPricePerweek'", TextView.class);
    // Both buy views call the same onBuyClicked; they are method targets only, not fields.
    view = Utils.findRequiredView(source, 2131230943, "method 'onBuyClicked'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131230944, "method 'onBuyClicked'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StartOfferActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flProgressBar = null;
    target.ibClose = null;
    target.ivCheck1 = null;
    target.ivCheck2 = null;
    target.ivCheck3 = null;
    target.ivCheck4 = null;
    target.tvAutomaticPay = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvPricePerweek = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
  }
}
