/*
 * Checks the settings panel, which opens in its own container above the current page. Changes to
 * the language spinner and to the pitch and speed bars are saved at once, and the open
 * pronunciation page follows them without being reopened. saved() loads a new user from storage,
 * so its checks see what was written, not the in-memory user. Back removes the panel but keeps the
 * activity.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.RecognizerIntent;

import com.belrovio.R;

import org.junit.Test;

public class SettingsTest extends AppTestBase {

    static SettingsFragment openSettings(MainActivity activity) {
        activity.ibSettings.performClick();
        idle();
        // Settings sit in flRoot, apart from the page container flFragmentRoot that page() reads.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flRoot);
        assertTrue(settings.isVisible());
        return settings;
    }

    static User saved() {
        User user = new User();
        user.load();
        return user;
    }

    @Test
    public void chosenLanguageIsSavedAndPageFollowsIt() {
        MainActivity activity = startApp();
        activity.ibPronunciation.performClick();
        idle();
        SettingsFragment settings = openSettings(activity);
        // The spinner starts on English when nothing else was saved.
        assertEquals("English", settings.spLanguage.getSelectedItem());

        // Entry 2 is German: its index is saved, and the label and recognizer language of the open
        // page change to German and de_DE.
        settings.spLanguage.setSelection(2);
        idle();
        assertEquals(2, saved().getCurrentLocale());
        PronunciationFragment page = (PronunciationFragment) page(activity);
        assertEquals("Your language: German", page.tvLanguage.getText().toString());
        page.buttonSpeak.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("de_DE", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void pitchAndSpeedAreSavedAndUsedByListen() {
        MainActivity activity = startApp();
        activity.ibPronunciation.performClick();
        idle();
        SettingsFragment settings = openSettings(activity);
        // The pitch bar starts at 10, which Listen turns into pitch 100.
        assertEquals(10, settings.sbPitch.getProgress());
        settings.sbPitch.setProgress(18);
        settings.sbSpeed.setProgress(7);
        assertEquals(18, saved().getPitchProgress());
        assertEquals(7, saved().getSpeedProgress());

        PronunciationFragment page = (PronunciationFragment) page(activity);
        page.tvText.setText("weather");
        page.buttonListen.performClick();
        // Pitch 18 and speed 7 become 180 and 70 in hundredths.
        assertEquals(180, PagesTest.pitchAndRate(page.textToSpeech)[0]);
        assertEquals(70, PagesTest.pitchAndRate(page.textToSpeech)[1]);
    }

    @Test
    public void backClosesSettings() {
        MainActivity activity = startApp();
        openSettings(activity);
        // Back with the panel open clears the activity's settingsFragment reference and removes
        // the fragment, and the activity does not finish.
        activity.onBackPressed();
        idle();
        assertNull(activity.settingsFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.flRoot));
        assertTrue(!activity.isFinishing());
    }
}
