/*
 * Connects a PromoActivity to its layout. It finds each required view by ID under a root view,
 * stores it in the activity's matching field, and attaches debouncing click listeners that call
 * the activity's card and close handlers. The four clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears every field it set and works only once.
 */
package com.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.R;

public class PromoActivity_ViewBinding implements Unbinder {
  private PromoActivity target;

  /**
   * These four fields hold the three cards and the close button, the only views given click
   * listeners, so unbind can remove those listeners later.
   */
  private View view7f080079;

  private View view7f08007a;

  private View view7f08007b;

  private View view7f0800b1;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public PromoActivity_ViewBinding(PromoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoActivity_ViewBinding(final PromoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in the description when the
    // ID is not found under source, so a layout missing a card fails at bind time instead of
    // later.
    view = Utils.findRequiredView(source, R.id.cvBasic, "field 'cvBasic' and method 'onBasicClicked'");
    target.cvBasic = Utils.castView(view, R.id.cvBasic, "field 'cvBasic'", CardView.class);
    view7f080079 = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled,
    // which keeps a double tap from starting two purchase flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvStart, "field 'cvStart' and method 'onStartClicked'");
    target.cvStart = Utils.castView(view, R.id.cvStart, "field 'cvStart'", CardView.class);
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSuper, "field 'cvSuper' and method 'onSuperClicked'");
    target.cvSuper = Utils.castView(view, R.id.cvSuper, "field 'cvSuper'", CardView.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuperClicked();
      }
    });
    // Views without click handlers are found and cast in a single step, since nothing else has to
    // be attached to them.
    target.flBasicPressed = Utils.findRequiredViewAsType(source, R.id.flBasicPressed, "field 'flBasicPressed'", FrameLayout.class);
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    target.flStartPressed = Utils.findRequiredViewAsType(source, R.id.flStartPressed, "field 'flStartPressed'", FrameLayout.class);
    target.flSuperPressed = Utils.findRequiredViewAsType(source, R.id.flSuperPressed, "field 'flSuperPressed'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onCloseClicked'");
    target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.tvBasicPriceAnnualy = Utils.findRequiredViewAsType(source, R.id.tvBasicPriceAnnualy, "field 'tvBasicPriceAnnualy'", TextView.class);
    target.tvBasicPriceOld = Utils.findRequiredViewAsType(source, R.id.tvBasicPriceOld, "field 'tvBasicPriceOld'", TextView.class);
    target.tvBasicPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvBasicPricePerWeek, "field 'tvBasicPricePerWeek'", TextView.class);
    target.tvStartPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvStartPricePerWeek, "field 'tvStartPricePerWeek'", TextView.class);
    target.tvStartPricePerWeekOld = Utils.findRequiredViewAsType(source, R.id.tvStartPricePerWeekOld, "field 'tvStartPricePerWeekOld'", TextView.class);
    target.tvSuperPriceAnnualy = Utils.findRequiredViewAsType(source, R.id.tvSuperPriceAnnualy, "field 'tvSuperPriceAnnualy'", TextView.class);
    target.tvSuperPriceOld = Utils.findRequiredViewAsType(source, R.id.tvSuperPriceOld, "field 'tvSuperPriceOld'", TextView.class);
    target.tvSuperPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvSuperPricePerWeek, "field 'tvSuperPricePerWeek'", TextView.class);
  }

  /**
   * Clears target first, so a second call fails with IllegalStateException instead of running
   * again. It then nulls every bound field on the activity and removes the four click listeners,
   * so the views stop calling into the activity.
   */
  @Override
  public void unbind() {
    PromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvBasic = null;
    target.cvStart = null;
    target.cvSuper = null;
    target.flBasicPressed = null;
    target.flProgressBar = null;
    target.flStartPressed = null;
    target.flSuperPressed = null;
    target.ibClose = null;
    target.tvBasicPriceAnnualy = null;
    target.tvBasicPriceOld = null;
    target.tvBasicPricePerWeek = null;
    target.tvStartPricePerWeek = null;
    target.tvStartPricePerWeekOld = null;
    target.tvSuperPriceAnnualy = null;
    target.tvSuperPriceOld = null;
    target.tvSuperPricePerWeek = null;

    // Each view's listener is removed before the reference to it is dropped, since nothing else
    // keeps a handle for detaching it.
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
