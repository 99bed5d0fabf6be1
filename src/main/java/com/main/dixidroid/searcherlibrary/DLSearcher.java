/*
 * Spell-checking dictionary. init loads the word list from DictionaryFile. search scans every word
 * and computes its DamerauLevenshteinDistance to the key. addNewWord appends a word and writes the
 * whole list back. search and addNewWord throw IllegalStateException until init has loaded the
 * list, and a failed read leaves initialized false. The list is held in memory and searched
 * linearly, so each search costs one distance computation per dictionary word.
 */
package com.main.dixidroid.searcherlibrary;

import android.content.Context;

import com.main.DamerauLevenshteinDistance;
import com.main.DictionaryFile;
import com.main.FuzzyItemComparator;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class DLSearcher {

    public static final int DEFAULT_MAX_DISTANCE = 3;
    /**
     * A value of 0 means no limit on the number of suggestions returned.
     */
    public static final int DEFAULT_MAX_RESULT_COUNT = 0;

    public List<DItem> items;

    public boolean initialized;

    /**
     * Returns false only for an exact, case-sensitive duplicate, so callers should pass words in a
     * fixed case. A new word gets frequency 999999.
     */
    public boolean addNewWord(Context context, String word) {
        if (!initialized) {
            throw new IllegalStateException("You should call 'init()' first");
        }

        for (DItem entry : items) {
            if (entry.getWord().equals(word)) {
                return false;
            }
        }

        DItem item = new DItem(word, 999999);
        items.add(item);
        try {
            DictionaryFile.writeWords(context, items);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }

    public void init(Context context) {
        try {
            items = DictionaryFile.readWords(context);
            this.initialized = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Orders by smaller distance first, then higher frequency, then longer word, then
     * alphabetically. For example, (cart,1,5) comes before (cat,1,5) because distance and
     * frequency tie and cart is longer.
     */
    public static int compareItems(FuzzyItem itemA, FuzzyItem itemB) {
        if (itemA.getDistance() == itemB.getDistance() && itemA.getFrequency() > itemB.getFrequency()) {
            return -1;
        }
        if ((itemA.getDistance() == itemB.getDistance() && itemA.getFrequency() < itemB.getFrequency())
                || itemA.getDistance() > itemB.getDistance()) {
            return 1;
        }
        if (itemA.getDistance() < itemB.getDistance()) {
            return -1;
        }
        if (itemA.getWord().length() < itemB.getWord().length()) {
            return 1;
        }
        if (itemA.getWord().length() > itemB.getWord().length()) {
            return -1;
        }
        return itemA.getWord().compareTo(itemB.getWord());
    }

    public SearchResult search(String keyWord) {
        return search(keyWord, DEFAULT_MAX_RESULT_COUNT);
    }

    public SearchResult search(String keyWord, int maxResultCount) {
        return search(keyWord, maxResultCount, DEFAULT_MAX_DISTANCE);
    }

    public SearchResult search(String keyWord, int maxResultCount, int maxDistance) {
        if (!initialized) {
            throw new IllegalStateException("You should call 'init()' first");
        }
        long startTime = System.currentTimeMillis();

        SearchResult result = new SearchResult();
        DamerauLevenshteinDistance distance = new DamerauLevenshteinDistance();

        for (DItem entry : items) {
            int distanceValue = distance.distance(entry.getWord(), keyWord, maxDistance);

            //если краткое растояние между искомым словом и очередным сравниваемым словом не больше максимально заданного расстояния
            if (distanceValue <= maxDistance) {
                // An exact match ends the scan at once: the result is marked found with no
                // suggestions, and searchTime stays 0.
                if (distanceValue == 0) {
                    result.markFound();
                    result.getFuzzyItems().clear();
                    return result;
                } else {
                    FuzzyItem fuzzyItem = new FuzzyItem(entry.getWord(), distanceValue, entry.getFrequency());
                    result.getFuzzyItems().add(fuzzyItem);
                }
            }
        }

        Collections.sort(result.getFuzzyItems(), FuzzyItemComparator.INSTANCE);

        // Trims after sorting; for example, 10 matches with maxResultCount 3 keep the first three.
        // The kept list is a subList view of the sorted one.
        if (maxResultCount > 0 && maxResultCount < result.getFuzzyItems().size()) {
            List<FuzzyItem> bounded = result.getFuzzyItems().subList(0, maxResultCount);
            result.setFuzzyItems(bounded);
        }

        long endTime = System.currentTimeMillis();
        result.setSearchTime(endTime - startTime);

        return result;
    }
}
