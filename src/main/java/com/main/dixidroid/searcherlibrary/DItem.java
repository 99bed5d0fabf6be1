/*
 * Holds one dictionary word with its frequency. DLSearcher keeps a list of these, and words the
 * user adds get frequency 999999.
 */
package com.main.dixidroid.searcherlibrary;

public class DItem {

    public String word;
    public double frequency;

    public DItem(String word, double frequency) {
        this.word = word;
        this.frequency = frequency;
    }

    public double getFrequency() {
        return frequency;
    }

    public String getWord() {
        return word;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
