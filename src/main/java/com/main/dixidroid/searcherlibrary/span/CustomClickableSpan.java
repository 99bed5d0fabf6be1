/*
 * A clickable span that stores its text as a String, which removeSpansForWord matches; clicking it
 * does nothing.
 */
package com.main.dixidroid.searcherlibrary.span;

import android.text.style.ClickableSpan;
import android.view.View;

public class CustomClickableSpan extends ClickableSpan {

    public String text;

    public CustomClickableSpan(CharSequence text) {
        this.text = text.toString();
    }

    @Override
    public void onClick(View widget) {
    }
}
