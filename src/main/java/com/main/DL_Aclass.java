package com.main;

import com.main.dixidroid.searcherlibrary.DLSearcher;
import com.main.dixidroid.searcherlibrary.FuzzyItem;

import java.util.Comparator;

/**
 * Stateless comparator that delegates to DLSearcher.compareItems. The single shared INSTANCE is
 * enough.
 */
public class DL_Aclass implements Comparator<FuzzyItem> {

        public static final DL_Aclass INSTANCE = new DL_Aclass();

        @Override
        public int compare(FuzzyItem a1, FuzzyItem a2) {
                return DLSearcher.compareItems(a1, a2);
        }

}
