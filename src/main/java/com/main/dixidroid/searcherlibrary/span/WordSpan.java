/*
 * A character style that stores its text as a String, which notifyWordChanged matches; it leaves
 * the paint unchanged.
 */
package com.main.dixidroid.searcherlibrary.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class WordSpan extends CharacterStyle {

    public String text;

    public WordSpan(CharSequence text) {
        this.text = text.toString();
    }

    @Override
    public void updateDrawState(TextPaint tp) {
    }
}
