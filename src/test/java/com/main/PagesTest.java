/*
 * Exercises the spelling and pronunciation pages, the text-to-speech engine they use and the
 * rating dialog. Speech recognition is faked: recognize takes the recognizer request that a Speak
 * click started and answers it with one result. The engine's pitch and rate are read back from its
 * private parameter bundle. SettingsTest and WritingTest reuse both helpers, so each call must
 * follow a click that started recognition or set speech parameters.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import com.MyApplication;
import com.belrovio.R;
import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

public class PagesTest extends AppTestBase {

    /** Hands the recognizer's text back to the activity, as the device's recognizer would. */
    static Intent recognize(Activity activity, String text) {
        // Takes the next activity started for a result, so a Speak click must already have started
        // the recognizer.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // A result list with a single entry, the way a recognizer returns its best guess.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(text)));
        // Delivers the result to the activity's result handler as a successful answer.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        return request;
    }

    /** The pitch and rate that the engine was last set to, in hundredths. */
    static int[] pitchAndRate(TextToSpeech tts) {
        // Reads the engine's private field by its framework name, mParams, since the engine offers
        // no getter for these values.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        return new int[]{params.getInt("pitch"), params.getInt("rate")};
    }

    @Test
    public void spellingShowsRecognizedText() {
        MainActivity activity = startApp();
        SpellingFragment spelling = (SpellingFragment) page(activity);
        // With no language saved, the page labels English.
        assertEquals("Your language: English", spelling.tvLanguage.getText().toString());

        spelling.buttonSpeak.performClick();
        Intent request = recognize(activity, "necessary");
        // The request carries the recognizer language en_GB for English.
        assertEquals("en_GB", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("necessary", spelling.tvText.getText().toString());
        // A fresh load from storage shows one action counted, so the page saved the count after
        // recognizing.
        User saved = new User();
        saved.load();
        assertEquals(1, saved.getActionDoneAmount());
    }

    @Test
    public void pronunciationCopiesAndSpeaksAtUserPitchAndSpeed() {
        // Set before startApp so that the page reads these values as it starts.
        MyApplication.getCurrentUser().setPitchProgress(15);
        MyApplication.getCurrentUser().setSpeedProgress(5);
        MainActivity activity = startApp();
        activity.ibPronunciation.performClick();
        idle();
        PronunciationFragment pronunciation = (PronunciationFragment) page(activity);

        pronunciation.buttonSpeak.performClick();
        // Speak only starts the recognizer: no "speak first" toast
        assertNull(ShadowToast.getLatestToast());
        recognize(activity, "through");
        // The recognized text is shown, copied to the clipboard and confirmed by a toast.
        assertEquals("through", pronunciation.tvText.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("through", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("'through' copied to clipboard", ShadowToast.getTextOfLatestToast());

        pronunciation.buttonListen.performClick();
        assertEquals("through", shadowOf(pronunciation.textToSpeech).getLastSpokenText());
        // Progress maps to hundredths times ten: pitch progress 15 gives 150, and speed progress 5
        // gives rate 50.
        assertEquals(150, pitchAndRate(pronunciation.textToSpeech)[0]);
        assertEquals(50, pitchAndRate(pronunciation.textToSpeech)[1]);
    }

    @Test
    public void resumedPronunciationReleasesItsEarlierSpeechEngine() {
        // Keeps the controller so that the activity's lifecycle can be stepped by hand below.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        app.get().ibPronunciation.performClick();
        idle();
        PronunciationFragment pronunciation = (PronunciationFragment) page(app.get());
        TextToSpeech first = pronunciation.textToSpeech;

        // Pausing and resuming makes the page create a new engine; the old one is shut down and
        // the field holds a live replacement.
        app.pause().resume();
        idle();
        assertTrue(shadowOf(first).isShutdown());
        assertFalse(shadowOf(pronunciation.textToSpeech).isShutdown());
    }

    @Test
    public void listenWithoutTextAsksToSpeakFirst() {
        MainActivity activity = startApp();
        activity.ibPronunciation.performClick();
        idle();
        PronunciationFragment pronunciation = (PronunciationFragment) page(activity);

        pronunciation.buttonListen.performClick();
        assertEquals(activity.getString(R.string.speak_first), ShadowToast.getTextOfLatestToast());
        // Without text, nothing is handed to the engine.
        assertEquals(null, shadowOf(pronunciation.textToSpeech).getLastSpokenText());
    }

    @Test
    public void rateOpensDialogAndThanksForFeedback() {
        MainActivity activity = startApp();
        activity.ibPronunciation.performClick();
        idle();
        ((PronunciationFragment) page(activity)).flRate.performClick();
        idle();

        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Submitting typed feedback shows a confirming toast and dismisses the dialog.
        dialog.feedback.setText("More words, please");
        dialog.submit.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your feedback submitted"));
        assertTrue(!dialog.isShowing());
    }
}
