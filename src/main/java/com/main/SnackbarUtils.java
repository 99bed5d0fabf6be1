/*
 * Shows a long-duration Snackbar with the given text, attached to the view hierarchy of anchor.
 */
package com.main;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    public static void show(View anchor, String text)
    {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show();
    }
}
