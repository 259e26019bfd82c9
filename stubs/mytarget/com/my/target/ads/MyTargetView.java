/*
 * Stand-in for the myTarget SDK's banner view (com.my.target:mytarget-sdk is not served here). The app
 * only holds it as a view type and destroys it; as an ad network it loads nothing.
 */
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MyTargetView extends FrameLayout {

    public MyTargetView(Context context) {
        super(context);
    }

    /** Releases the banner: the view drops its children. */
    public void destroy() {
        removeAllViews();
    }
}
