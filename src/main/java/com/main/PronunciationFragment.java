/*
 * Lets the user speak a phrase and hear it read back. The speak button launches the system speech
 * recognizer with the user's chosen locale, and onActivityResult sends the top match to tvText and
 * copies it to the clipboard. The listen button reads tvText aloud through a TextToSpeech engine,
 * using the user's stored pitch and speed. That engine is rebuilt on every onResume and shut down
 * in onDestroy. Both buttons call MyBigAd.show before running their action, and each readout adds
 * one to the user's saved action count.
 */
package com.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MyApplication;
import com.belrovio.R;
import com.belrovio.ads.MyBigAd;

import java.util.ArrayList;

public class PronunciationFragment extends BaseFragment {

    /**
     * Request code for the recognizer launch; onActivityResult handles only results carrying this
     * code.
     */
    public static final int REQUEST_OK = 1;


    public ArrayList<String> matches;
    public TextToSpeech textToSpeech;


    @BindView(R.id.buttonListen)
    public Button buttonListen;

    @BindView(R.id.buttonSpeak)
    public Button buttonSpeak;

    @BindView(R.id.flRate)
    public FrameLayout flRate;

    @BindView(R.id.tvLanguage)
    public TextView tvLanguage;

    @BindView(R.id.tvText)
    public TextView tvText;


    public static PronunciationFragment newInstance() {
        return new PronunciationFragment();
    }


    /**
     * Formats the your_language_s string with the display name of the user's current locale as
     * returned by MyApplication.
     */
    public final void updateLanguageLabel() {
        tvLanguage.setText(getResources().getString(R.string.your_language_s, MyApplication.getCurrentLanguage(MyApplication.getCurrentUser().getCurrentLocale())));
    }

    public final void refreshUi() {
        updateLanguageLabel();
    }

    /**
     * Divides the stored progress values by ten, so a progress of 10 gives pitch and rate 1.0, and
     * 15 gives 1.5. QUEUE_FLUSH stops anything already being spoken and drops what was queued. The
     * user's action count is then increased by one and saved.
     */
    public final void speakText() {
        String text = tvText.getText().toString();
        textToSpeech.setPitch(MyApplication.getCurrentUser().getPitchProgress() / 10f);
        textToSpeech.setSpeechRate(MyApplication.getCurrentUser().getSpeedProgress() / 10f);
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        MyApplication.getCurrentUser().setActionDoneAmount(MyApplication.getCurrentUser().getActionDoneAmount() + 1);
        MyApplication.getCurrentUser().save();

    }

    /**
     * An inner class, so onInit can reach the fragment's textToSpeech field; the language can only
     * be set once the engine reports it is ready.
     */
    public class TtsInitListener implements TextToSpeech.OnInitListener {

        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {

                int result = textToSpeech.setLanguage(MyApplication.getLocales().get(MyApplication.getCurrentUser().getCurrentLocale()));

                // A missing or unsupported language is only logged, and the engine stays in use
                // with whatever language it already had.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.i("TTS", "Language is not supported");
                }

            } else {
                Log.i("TTS", "Initialization failed");
            }

        }
    }

    /**
     * Puts the text on the system clipboard under the label "Correct Spelling" and shows a toast
     * quoting it. It needs the fragment to be attached, because it gets the clipboard service from
     * getActivity.
     */
    public final void copyToClipboard(String textToCopy) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Correct Spelling", textToCopy);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(getActivity(),"'" + textToCopy + "' copied to clipboard",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_OK:
                // Only a successful result is passed on; a cancelled recognition leaves tvText and
                // the clipboard as they were.
                if (resultCode == Activity.RESULT_OK) {
                    onTextReady(data);
                }
                break;
        }
    }

    public void onBtnMicroClicked() {

        // The recognizer language is the string form of the user's stored locale; the prompt shown
        // to the user is the literal word "correct".
        Intent sttIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, MyApplication.getLocales().get(MyApplication.getCurrentUser().getCurrentLocale()).toString());
        sttIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "correct");
        // When no activity can handle the recognition intent, startActivityForResult throws, and
        // the user gets a toast instead of a crash.
        try {
            startActivityForResult(sttIntent, REQUEST_OK);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Error initializing speech to text engine.", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pronunciation, container, false);
        // Binding comes before refreshUi and the listener setup, since both use the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        refreshUi();

        flRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog();
            }
        });
        buttonSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBigAd.show(getActivity(), null);
                onBtnMicroClicked();
            }
        });
        buttonListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBigAd.show(getActivity(), null);
                onListenClicked();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public void onListenClicked() {
        if (!tvText.getText().toString().isEmpty()) {
            speakText();
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.speak_first), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shuts down any engine left from the last resume before creating a new one, so only one
     * engine is held at a time. Its language is set later, in TtsInitListener.onInit.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(getContext(), new TtsInitListener());
    }

    public void onTextReady(Intent intent) {
        // EXTRA_RESULTS is ordered with the recognizer's best guess first, so only entry 0 is
        // shown and copied.
        matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        tvText.setText(matches.get(0));
        copyToClipboard(matches.get(0));
    }
}
