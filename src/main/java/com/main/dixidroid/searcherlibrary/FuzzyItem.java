/*
 * Carries one suggestion from DLSearcher.search: the dictionary word, its edit distance from the
 * searched key, and the word's frequency, which the sorting step compares.
 */
package com.main.dixidroid.searcherlibrary;

public class FuzzyItem {

    public String word;
    public int distance;
    public double frequency;

    public FuzzyItem(String word, int distance, double frequency) {
        this.word = word;
        this.distance = distance;
        this.frequency = frequency;
    }

    public int getDistance() {
        return distance;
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
}
