package ru.pelrorex.modules.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Opens an app's page in Google Play: in the store app when one is installed, else on the web.
 */
public final class PlayMarketUtils {

    private PlayMarketUtils() {
    }

    /**
     * Null when nothing on the device can open the page.
     */
    @Nullable
    public static Intent getIntent(Context context, String applicationId) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId));
        if (IntentUtils.isActivityValid(context, market)) {
            return market;
        }
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId));
        return IntentUtils.isActivityValid(context, web) ? web : null;
    }
}
