/*
 * Captures an edit text and a word so that running it later calls notifyWordChanged on that edit
 * text for that word.
 */
package com.main;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

public class NotifyWordChangedTask implements Runnable {
  private final WordEditText targetEditText;
  private final Word targetWord;

    public NotifyWordChangedTask(WordEditText editText, Word word) {
    this.targetEditText = editText;
    this.targetWord = word;
  }

  @Override
  public void run() {
    targetEditText.notifyWordChanged(targetWord);
  }
}
