/*
 * Bridge object exposed to page JavaScript under NAME; its openVideo opens a video URL that the
 * page passes in when a video block is clicked.
 */
package ru.pelrorex.ui.util.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import ru.pelrorex.ui.activities.web.UrlVideoActivity;

public class ContentJS {

    private Activity act;

    public static final String NAME = "ContentJS";

    public ContentJS(Activity act) {
        this.act = act;
    }

    @JavascriptInterface
    public void openVideo(final String url) {
        // JavaScript interface methods run off the main thread, so the activity work is posted to
        // the UI thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Обрабатываем ссылки юутуб отдельно
                if (Uri.parse(url).getHost().contains("youtube")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    boolean isIntentSafe = act
                            .getPackageManager()
                            .queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY)
                            .size() > 0;
                    if (isIntentSafe) {
                        act.startActivity(i);
                    } else {
                        UrlVideoActivity.start(act, url, null);
                    }
                } else {
                    UrlVideoActivity.start(act, url, null);
                }
            }
        });
    }

    /**
     * Drops the activity reference; openVideo dereferences act, so it must not run after this.
     */
    public void destroy() {
        act = null;
    }
}
