/*
 * Builds a chooser intent that lets the user pick an app to receive plain text, and the caller
 * must start the returned intent itself.
 */
package ru.pelrorex.modules.match.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ShareCompat;

public class ShareUtils {

    private ShareUtils() {
    }

    public static Intent createTextShareIntent(Activity activity, String text) {
        return new ShareCompat.IntentBuilder(activity)
                .setType("text/plain")
                .setText(text)
                .createChooserIntent();
    }
}
