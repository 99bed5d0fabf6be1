/*
 * Fills SettingsFragment's three view fields from the inflated layout and clears them on unbind;
 * findRequiredViewAsType throws if an id is absent or the view has another type.
 */
package com.main;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.spLanguage = Utils.findRequiredViewAsType(source, R.id.spLanguage, "field 'spLanguage'", Spinner.class);
    target.sbPitch = Utils.findRequiredViewAsType(source, R.id.sbPitch, "field 'sbPitch'", SeekBar.class);
    target.sbSpeed = Utils.findRequiredViewAsType(source, R.id.sbSpeed, "field 'sbSpeed'", SeekBar.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target below makes a second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spLanguage = null;
    target.sbPitch = null;
    target.sbSpeed = null;
  }
}
