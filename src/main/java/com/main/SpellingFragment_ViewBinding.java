/*
 * Connects SpellingFragment's four view fields to views found under a root view, and clears them
 * again on unbind.
 */
package com.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.R;

public class SpellingFragment_ViewBinding implements Unbinder {
  private SpellingFragment target;

  @UiThread
  public SpellingFragment_ViewBinding(SpellingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout lacking
    // any of these views fails at bind time.
    target.flRate = Utils.findRequiredViewAsType(source, R.id.flRate, "field 'flRate'", FrameLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.buttonSpeak = Utils.findRequiredViewAsType(source, R.id.buttonSpeak, "field 'buttonSpeak'", Button.class);
  }

  @Override
  public void unbind() {
    SpellingFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRate = null;
    target.tvLanguage = null;
    target.tvText = null;
    target.buttonSpeak = null;
  }
}
