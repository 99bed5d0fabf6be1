package com.main;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.belrovio.other.FeedbackFormListener;
import com.codemybrainsout.ratingdialog.RatingDialog;

/**
 * Base fragment that releases its view bindings when destroyed
 */
public class BaseFragment extends Fragment {
    public Unbinder unbinder;

    @Override
    public void onDestroy() {
        // A subclass must assign unbinder before destruction, or this throws NullPointerException.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Shows the rating dialog; its submitted feedback goes to FeedbackFormListener.
     */
    public void showRatingDialog() {
        new RatingDialog.Builder(getActivity()).onRatingBarFormSubmit(FeedbackFormListener.INSTANCE).build().show();
    }
}
