/*
 * Captures an edit text and a word so that running it later calls checkWordAsync on that edit text
 * for that word.
 */
package com.main;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

public class CheckWordTask implements Runnable {
  private final WordEditText targetEditText;
  private final Word targetWord;

    public CheckWordTask(WordEditText editText, Word word) {
    this.targetEditText = editText;
    this.targetWord = word;
  }

  @Override
  public void run() {
    targetEditText.checkWordAsync(targetWord);
  }
}
