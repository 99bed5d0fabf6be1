/*
 * Clickable span that draws its text in red and, when clicked, passes its Word to the listener of
 * the WordEditText it was created for.
 */
package com.main;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.span.CustomClickableSpan;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

public class ErrorWordSpan extends CustomClickableSpan {

    public final WordEditText editText;
    public final Word word;

    public ErrorWordSpan(WordEditText editText, CharSequence text, Word word) {
        super(text);
        this.editText = editText;
        this.word = word;
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, a click does nothing.
        if (editText.listener != null) {
            editText.listener.onWordClicked(word);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super, so red replaces any color the base span drew with.
        ds.setColor(Color.RED);
    }
}
