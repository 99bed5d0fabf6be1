/*
 * ButterKnife binding for WritingFragment. The constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's public field, and unbind sets those fields back
 * to null. The fragment reaches this class through ButterKnife.bind and must not use the fields
 * after unbind.
 */
package com.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.R;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

public class WritingFragment_ViewBinding implements Unbinder {
  private WritingFragment target;

  public WritingFragment_ViewBinding(WritingFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw, with the quoted field name
    // in the message.
    target.llWords = Utils.findRequiredViewAsType(source, R.id.llWords, "field 'llWords'", LinearLayout.class);
    target.rvWords = Utils.findRequiredViewAsType(source, R.id.rvWords, "field 'rvWords'", RecyclerView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tvErrorCount, "field 'tvErrorCount'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.wetInput = Utils.findRequiredViewAsType(source, R.id.wetInput, "field 'wetInput'", WordEditText.class);
    target.buttonAddWord = Utils.findRequiredViewAsType(source, R.id.buttonAddWord, "field 'buttonAddWord'", Button.class);
    target.buttonListen = Utils.findRequiredViewAsType(source, R.id.buttonListen, "field 'buttonListen'", Button.class);
  }

  @Override
  public void unbind() {
    WritingFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWords = null;
    target.rvWords = null;
    target.tvErrorCount = null;
    target.tvLanguage = null;
    target.wetInput = null;
    target.buttonAddWord = null;
    target.buttonListen = null;
  }
}
