/*
 * Bridges page JavaScript to the activity: the page calls openVideo with a URL, YouTube links open
 * in an installed app that handles them, and everything else plays in UrlVideoActivity.
 */
package ru.pelrorex.modules.feed.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import java.util.List;

import ru.pelrorex.modules.feed.ui.activities.web.UrlVideoActivity;

public class ContentJS {

    public static final String NAME = "ContentJS";

    private Activity act;

    public ContentJS(Activity act) {
        this.act = act;
    }

    /**
     * Drops the activity reference; openVideo needs it set.
     */
    public void destroy() {
        act = null;
    }

    @JavascriptInterface
    public void openVideo(final String url) {
        // Bridge calls arrive off the UI thread, so the activity launch is posted to it.
        act.runOnUiThread(() -> {
            Uri uri = Uri.parse(url);
            if (uri.getHost().contains("youtube")) {
                Intent it = new Intent(Intent.ACTION_VIEW, uri);

                List<ResolveInfo> infos = act.getPackageManager().queryIntentActivities(it,
                        PackageManager.MATCH_DEFAULT_ONLY);
                // No installed app answers the VIEW intent, so the link falls back to the in-app
                // player.
                if (infos.size() > 0) {
                    act.startActivity(it);
                } else {
                    UrlVideoActivity.start(act, url, null);
                }
            } else {
                UrlVideoActivity.start(act, url, null);
            }
        });
    }
}
