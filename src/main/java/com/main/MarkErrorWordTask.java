package com.main;

import android.text.Editable;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

/**
 * Defers markErrorWord. Its constructor takes (word, flag, editable), while HighlightWordTask
 * takes (word, editable, flag), so keep the argument order straight.
 */
public class MarkErrorWordTask implements Runnable {
  private final WordEditText targetEditText;
  private final Word targetWord;
  private final boolean correct;
  private final Editable targetEditable;

    public MarkErrorWordTask(WordEditText editText, Word word, boolean correct, Editable text) {
    this.targetEditText = editText;
    this.targetWord = word;
    this.correct = correct;
    this.targetEditable = text;
  }

  @Override
  public void run() {
    targetEditText.markErrorWord(targetWord, correct, targetEditable);
  }
}
