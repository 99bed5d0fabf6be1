package com.main;

import android.text.Editable;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

/**
 * Defers markErrorWord. Its constructor takes (word, flag, editable), while Cclass takes (word,
 * editable, flag), so keep the argument order straight.
 */
public class Eclass implements Runnable {
  private final WordEditText targetEditText;
  private final Word targetWord;
  private final boolean forceFlag;
  private final Editable targetEditable;

    public Eclass(WordEditText editText, Word word, boolean forceMark, Editable text) {
    this.targetEditText = editText;
    this.targetWord = word;
    this.forceFlag = forceMark;
    this.targetEditable = text;
  }

  @Override
  public void run() {
    targetEditText.markErrorWord(targetWord, forceFlag, targetEditable);
  }
}
