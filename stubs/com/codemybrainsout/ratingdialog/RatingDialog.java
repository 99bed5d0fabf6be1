/*
 * Builds its own dialog in code: a five-star rating bar, a feedback field and a submit button,
 * which passes the typed feedback to the builder's form listener if one is set, then dismisses;
 * the rating itself goes unread.
 */
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Stand-in for the rating dialog library, whose served version is built on the old support
 * library and cannot work beside androidx here: a dialog with a rating bar, a feedback field and a
 * submit button that hands the feedback to the form listener.
 */
public class RatingDialog extends Dialog {

    public final Builder builder;
    public RatingBar ratingBar;
    public EditText feedback;
    public Button submit;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Rate us");
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(5);
        feedback = new EditText(getContext());
        feedback.setHint("Your feedback");
        submit = new Button(getContext());
        submit.setText("Submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.formListener != null) {
                    builder.formListener.onFormSubmitted(feedback.getText().toString());
                }
                dismiss();
            }
        });
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(feedback);
        layout.addView(submit);
        setContentView(layout);
    }

    public static class Builder {

        public final Context context;
        public RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onRatingBarFormSubmit(RatingDialogFormListener listener) {
            formListener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }
    }
}
