/*
 * Binds the views for MainActivity in the ButterKnife style: it assigns the annotated view fields
 * from a root view and clears them on unbind. A second unbind throws.
 */
package com.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainActivity) {
        // Uses the window's decor view as the root, so any view id in the activity's content can
        // be found.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // findRequiredViewAsType fails if the id is missing or has the wrong type. The quoted
        // field name goes into that error message.
        mainActivity.flFragmentRoot = Utils.findRequiredViewAsType(view, R.id.flFragmentRoot, "field 'flFragmentRoot'", FrameLayout.class);
        mainActivity.ibPrize = Utils.findRequiredViewAsType(view, R.id.ibPrize, "field 'ibPrize'", ImageButton.class);
        mainActivity.ibPronunciation = Utils.findRequiredViewAsType(view, R.id.ibPronunciation, "field 'ibPronunciation'", ImageView.class);
        mainActivity.ibSettings = Utils.findRequiredViewAsType(view, R.id.ibSettings, "field 'ibSettings'", ImageView.class);
        mainActivity.ibSpelling = Utils.findRequiredViewAsType(view, R.id.ibSpelling, "field 'ibSpelling'", ImageView.class);
        mainActivity.ibWriting = Utils.findRequiredViewAsType(view, R.id.ibWriting, "field 'ibWriting'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        // target is cleared before the fields, so a repeated unbind reaches the
        // IllegalStateException.
        if (mainActivity != null) {
            this.target = null;
            mainActivity.flFragmentRoot = null;
            mainActivity.ibPrize = null;
            mainActivity.ibPronunciation = null;
            mainActivity.ibSettings = null;
            mainActivity.ibSpelling = null;
            mainActivity.ibWriting = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
