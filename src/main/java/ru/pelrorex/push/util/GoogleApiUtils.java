package ru.pelrorex.push.util;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiUtils {

    /**
     * Pass the status code from the Play Services availability check. Any value other than SUCCESS
     * counts as unavailable.
     */
    public static boolean isGoogleApiAvailable(int resultCode) {
        return resultCode == ConnectionResult.SUCCESS;
    }

}
