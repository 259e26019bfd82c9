package ru.pelrorex.modules.match.ui.activities;

import android.content.Intent;
import android.net.Uri;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The tag page as the tag page tests reach it. */
public final class TagPageRun {

    private TagPageRun() {
    }

    /** Opens the app link from the running app as a link from outside (a push, a browser) does; returns the tag page. */
    public static TagDetailsActivity open(MainActivity main, String link) {
        AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, AppLinkActivity.class));
        return AppRun.follow(TagDetailsActivity.class);
    }
}
