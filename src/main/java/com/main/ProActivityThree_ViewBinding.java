/*
 * Connects ProActivityThree to its layout by filling the activity's eight price TextView fields
 * from the view tree. It also wires the back image and the three plan rows to the activity's click
 * handlers. ButterKnife.bind in the activity creates this class by its name. unbind reverses each
 * step, clearing the fields and detaching the listeners, and may run only once.
 */
package com.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.R;

public class ProActivityThree_ViewBinding implements Unbinder  {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private ProActivityThree target;

    /**
     * Views that carry listeners are kept so that unbind can detach them.
     */
    private View view7f0800b0;
    private View view7f0800e8;
    private View view7f0800dd;
    private View view7f0800e7;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public ProActivityThree_ViewBinding(ProActivityThree activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ProActivityThree_ViewBinding(final ProActivityThree target, View source) {
        this.target = target;

        // Throws if the view is missing or has another type; the quoted text names the field in
        // that error.
        target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tvBasic, "field 'tvBasic'", TextView.class);
        target.tvBasicPerWeek = Utils.findRequiredViewAsType(source, R.id.tvBasicPerWeek, "field 'tvBasicPerWeek'", TextView.class);
        target.tvOldBasic = Utils.findRequiredViewAsType(source, R.id.tvOldBasic, "field 'tvOldBasic'", TextView.class);
        target.tvOldPremium = Utils.findRequiredViewAsType(source, R.id.tvOldPremium, "field 'tvOldPremium'", TextView.class);
        target.tvOldStart = Utils.findRequiredViewAsType(source, R.id.tvOldStart, "field 'tvOldStart'", TextView.class);
        target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tvPremium, "field 'tvPremium'", TextView.class);
        target.tvPremiumPerWeek = Utils.findRequiredViewAsType(source, R.id.tvPremiumPerWeek, "field 'tvPremiumPerWeek'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);


        view7f0800b0 = Utils.findRequiredView(source, R.id.imageView3, "method 'onBackClicked'");
        // Debouncing drops a click that follows too soon after one just handled, so a fast double
        // tap does not reach the handler twice.
        view7f0800b0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });

        // All three plan rows share onBuyClicked, which tells them apart by the clicked view's id.
        view7f0800e8 = Utils.findRequiredView(source, R.id.llStart, "method 'onBuyClicked'");
        view7f0800e8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuyClicked(clickedView);
            }
        });

        view7f0800dd = Utils.findRequiredView(source, R.id.llBasic, "method 'onBuyClicked'");
        view7f0800dd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuyClicked(clickedView);
            }
        });

        view7f0800e7 = Utils.findRequiredView(source, R.id.llPremium, "method 'onBuyClicked'");
        view7f0800e7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuyClicked(clickedView);
            }
        });



    }

    @Override
    public void unbind() {
        ProActivityThree target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBasic = null;
        target.tvBasicPerWeek = null;
        target.tvOldBasic = null;
        target.tvOldPremium = null;
        target.tvOldStart = null;
        target.tvPremium = null;
        target.tvPremiumPerWeek = null;
        target.tvStart = null;

        // The anonymous listeners capture target, so removing them stops these views from holding
        // the activity through them.
        view7f0800b0.setOnClickListener(null);
        view7f0800b0 = null;
        view7f0800e8.setOnClickListener(null);
        view7f0800e8 = null;
        view7f0800dd.setOnClickListener(null);
        view7f0800dd = null;
        view7f0800e7.setOnClickListener(null);
        view7f0800e7 = null;

    }
}
