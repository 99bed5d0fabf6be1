/*
 * Speech-input screen: tapping the speak button launches the system speech recognizer in the
 * user's current locale. A successful result shows the top transcription, then increments the
 * user's action counter and saves it immediately. Request code 122 links onSpeakClick to
 * onActivityResult, so the two must change together. The language label is filled once the views
 * are bound in onCreateView, and tapping the rate area opens the rating dialog.
 */
package com.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MyApplication;
import com.belrovio.R;

import java.util.ArrayList;

public class SpellingFragment extends BaseFragment{

    @BindView(R.id.flRate)
    public FrameLayout flRate;
    @BindView(R.id.tvLanguage)
    public TextView tvLanguage;
    @BindView(R.id.tvText)
    public TextView tvText;
    @BindView(R.id.buttonSpeak)
    public Button buttonSpeak;

    public static SpellingFragment newInstance()
    {
        return new SpellingFragment();
    }

    /**
     * Formats the your_language_s string with the name returned for the current user's locale.
     * tvLanguage must already be bound, so this may run only after onCreateView has bound the
     * views.
     */
    public final void updateLanguageLabel()
    {
        tvLanguage.setText(getResources().getString(R.string.your_language_s, MyApplication.getCurrentLanguage(MyApplication.getCurrentUser().getCurrentLocale())));
    }

    public final void refreshLanguageLabel()
    {
        updateLanguageLabel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 122 counts; cancelled recognitions and other
        // requests leave both the counter and the text unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            onTextReady(data);

            MyApplication.getCurrentUser().setActionDoneAmount(MyApplication.getCurrentUser().getActionDoneAmount() + 1);
            MyApplication.getCurrentUser().save();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_spelling, container, false);
        // Binding must come before refreshLanguageLabel and the listener setup, since all four
        // view fields are null until then.
        unbinder = ButterKnife.bind(this, view);

        refreshLanguageLabel();

        flRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog();
            }
        });

        buttonSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpeakClick();
            }
        });

        return view;
    }

    public void onSpeakClick() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The recognizer language is the entry getLocales() returns for the user's current locale
        // value; EXTRA_PROMPT is the text shown in the recognizer's dialog.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, MyApplication.getLocales().get(MyApplication.getCurrentUser().getCurrentLocale()).toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "correct");
        try {
            // Launching throws if no activity handles the speech intent; the toast is shown
            // instead of crashing.
            startActivityForResult(intent, 122);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Error initializing speech to text engine.", Toast.LENGTH_LONG).show();
        }
    }

    public void onTextReady(Intent data) {

        // Recognizer results come best match first; the code expects at least one entry and shows
        // only the first.
        ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        tvText.setText(result.get(0));
    }


}
