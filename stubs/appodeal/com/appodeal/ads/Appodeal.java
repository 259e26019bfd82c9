// Stand-in for Appodeal's Appodeal (not served): it has no ads to show. getBannerView gives an
// empty view, show shows nothing (false), hide has nothing to hide.
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;

public final class Appodeal {

    private Appodeal() {
    }

    public static View getBannerView(Activity activity) {
        View banner = new View(activity);
        banner.setVisibility(View.GONE);
        return banner;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static void hide(Activity activity, int adTypes) {
    }
}
