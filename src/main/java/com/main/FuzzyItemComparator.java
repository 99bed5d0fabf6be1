/*
 * Orders FuzzyItem objects by passing each comparison to DLSearcher.compareItems; it keeps no
 * state, so the shared INSTANCE can be reused.
 */
package com.main;

import com.main.dixidroid.searcherlibrary.DLSearcher;
import com.main.dixidroid.searcherlibrary.FuzzyItem;

import java.util.Comparator;

public class FuzzyItemComparator implements Comparator<FuzzyItem> {

        public static final FuzzyItemComparator INSTANCE = new FuzzyItemComparator();

        @Override
        public int compare(FuzzyItem itemA, FuzzyItem itemB) {
                return DLSearcher.compareItems(itemA, itemB);
        }

}
