/*
 * Builds a language spinner and pitch and speed seek bars, each set from the current User's
 * values, then attaches listeners that write changes back to that same User and persist them with
 * save(). A new language also makes the hosting MainActivity show its current page again. The
 * views must be bound before any of them is touched.
 */
package com.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MyApplication;
import com.belrovio.R;

/**
 * Sets the user's language, pitch and speed; each change is saved at once.
 */
public class SettingsFragment extends BaseFragment {

    @BindView(R.id.spLanguage)
    public Spinner spLanguage;
    @BindView(R.id.sbPitch)
    public SeekBar sbPitch;
    @BindView(R.id.sbSpeed)
    public SeekBar sbSpeed;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // ButterKnife fills the three @BindView fields here; the returned Unbinder is kept so the
        // bindings can be cleared later.
        unbinder = ButterKnife.bind(this, view);

        ArrayAdapter<String> languages = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, MyApplication.getLanguages(getActivity()));
        languages.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLanguage.setAdapter(languages);
        // The saved locale is used directly as a spinner position, so the user's index and the
        // order of getLanguages must match.
        spLanguage.setSelection(MyApplication.getCurrentUser().getCurrentLocale());
        // A Spinner may report its initial selection once laid out; onItemSelected ignores that
        // call because the position then equals the saved locale.
        spLanguage.setOnItemSelectedListener(new LanguageListener());

        sbPitch.setProgress(MyApplication.getCurrentUser().getPitchProgress());
        sbSpeed.setProgress(MyApplication.getCurrentUser().getSpeedProgress());
        // Listeners are attached after setProgress, so setting the initial values triggers no
        // save.
        sbPitch.setOnSeekBarChangeListener(new ProgressListener());
        // Each bar gets its own listener instance; the listener tells them apart only by comparing
        // against sbPitch.
        sbSpeed.setOnSeekBarChangeListener(new ProgressListener());
        return view;
    }

    public class LanguageListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only a real change is saved and triggers a reload of the page.
            if (position != MyApplication.getCurrentUser().getCurrentLocale()) {
                MyApplication.getCurrentUser().setCurrentLocale(position);
                MyApplication.getCurrentUser().save();
                // The page under this one is shown again, so its label and speech take the new
                // language.
                MainActivity activity = (MainActivity) getActivity();
                // The cast requires the fragment to be hosted by MainActivity.
                activity.showFragment(activity.currentPage);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public class ProgressListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Any bar other than sbPitch is treated as the speed bar.
            if (seekBar == sbPitch) {
                MyApplication.getCurrentUser().setPitchProgress(progress);
            } else {
                MyApplication.getCurrentUser().setSpeedProgress(progress);
            }
            // Saves on every progress step, including each step of a drag, not just when tracking
            // stops.
            MyApplication.getCurrentUser().save();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
