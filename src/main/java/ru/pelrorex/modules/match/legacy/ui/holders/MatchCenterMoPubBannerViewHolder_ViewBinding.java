/*
 * Fills and clears the holder's bannerLayout field. The constructor looks up banner_layout and
 * fails with a message naming the field if the view is absent. unbind nulls the field. A second
 * unbind throws because target has already been cleared.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class MatchCenterMoPubBannerViewHolder_ViewBinding implements Unbinder {

    private MatchCenterMoPubBannerViewHolder target;

    public MatchCenterMoPubBannerViewHolder_ViewBinding(MatchCenterMoPubBannerViewHolder target, View view) {
        this.target = target;
        target.bannerLayout = Utils.findRequiredView(view, R.id.banner_layout, "field 'bannerLayout'");
    }

    @Override
    public void unbind() {
        MatchCenterMoPubBannerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field is reset is what makes any repeated unbind hit the
        // exception above.
        this.target = null;

        target.bannerLayout = null;
    }
}
