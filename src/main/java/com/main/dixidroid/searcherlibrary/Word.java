package com.main.dixidroid.searcherlibrary;

/**
 * A word of the edited text and where it stands in it; a cleared word is not active.
 */
public class Word {

    public CharSequence charSequence = "";
    public int start;
    public int end;

    public void set(CharSequence charSequence, int start, int end) {
        this.charSequence = charSequence;
        this.start = start;
        this.end = end;
    }

    public void from(Word word) {
        set(word.charSequence, word.start, word.end);
    }

    public Word copy() {
        Word word = new Word();
        word.from(this);
        return word;
    }

    public void clear() {
        set("", 0, 0);
    }

    public boolean isActive() {
        return start < end;
    }
}
