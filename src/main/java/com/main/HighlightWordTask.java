/*
 * Captures an edit text, a word, an Editable and a checkNow flag so that a later run calls
 * highlightWord with them; the Editable is held by reference, so edits made before run are
 * visible.
 */
package com.main;

import android.text.Editable;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

public class HighlightWordTask implements Runnable {
  private final WordEditText targetEditText;
  private final Word targetWord;
  private final Editable targetEditable;
  private final boolean checkNow;

    public HighlightWordTask(WordEditText editText, Word word, Editable text, boolean checkNow) {
    this.targetEditText = editText;
    this.targetWord = word;
    this.targetEditable = text;
    this.checkNow = checkNow;
  }

  @Override
  public void run() {
    targetEditText.highlightWord(targetWord, targetEditable, checkNow);
  }
}
