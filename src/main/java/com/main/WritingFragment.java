/*
 * Lets the user type text, flags words that a DLSearcher does not find, offers correction
 * suggestions, adds unknown words to the dictionary and reads the text aloud with TextToSpeech.
 * onCreateView binds the views, then initViews wires the word listener, starts the speech engine,
 * creates the suggestions adapter and sets the language label. WordEditListener checks each word
 * and fills searchCache. Tapping a word sets currentWord and shows its suggestions, which
 * WordSuggestionListener or onAddWordClicked then use before clearing currentWord. The searcher
 * comes from newInstance.
 */
package com.main;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MyApplication;
import com.belrovio.R;
import com.belrovio.ads.MyBigAd;
import com.main.dixidroid.searcherlibrary.DLSearcher;
import com.main.dixidroid.searcherlibrary.FuzzyItem;
import com.main.dixidroid.searcherlibrary.SearchResult;
import com.main.dixidroid.searcherlibrary.Word;
import com.main.dixidroid.searcherlibrary.view.WordEditText;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WritingFragment extends BaseFragment {


    @BindView(R.id.llWords)
    public LinearLayout llWords;
    @BindView(R.id.rvWords)
    public RecyclerView rvWords;
    @BindView(R.id.tvErrorCount)
    public TextView tvErrorCount;
    @BindView(R.id.tvLanguage)
    public TextView tvLanguage;
    @BindView(R.id.wetInput)
    public WordEditText wetInput;
    @BindView(R.id.buttonAddWord)
    public Button buttonAddWord;
    @BindView(R.id.buttonListen)
    public Button buttonListen;
    public WordsAdapter adapter;
    /**
     * While this is null, onWordChanged treats every word as correct.
     */
    public DLSearcher searcher;
    public Word currentWord;
    public int languageStatus;
    public TextToSpeech tts;

    /**
     * Keyed by the lowercased, trimmed word. An entry is dropped when its word is added to the
     * dictionary, so the next check of that word searches again.
     */
    public Map<String, SearchResult> searchCache = new HashMap<>();

    public static WritingFragment newInstance(DLSearcher searcher) {
        WritingFragment fragment = new WritingFragment();
        fragment.searcher = searcher;
        return fragment;
    }

    public final void updateLanguageLabel() {
        tvLanguage.setText(getResources().getString(R.string.your_language_s,
                MyApplication.getCurrentLanguage(MyApplication.getCurrentUser().getCurrentLocale())
        ));
    }

    /**
     * The views must already be bound, and setupRecyclerView must create the adapter before
     * showSuggestions uses it.
     */
    public final void initViews() {
        wetInput.setOnWordChangedListener(new WordEditListener());

        initTts();

        setupRecyclerView();

        updateLanguageLabel();
    }

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rvWords.setLayoutManager(layoutManager);
        adapter = new WordsAdapter(new WordSuggestionListener());
        rvWords.setAdapter(adapter);
        this.showSuggestions(null);
    }

    public final void initTts() {
        tts = new TextToSpeech(this.getContext(), new TtsInitListener());
    }

    public final void speakInput() {
        String text = wetInput.getText().toString();
        tts.setLanguage(MyApplication.getLocales().get(MyApplication.getCurrentUser().getCurrentLocale()));
        // Stored progress is divided by 10, so a progress of 10 gives pitch 1.0, the normal level,
        // and 5 gives 0.5.
        tts.setPitch((float) MyApplication.getCurrentUser().getPitchProgress() / 10);
        tts.setSpeechRate((float) MyApplication.getCurrentUser().getSpeedProgress() / 10);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Uses the same lowercase, trimmed key that WordEditListener caches under, so the removal
     * below forces a fresh search. The error counter drops by one, for example from 3 to 2; a
     * counter of 0 or non-numeric text is left unchanged.
     */
    public void onAddWordClicked() {
        String word = currentWord.charSequence.toString().toLowerCase().trim();
        if (!searcher.addNewWord(getActivity(), word)) {
            Toast.makeText(getActivity(), "The word already exists", Toast.LENGTH_SHORT).show();
        }
        searchCache.remove(word);
        wetInput.removeSpansForWord(currentWord);
        currentWord = null;
        showSuggestions(null);

        try {
            int errorsCount = Integer.parseInt(tvErrorCount.getText().toString());
            if (errorsCount > 0) {
                tvErrorCount.setText(errorsCount - 1 + "");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writing, container, false);
        unbinder = ButterKnife.bind(this, view);

        initViews();

        buttonAddWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddWordClicked();
            }
        });

        buttonListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBigAd.show(getActivity(), null);
                onListenClicked();
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        // Each view creates its own engine in initTts, so that engine is stopped and released
        // here.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }

    /**
     * Empty input neither speaks nor counts. Otherwise the user's action count rises by one and is
     * saved.
     */
    public void onListenClicked() {
        if (!wetInput.getText().toString().isEmpty()) {
            speakInput();
            MyApplication.getCurrentUser().setActionDoneAmount(MyApplication.getCurrentUser().getActionDoneAmount() + 1);
            MyApplication.getCurrentUser().save();
        }
    }

    /**
     * A null argument clears and hides the row; any list, even an empty one, shows it.
     */
    public final void showSuggestions(List<FuzzyItem> fuzzyItems) {
        if (fuzzyItems == null) {
            adapter.setItems(Collections.emptyList());
            llWords.setVisibility(View.GONE);
        } else {
            llWords.setVisibility(View.VISIBLE);
            adapter.setItems(fuzzyItems);
        }
    }



    public class WordSuggestionListener implements WordsAdapter.OnWordListener {

        @Override
        public void onClick(int position) {
            // String.replace swaps every occurrence of the tapped word's text for the chosen
            // suggestion, and the cursor then moves to the end.
            wetInput.setText(wetInput.getText().toString().replace(currentWord.charSequence, adapter.getFuzzyItems().get(position).getWord()));
            wetInput.setSelection(wetInput.getText().length());
            currentWord = null;
            showSuggestions(null);
        }
    }

    public class WordEditListener implements WordEditText.OnWordChangedListener {

        @Override
        public boolean onWordChanged(Word word) {
            String key = word.charSequence.toString().toLowerCase().trim();
            SearchResult cache = searchCache.get(key);
            if (cache != null) {
                return cache.isFound();
            }

            // The span length sets the allowed distance: 2 characters give 1, 3 give 2, and 7 give
            // 3.
            int length = (word.end - word.start);
            if (searcher != null) {
                try {
                    // shorter words tolerate fewer edits
                    int maxDistance = length <= 2 ? 1 : length <= 4 ? 2 : 3;
                    SearchResult result = searcher.search(key, 0, maxDistance);
                    searchCache.put(key, result);
                    return result.isFound();
                } catch (Throwable throwable) {
                }
            }
            return true;
        }

        @Override
        public void onErrorsCountChanged(int errorsCount) {
            try {
                tvErrorCount.setText(errorsCount + "");
            } catch (Throwable throwable) {
            }
        }

        @Override
        public void onWordClicked(Word word) {
            // A repeat tap on the same word, ignoring case and outer spaces, keeps the open
            // suggestions.
            if (currentWord != null && currentWord.charSequence.toString().trim().equalsIgnoreCase(word.charSequence.toString().trim())) {
                return;
            }
            currentWord = word;
            String key = word.charSequence.toString().toLowerCase().trim();
            SearchResult searchResult = searchCache.get(key);
            // Uncached words are searched with the defaults, distance 3 and no result limit, and
            // that result is not cached.
            showSuggestions(searchResult == null ? searcher.search(key).getFuzzyItems() : searchResult.getFuzzyItems());
        }
    }

    /**
     * Stores the language status once the engine is ready; unsupported languages and failed starts
     * are only logged.
     */
    public class TtsInitListener implements TextToSpeech.OnInitListener {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                languageStatus = tts.setLanguage(MyApplication.getLocales().get(MyApplication.getCurrentUser().getCurrentLocale()));
                if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.i("TTS", "Language is not supported");
                }
            } else {
                Log.i("TTS", "Initialization failed");
            }
        }
    }
}
