/*
 * Defers postWordUpdate for one word until run, for example when posted to a handler; the second
 * argument passed is always false.
 */
package com.main;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

public class PostWordUpdateTask implements Runnable {
  private final WordEditText targetEditText;
  private final Word targetWord;

    public PostWordUpdateTask(WordEditText editText, Word word) {
    this.targetEditText = editText;
    this.targetWord = word;
  }

  @Override
  public void run() {
    targetEditText.postWordUpdate(targetWord, false);
  }
}
