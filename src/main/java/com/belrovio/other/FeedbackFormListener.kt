/*
 * Reacts to the rating dialog's feedback form being submitted by showing a long thank-you toast.
 */
package com.belrovio.other

import android.widget.Toast

import com.MyApplication
import com.codemybrainsout.ratingdialog.RatingDialog

object FeedbackFormListener : RatingDialog.Builder.RatingDialogFormListener{

    override fun onFormSubmitted(feedback: String?) {
        // The application instance serves as the context, so no activity reference is needed here.
        Toast
            .makeText(
                MyApplication.instance(),
                "Your feedback submitted ! Thanks For Using MyApplication !",
                Toast.LENGTH_LONG
            )
            .show()
    }

}
