/*
 * Collects the output of one DLSearcher.search call: whether the key matched a dictionary word
 * exactly, the sorted near matches otherwise, and the time taken in milliseconds.
 */
package com.main.dixidroid.searcherlibrary;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {

    public boolean found;

    public List<FuzzyItem> fuzzyItems = new ArrayList<>();

    /**
     * Stays 0 on an exact match, because search returns before setting it.
     */
    public long searchTime = 0;

    public void markFound() {
        found = true;
    }

    public List<FuzzyItem> getFuzzyItems() {
        return fuzzyItems;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public boolean isFound() {
        return found;
    }

    public void setFuzzyItems(List<FuzzyItem> fuzzyItems) {
        this.fuzzyItems = fuzzyItems;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
