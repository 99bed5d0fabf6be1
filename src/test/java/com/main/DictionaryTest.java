/*
 * Checks the spelling core in three layers: the edit distance with a cutoff, the ranked fuzzy
 * search over a word list, and the dictionary file that feeds it. The distance tests call
 * distance(a, b, threshold) directly. The search tests skip file loading: searcherOf fills a
 * searcher's item list by hand and marks it initialized. The file test reads the seeded dictionary
 * before it overwrites the file with two words, so the order of its steps matters.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.main.dixidroid.searcherlibrary.DItem;
import com.main.dixidroid.searcherlibrary.DLSearcher;
import com.main.dixidroid.searcherlibrary.FuzzyItem;
import com.main.dixidroid.searcherlibrary.SearchResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DictionaryTest extends AppTestBase {

    @Test
    public void distanceCountsTranspositionOnceAndCutsOffPastThreshold() {
        DamerauLevenshteinDistance distance = new DamerauLevenshteinDistance();
        // Swapping the adjacent "ei" to "ie" counts as one edit, not as two replacements.
        assertEquals(1, distance.distance("their", "thier", 3));
        // Replacing k by s and e by i, then inserting g, gives 3; with a threshold of -1 the full
        // count still comes back.
        assertEquals(3, distance.distance("kitten", "sitting", -1));
        assertEquals(0, distance.distance("word", "word", 2));
        // the length gap alone is past the threshold
        assertEquals(3, distance.distance("ab", "abcde", 2));
        // an empty word gives the other's length, past the threshold or not
        assertEquals(5, distance.distance("", "house", 1));
    }

    @Test
    public void distanceFillsWholeBuffersAndIgnoresCellsOutsideTheBand() {
        DamerauLevenshteinDistance distance = new DamerauLevenshteinDistance();
        // no letter in common: four replacements, past the threshold of 1
        assertEquals(4, distance.distance("abcd", "wxyz", 1));
        // the shorter word is as long as the buffers sized by the default constructor
        String word = new String(new char[256]).replace('\0', 'a');
        // 256 letters against 257: one insertion, within the threshold of 2.
        assertEquals(1, distance.distance(word, word + "s", 2));
    }

    /**
     * Sets the item list and the initialized flag directly, so search runs without init and its
     * context. The items keep the order given, so any ranking comes from search itself.
     */
    static DLSearcher searcherOf(DItem... items) {
        DLSearcher searcher = new DLSearcher();
        searcher.items = new ArrayList<>(Arrays.asList(items));
        searcher.initialized = true;
        return searcher;
    }

    @Test
    public void searchOrdersByDistanceThenFrequencyAndCaps() {
        // Traced for "carx": card, cart and care are each one replacement away; "cat" needs r to t
        // plus dropping x, which is 2; "dog" is beyond 2.
        DLSearcher searcher = searcherOf(new DItem("card", 5), new DItem("cart", 9), new DItem("care", 9),
                new DItem("cat", 1), new DItem("dog", 100));
        // A cap of 0 returns every match within distance 2, while the cap of 2 below keeps only
        // the first two.
        List<FuzzyItem> found = searcher.search("carx", 0, 2).getFuzzyItems();
        List<String> words = new ArrayList<>();
        for (FuzzyItem item : found) {
            words.add(item.getWord());
        }
        // equal distance and frequency: alphabetical; "cat" is two edits away; "dog" too far
        assertEquals(Arrays.asList("care", "cart", "card", "cat"), words);
        List<FuzzyItem> capped = searcher.search("carx", 2, 2).getFuzzyItems();
        assertEquals(2, capped.size());
        assertEquals("care", capped.get(0).getWord());

        // An exact hit reports found and lists no fuzzy alternatives.
        SearchResult exact = searcher.search("cart", 0, 2);
        assertTrue(exact.isFound());
        assertTrue(exact.getFuzzyItems().isEmpty());
        assertFalse(searcher.search("carx").isFound());
    }

    /**
     * A searcher that was neither initialized nor filled must refuse to search.
     */
    @Test(expected = IllegalStateException.class)
    public void searchBeforeInitFails() {
        new DLSearcher().search("word");
    }

    @Test
    public void wordsWrittenAreReadBackAsWritten() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the file before anything is written, so it sees the seeded content: the first
        // entry is "the" with frequency 5000.
        List<DItem> seeded = DictionaryFile.readWords(context);
        assertEquals("the", seeded.get(0).getWord());
        assertEquals(5000f, (float) seeded.get(0).getFrequency(), 0f);

        // Writing replaces the file's content: only the two new words come back, in the order they
        // were written.
        DictionaryFile.writeWords(context, Arrays.asList(new DItem("alpha", 1), new DItem("beta", 2)));
        List<DItem> read = DictionaryFile.readWords(context);
        assertEquals(2, read.size());
        assertEquals("alpha", read.get(0).getWord());
        assertEquals("beta", read.get(1).getWord());
    }
}
