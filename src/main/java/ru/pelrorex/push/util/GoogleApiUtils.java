package ru.pelrorex.push.util;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleApiUtils {

    /**
     * Pass the status code from the Play Services availability check. Any value other than SUCCESS
     * counts as unavailable.
     */
    public static boolean isGoogleApiAvailable(int resultCode) {
        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * Play Services' own dialog for the error code; it starts the fix with the request code.
     */
    public static Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode);
    }

}
