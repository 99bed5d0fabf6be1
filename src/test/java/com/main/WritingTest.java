/*
 * Tests the writing page, whose checks run on a separate edit thread while marks and counts are
 * updated on the main thread. Misspelt words get ErrorWordSpan marks, and the count appears in
 * tvErrorCount. Tapping a mark shows ranked suggestions that can replace the word, and Add stores
 * the word in the dictionary file. Each test calls openWriting first, which waits for the
 * dictionary to load. type inserts one key at a time at the cursor, and settle then lets work
 * bounce between the two threads until it is done.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.main.dixidroid.searcherlibrary.DLSearcher;
import com.main.dixidroid.searcherlibrary.FuzzyItem;
import com.main.dixidroid.searcherlibrary.Word;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class WritingTest extends AppTestBase {

    /**
     * Set by openWriting, which each test calls first.
     */
    MainActivity activity;
    WritingFragment writing;

    void openWriting() throws Exception {
        activity = startApp();
        activity.ibWriting.performClick();
        idle();
        writing = (WritingFragment) page(activity);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return activity.searcher.isInitialized();
            }
        });
    }

    /** Types one key at a time and lets the checks on the edit thread and the main thread run. */
    void type(String keys) throws Exception {
        // A fresh field may report no selection (-1); the cursor goes to the end only then, so a
        // cursor set earlier inside the text stays put.
        if (writing.wetInput.getSelectionStart() < 0) {
            writing.wetInput.setSelection(writing.wetInput.length());
        }
        for (char key : keys.toCharArray()) {
            // Inserting at the selection start moves the cursor past the new key, so the keys land
            // in order.
            writing.wetInput.getText().insert(writing.wetInput.getSelectionStart(), String.valueOf(key));
            settle();
        }
    }

    void settle() throws Exception {
        // Three rounds, because one edit can pass from the main thread to the edit thread and back
        // more than once.
        for (int i = 0; i < 3; i++) {
            idle();
            final CountDownLatch done = new CountDownLatch(1);
            writing.wetInput.editThread.post(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            // Blocks until the edit thread reaches the posted runnable.
            done.await();
        }
        idle();
    }

    /**
     * Every error mark in the whole text.
     */
    ErrorWordSpan[] marks() {
        return writing.wetInput.getText().getSpans(0, writing.wetInput.length(), ErrorWordSpan.class);
    }

    @Test
    public void marksMisspeltWordsAndCountsThem() throws Exception {
        openWriting();
        type("thier house ");
        // The space ends "thier", so it gets marked; "house" does not.
        assertEquals(1, marks().length);
        assertEquals("thier", marks()[0].text);
        assertEquals("1", writing.tvErrorCount.getText().toString());

        // a word still being typed is checked once typing pauses for half a second
        type("wrld");
        // "wrld" has no ending space yet, so it is not checked at once.
        assertEquals(1, marks().length);
        // Advancing the clock by 500 ms runs the check that is delayed until typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        assertEquals(2, marks().length);
        assertEquals("2", writing.tvErrorCount.getText().toString());
    }

    @Test
    public void deletingTheFirstLetterKeepsTheCountOfMarkedWords() throws Exception {
        openWriting();
        type("house thier ");
        // Removing the first letter shifts every later position; the mark on "thier" must move
        // with its word without being counted twice.
        writing.wetInput.getText().delete(0, 1);
        settle();
        assertEquals(1, marks().length);
        assertEquals("1", writing.tvErrorCount.getText().toString());
    }

    @Test
    public void editInsideTextChecksTheWordsItMoves() throws Exception {
        openWriting();
        type("house garden ");
        assertEquals(0, marks().length);
        // a space typed inside "house" splits it: both halves are checked again
        writing.wetInput.setSelection(2);
        type(" ");
        // The space went in at the cursor, not at the end.
        assertEquals("ho use garden ", writing.wetInput.getText().toString());
        assertEquals(1, marks().length);
        // Only "ho" is marked; "use" passes.
        assertEquals("ho", marks()[0].text);
    }

    @Test
    public void tappedWordShowsSuggestionsNearestFirstAndOneReplacesIt() throws Exception {
        openWriting();
        type("thier house ");
        // Suggestions stay hidden until a mark is tapped.
        assertEquals(View.GONE, writing.llWords.getVisibility());

        // Calls the span's click handler directly, as a tap on the marked word would.
        marks()[0].onClick(writing.wetInput);
        assertEquals(View.VISIBLE, writing.llWords.getVisibility());
        List<FuzzyItem> suggestions = writing.adapter.getFuzzyItems();
        // "their" leads, at distance 1 through a transposition.
        assertEquals("their", suggestions.get(0).getWord());
        for (int i = 1; i < suggestions.size(); i++) {
            assertTrue(suggestions.get(i - 1).getDistance() <= suggestions.get(i).getDistance());
        }

        // Lets 100 ms of delayed main-thread work run before a row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        writing.rvWords.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first suggestion replaces the marked word in place and the list closes.
        assertEquals("their house ", writing.wetInput.getText().toString());
        assertEquals(View.GONE, writing.llWords.getVisibility());
    }

    @Test
    public void addPutsTappedWordIntoDictionaryForGood() throws Exception {
        openWriting();
        type("blorp house ");
        marks()[0].onClick(writing.wetInput);
        // Adding the tapped word removes its mark and sets the count to 0.
        writing.buttonAddWord.performClick();
        assertEquals(0, marks().length);
        assertEquals("0", writing.tvErrorCount.getText().toString());
        assertEquals(View.GONE, writing.llWords.getVisibility());

        // after a restart the dictionary file holds the added word, and the first seeded word too
        DLSearcher restarted = new DLSearcher();
        restarted.init(activity);
        assertTrue(restarted.search("blorp").isFound());
        assertTrue(restarted.search("the").isFound());
        assertTrue(restarted.search("house").isFound());
    }

    @Test
    public void addingKnownWordSaysItExists() throws Exception {
        openWriting();
        Word known = new Word();
        // A word spanning positions 0 to 5, set as the current word without any tap.
        known.set("house", 0, 5);
        writing.currentWord = known;
        writing.buttonAddWord.performClick();
        assertEquals("The word already exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listenSpeaksTextButNotEmptyText() throws Exception {
        openWriting();
        writing.buttonListen.performClick();
        // With empty text, Listen passes nothing to the engine.
        assertNull(shadowOf(writing.tts).getLastSpokenText());

        writing.wetInput.setText("Good morning");
        writing.buttonListen.performClick();
        assertEquals("Good morning", shadowOf(writing.tts).getLastSpokenText());
        // The default pitch progress of 10 gives pitch 100.
        assertEquals(100, PagesTest.pitchAndRate(writing.tts)[0]);
    }
}
