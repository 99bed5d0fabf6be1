/*
 * Binds TrialActivity's five text and overlay fields and attaches debounced click listeners. The
 * two buy views go to onBuyClicked and ibClose goes to onCloseClicked. The one-argument
 * constructor roots the lookups at the window's decor view. view7f08005b, view7f08005d and
 * view7f0800b1 keep the clicked views so that unbind can detach their listeners.
 */
package com.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.R;

public class TrialActivity_ViewBinding implements Unbinder {
  private TrialActivity target;

  private View view7f08005b;
  private View view7f08005d;
  private View view7f0800b1;

  @UiThread
  public TrialActivity_ViewBinding(TrialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialActivity_ViewBinding(final TrialActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view has another
    // type.
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    target.tvAutomaticPay = Utils.findRequiredViewAsType(source, R.id.tvAutomaticPay, "field 'tvAutomaticPay'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvPricePerWeek, "field 'tvPricePerWeek'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131230811, "method 'onBuyClicked'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131230813, "method 'onBuyClicked'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    // Here ibClose is only a click target; TrialActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.ibClose, "method 'onCloseClicked'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrialActivity target = this.target;
    // unbind may run only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flProgressBar = null;
    target.tvAutomaticPay = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvPricePerWeek = null;

    // Removing the listeners stops taps on retained views from reaching a finished activity.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
