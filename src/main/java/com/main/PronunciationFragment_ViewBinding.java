/*
 * Finds the fragment's five views by ID under the inflated root and stores them in its fields.
 * unbind nulls them again and can be called only once. No click listeners are attached here,
 * because the fragment sets up its own in onCreateView.
 */
package com.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.R;

public class PronunciationFragment_ViewBinding implements Unbinder {
  private PronunciationFragment target;

  public PronunciationFragment_ViewBinding(PronunciationFragment target, View source) {
    this.target = target;

    target.buttonListen = Utils.findRequiredViewAsType(source, R.id.buttonListen, "field 'buttonListen'", Button.class);
    target.buttonSpeak = Utils.findRequiredViewAsType(source, R.id.buttonSpeak, "field 'buttonSpeak'", Button.class);
    target.flRate = Utils.findRequiredViewAsType(source, R.id.flRate, "field 'flRate'", FrameLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of nulling the
   * fields twice.
   */
  @Override
  public void unbind() {
    PronunciationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonListen = null;
    target.buttonSpeak = null;
    target.flRate = null;
    target.tvLanguage = null;
    target.tvText = null;
  }
}
