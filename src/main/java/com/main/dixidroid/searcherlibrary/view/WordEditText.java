/*
 * Tracks the word under each edit or caret move, sends it through a listener to be checked, and
 * marks wrong words with spans. EditTextWatcher and onSelectionChanged find words with getWordAt
 * and pass them to postWordUpdate, which posts a HighlightWordTask with a copy to the main thread.
 * highlightWord wraps the word in a WordSpan and either queues a NotifyWordChangedTask on
 * editThread at once or posts a CheckWordTask after 500 ms. notifyWordChanged asks the listener
 * whether the word is correct, finds its new place if the text at its range changed, and posts a
 * MarkErrorWordTask. markErrorWord swaps the spans and reports the ClickableSpan count, and
 * destroy quits editThread.
 */
package com.main.dixidroid.searcherlibrary.view;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrovio.R;
import com.main.CheckWordTask;
import com.main.ErrorWordSpan;
import com.main.HighlightWordTask;
import com.main.MarkErrorWordTask;
import com.main.NotifyWordChangedTask;
import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.span.CustomClickableSpan;
import com.main.dixidroid.searcherlibrary.span.WordSpan;
import com.main.dixidroid.searcherlibrary.util.Logger;

import java.util.HashSet;

public class WordEditText extends AppCompatEditText {

    public static final String TAG = "WordEditText";

    /**
     * Characters that make up a word: ASCII letters, digits, hyphen and apostrophe, so an accented
     * letter ends a word. The set is static and shared by all instances; each constructor adds the
     * same characters again, which the set ignores.
     */
    public static final HashSet<Character> wordChars = new HashSet<>();
    /**
     * Both handlers use the looper of the thread that builds the view. delayHandler holds only the
     * debounced CheckWordTask, so clearing it does not drop tasks queued on mainHandler.
     */
    public Handler mainHandler = new Handler();
    public Handler delayHandler = new Handler();
    /**
     * Started in the constructor; its handler exists only after the looper has been prepared on
     * the new thread.
     */
    public EditTextThread editThread = new EditTextThread("CustomEditTextThread");

    // current is an active word
    public Word currentWord = new Word();
    // temp word info used only for setting info, it needs to call copy()
    // if want to get another instance of the Word object
    public Word tempWord = new Word();
    /**
     * Last caret position that fell within currentWord's bounds; -1 until then.
     */
    public int lastSelection = -1;

    public OnWordChangedListener listener;

    /**
     * Quits editThread's looper, so tasks still queued there are dropped.
     */
    public void destroy() {
        editThread.quit();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // This can be called from the super constructor before the field initializers have run,
        // when tempWord is still null; the check below skips that case.
        super.onSelectionChanged(selStart, selEnd);
        // ignore selection inside a word
        if (tempWord != null) {
            // The caret left currentWord's range. Example: currentWord "cat" at 0..3 with
            // lastSelection 3, caret moves to 10: "cat" is checked at once, then currentWord
            // becomes the word around index 9.
            if (selStart < currentWord.start || selStart > currentWord.end) {
                CharSequence text = getText();
                // Looks one character back, clamped to 0, because a caret right after a word sits
                // on the separator, where findWordStart gives an empty word.
                int prevSel = selStart - 1;
                prevSel = Math.max(prevSel, 0);
                Word startWord = getWordAt(text, prevSel);
                // The old word is checked now only if the caret was last at its end, where it sits
                // while the word is being typed.
                if (currentWord.isActive() && (currentWord.start + currentWord.charSequence.length() == lastSelection)) {
                    postWordUpdate(currentWord, true);
                }
                currentWord.from(startWord);
            } else {
                // The caret is still within the word, so only its position is kept.
                lastSelection = selStart;
            }
        }
    }

    public WordEditText(Context context) {
        this(context, null);
    }

    public WordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public WordEditText(final Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        initWordChars();
        // LinkMovementMethod makes ClickableSpans in the text respond to taps; editThread runs
        // from here until destroy.
        setMovementMethod(new LinkMovementMethod());

        addTextChangedListener(new EditTextWatcher());
        editThread.start();
    }

    public void setOnWordChangedListener(OnWordChangedListener l) {
        listener = l;
    }

    /**
     * Returns tempWord, the same object on every call, so a later call overwrites what an earlier
     * one returned. It is cleared when no word touches position or the word is only digits.
     * Example: "abc 123" at 5 gives 4..7, "123", all digits, so the result is empty.
     */
    public final Word getWordAt(CharSequence text, int position) {
        int start = findWordStart(text, position);
        int end = findWordEnd(text, position);
        if (start != end) {
            // check if it's only number or no
            CharSequence word = text.subSequence(start, end);
            int length = word.length();
            boolean isNumber = true;
            for (int i = 0; i < length; i++) {
                char c = word.charAt(i);
                if (!Character.isDigit(c)) {
                    isNumber = false;
                    break;
                }
            }
            // ignore words with only nums !!!
            if (isNumber) {
                Logger.log(TAG, "word contains only numbers " + word);
                tempWord.clear();
            } else {
                tempWord.set(word, start, end);
            }
        } else {
            tempWord.clear();
        }

        return tempWord;
    }

    /**
     * If the character at position, clamped to the last index, is not a word character, position
     * is returned as is, so a caret on a space gives an empty word. Example: "cat" at 3 looks at
     * 't' and walks back to 0, so the last word is found with the caret at the end of the text.
     */
    public final int findWordStart(CharSequence text, int position) {
        if (position == 0 || text.length() == 0) {
            return 0;
        }

        int startPosition = Math.min(position, text.length() - 1);
        char startChar = text.charAt(startPosition);
        if (!wordChars.contains(startChar)) {
            return position;
        }

        while (position > 0 && wordChars.contains(text.charAt(position - 1))) {
            position--;
        }

        return position;
    }

    /**
     * Returns the index after the last word character from position on, or position itself when it
     * is not on one or is at the end.
     */
    public final int findWordEnd(CharSequence text, int position) {
        int length = text.length();
        while (position < length && wordChars.contains(text.charAt(position))) {
            position++;
        }

        return position;
    }

    /**
     * Steps past position to the next word character and returns the end of its word, or the text
     * length if none follows; position is returned when it is at or past the last index. Example:
     * "ab cd" from 2 reaches 'c' at 3 and returns 5.
     */
    public final int findNextWordEnd(CharSequence text, int position) {
        int length = text.length();
        if (position + 1 >= length) {
            return position;
        }

        while (position < length) {
            position++;
            int index = Math.min(position, length - 1);
            if (wordChars.contains(text.charAt(index))) {
                return findWordEnd(text, position);
            }
        }

        return position;
    }

    /**
     * Scans back from position - 1 for a word character and returns the start of its word, or 0 if
     * there is none. Example: "ab cd" from 3 passes the space, reaches 'b' at 1 and returns 0.
     */
    public final int findPreviousWordStart(CharSequence text, int position) {
        if (position == 0 || text.length() == 0) {
            return 0;
        }

        while (position > 0) {
            position--;
            if (wordChars.contains(text.charAt(position))) {
                return findWordStart(text, position);
            }
        }

        return position;
    }

    public final void initWordChars() {
        for (char ch = 'A'; ch <= 'Z'; ch++) {
            wordChars.add(ch);
        }
        for (char ch = 'a'; ch <= 'z'; ch++) {
            wordChars.add(ch);
        }
        for (char ch = '0'; ch <= '9'; ch++) {
            wordChars.add(ch);
        }
        wordChars.add('-');
        wordChars.add('\'');
    }

    /**
     * Background looper thread for word checks; post and cancelPending use the handler built in
     * onLooperPrepared, so they need the thread started and its looper prepared.
     */
    public class EditTextThread extends HandlerThread {
        public Handler handler;

        public EditTextThread(String name) {
            super(name);
        }

        public void post(Runnable task) {
            handler.post(task);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            handler = new Handler(getLooper());
        }

        public void cancelPending() {
            // Removes every task still queued on this thread; a task already running is not
            // stopped.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            Logger.log(TAG, "onTextChanged with " + getSelectionStart() + " " + start + " " + before + " " + count + " " + text);
            // ignore all text that was pasted
            if ((count - before) > 1) {
                return;
            }

            if (before > 0 && count == 0) {
                // A deletion that leaves no text clears it. It drops queued checks and reports
                // zero errors.
                if (text.length() != 0) {
                    // Text remains: the ClickableSpans left in the whole text are counted, then
                    // the word at the edit point is handled below.
                    Editable spannable = getText();
                    if (spannable != null && listener != null) {
                        ClickableSpan[] spans = spannable.getSpans(0, spannable.length(), ClickableSpan.class);
                        listener.onErrorsCountChanged(spans.length);
                    }
                } else {
                    Logger.log(TAG, "CLEAR ALL");
                    editThread.cancelPending();
                    if (listener != null) {
                        listener.onErrorsCountChanged(0);
                    }
                    return;
                }
            }

            // Word touching the start of the change, such as the word just typed into.
            Word word = getWordAt(text, start);
            if (word.isActive()) {
                Logger.log(TAG, "working with word " + word.charSequence + " " + word.start + " " + word.end);
                currentWord.from(word);
                // With checkNow false the check is debounced while the user keeps typing the word.
                postWordUpdate(currentWord, false);
            } else if (currentWord.isActive()) {
                CharSequence currentWordText = getActiveWordText(text, currentWord.start, currentWord.end);
                // If the text at currentWord's old range differs, the edit split or shifted it and
                // the words around the edit are all rechecked; otherwise the word ended unchanged
                // and is checked now, cancelling its debounce. Example: a space typed at 3 after
                // "cat" still reads "cat" at 0..3, so it is checked now; a space typed at 3 in
                // "catdog" makes 0..6 read "cat do", so "cat" and "dog" are both checked.
                if (currentWordText != null && !currentWordText.toString().equals(currentWord.charSequence.toString())) {
                    processAllWordsFromTo(text, start, start + count);
                } else {
                    delayHandler.removeCallbacksAndMessages(null);
                    postWordUpdate(currentWord, true);
                }
                currentWord.clear();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The range is read from currentWord; the arguments only gate it. Returns null when the word
     * ends at the text end, e.g. "cat" at 0..3 in "cat", so the caller then checks the stored word
     * at once.
     */
    public final CharSequence getActiveWordText(CharSequence text, int wordStart, int wordEnd) {
        int length = text.length();
        return wordEnd < length && wordStart < wordEnd ? text.subSequence(currentWord.start, currentWord.end) : null;
    }

    /**
     * The task runs later on the main thread while currentWord and tempWord keep being reused, so
     * it gets a copy made now; nothing is posted when getText() is null.
     */
    public final void postWordUpdate(Word word, boolean checkNow) {
        Word copy = word.copy();
        Editable spannable = getText();
        if (spannable != null) {
            mainHandler.post(new HighlightWordTask(this, copy, spannable, checkNow));
        }
    }

    /**
     * Checks at once every word from the start of the word before from to the end of the word
     * after to, so the words that an edit split or moved are checked again.
     */
    public final void processAllWordsFromTo(CharSequence text, int from, int to) {
        int end = findNextWordEnd(text, to);
        int position = findPreviousWordStart(text, from);
        // Each word found is posted and position jumps to its end, then the increment steps over
        // the separator. postWordUpdate copies tempWord, so the next getWordAt call leaves the
        // posted word alone. Example: "cat dog" from 3 to 4 gives start 0 and end 7, so "cat" at
        // 0..3 and "dog" at 4..7 are posted with checkNow true.
        while (position < end) {
            Word word = getWordAt(text, position);
            if (word.isActive()) {
                postWordUpdate(word, true);
                position = word.end;
            }
            position++;
        }
    }

    /**
     * onWordChanged returns whether the word is correct, and notifyWordChanged passes that to
     * MarkErrorWordTask; onErrorsCountChanged gets the number of ClickableSpans in the text, or 0
     * when the text is cleared.
     */
    public interface OnWordChangedListener {
        boolean onWordChanged(Word word);
        void onWordClicked(Word word);
        void onErrorsCountChanged(int errorsCount);
    }

    // color around a word
    public void highlightWord(Word word, Editable spannable, boolean checkNow) {
        // Drops WordSpans already in the range so no stale one stays next to the new one.
        removeSpansOfType(word, WordSpan.class);

        int length = spannable.length();
        int fixedEndPosition = Math.min(word.end, length - 1);
        // Requires start < min(end, length - 1). Example: "cat" at 0..3 in "cat" gives 0 < 2 and
        // passes, but "a" at 0..1 in "a" gives 0 < 0, so a one-letter word at the very end is
        // neither marked nor checked.
        if (word.start < fixedEndPosition) {
            WordSpan span = new WordSpan(word.charSequence);
            // The span keeps the word text so notifyWordChanged can find where the word moved
            // after later edits.
            spannable.setSpan(span, word.start, word.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // checkNow true checks at once on editThread. false restarts a 500 ms debounce on each
            // keystroke.
            if (checkNow) {
                editThread.post(new NotifyWordChangedTask(this, word));
            } else {
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(new CheckWordTask(this, word), 500);
            }
        }

    }

    /**
     * Queues the same immediate check as highlightWord with checkNow true, without touching spans.
     */
    public void checkWordAsync(Word word) {
        editThread.post(new NotifyWordChangedTask(this, word));
    }

    public void markErrorWord(Word word, boolean correct, Editable spannable) {
        // Clears the WordSpan and any CustomClickableSpan in the word's range before a wrong word
        // gets its ErrorWordSpan.
        removeSpansOfType(word, WordSpan.class);
        removeSpansOfType(word, CustomClickableSpan.class);

        if (!correct) {
            ErrorWordSpan span = new ErrorWordSpan(this, word.charSequence, word);
            if (word.start < word.end) {
                spannable.setSpan(span, word.start, word.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                Logger.log(TAG, "ERROR");
            }
        }

        // The count sent to the listener covers ClickableSpans in the whole text, not just this
        // word.
        Object[] spans = spannable.getSpans(0, spannable.length(), ClickableSpan.class);
        listener.onErrorsCountChanged(spans.length);
    }

    /**
     * Removes every CustomClickableSpan whose text matches the word ignoring case and surrounding
     * spaces, so "Cat" and "cat" are both removed wherever they are.
     */
    public void removeSpansForWord(Word word) {
        Editable spannable = getText();
        if (spannable != null) {
            int length = spannable.length();
            CustomClickableSpan[] spans = spannable.getSpans(0, length, CustomClickableSpan.class);
            for (CustomClickableSpan span: spans) {
                String text = span.text;
                if (text.trim().equalsIgnoreCase(word.charSequence.toString().trim())) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * Works on getText(), removing spans of the class that overlap the word's start..end range.
     */
    public final void removeSpansOfType(Word word, Class clazz) {
        Editable spannable = getText();
        if (spannable != null) {
            Object[] objects = spannable.getSpans(word.start, word.end, clazz);
            for (Object object: objects) {
                spannable.removeSpan(object);
            }
        }
    }

    /**
     * Does nothing without a listener. After the listener answers, if edits changed the text at
     * the word's range, the first WordSpan with the same text gives its current bounds. Example:
     * "cat" posted at 0..3, then "x" typed at 0: 0..3 reads "xca", while the span moved with the
     * text and now gives 1..4.
     */
    public final void notifyWordChanged(Word word) {
        if (listener != null) {
            boolean correct = listener.onWordChanged(word);
            Editable spannable = getText();
            if (spannable != null) {
                if (isWordChanged(spannable, word)) {
                    Logger.log(TAG, "position of word " + word.charSequence + " was changed");
                    boolean exists = false;
                    WordSpan[] wordSpans = spannable.getSpans(0, spannable.length(), WordSpan.class);
                    for (WordSpan span: wordSpans) {
                        if (span.text.equals(word.charSequence.toString())) {
                            int start = spannable.getSpanStart(span);
                            int end = spannable.getSpanEnd(span);
                            Logger.log(TAG, "from " + word.start + " " + word.end + " to " + start + " " + end);
                            exists = true;
                            word.start = start;
                            word.end = end;
                            break;
                        }
                    }

                    // No WordSpan with this text is left, so the word is taken as removed and
                    // nothing is marked.
                    if (!exists) {
                        Logger.log(TAG, "the word " + word.charSequence + " was removed");
                        return;
                    }
                }

                mainHandler.post(new MarkErrorWordTask(this, word, correct, spannable));
            }
        }
    }

    /**
     * True when the range is empty, runs past the text end, or no longer reads the word's stored
     * text.
     */
    public final boolean isWordChanged(Editable spannable, Word word) {
        int length = spannable.length();
        if (word.end <= length && word.start < word.end) {
            CharSequence seq = spannable.subSequence(word.start, word.end);
            return !seq.toString().equals(word.charSequence.toString());
        }
        return true;
    }
}
