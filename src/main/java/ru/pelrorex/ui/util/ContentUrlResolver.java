/*
 * Routes a content URL to a screen. URLs whose scheme starts with "image" open the photo viewer.
 * Other URLs first go to the app-link handler. Only links it does not handle go on, either to the
 * external browser for video gallery pages or to the in-app web page.
 */
package ru.pelrorex.ui.util;

import android.app.Activity;
import android.net.Uri;

import ru.pelrorex.applink.AppLinkHelper;
import ru.pelrorex.ui.activities.web.UrlPhotoActivity;
import ru.pelrorex.ui.activities.web.WebPageActivity;
import ru.pelrorex.util.AndroidUtils;

public class ContentUrlResolver {

    public static void resolve(Activity act, String url) {
        Uri uri = Uri.parse(url);
        // getScheme() is null for relative URLs.
        if (uri.getScheme() != null && uri.getScheme().startsWith("image")) {
            UrlPhotoActivity.start(act, url);
        } else if (!AppLinkHelper.attemptToHandleUri(act, uri)) {
            if (url.startsWith("http://www.pelrorex.ru/videogallery")) {
                AndroidUtils.openUrlInBrowser(act, url);
            } else {
                WebPageActivity.start(act, url);
            }
        }
    }
}
