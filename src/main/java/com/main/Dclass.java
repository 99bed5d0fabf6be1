package com.main;

import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

public class Dclass implements Runnable {
  private final WordEditText targetEditText;
  private final Word targetWord;

    public Dclass(WordEditText editText, Word word) {
    this.targetEditText = editText;
    this.targetWord = word;
  }

  @Override
  public void run() {
    targetEditText.postWordUpdate(targetWord, false);
  }
}
