/*
 * Connects MoPubBannerHolder's two fields to views inside the row. Each field is looked up by id
 * and checked against its expected class, and a message names the field if the lookup fails.
 * unbind nulls both fields and refuses to run twice.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class MoPubBannerHolder_ViewBinding implements Unbinder {

	private MoPubBannerHolder target;

	public MoPubBannerHolder_ViewBinding(MoPubBannerHolder target, View view) {
		this.target = target;
		target.bannerView = Utils.findRequiredViewAsType(view, R.id.root, "field 'bannerView'", LinearLayout.class);
		target.bannerContainer = Utils.findRequiredViewAsType(view, R.id.banner_container, "field 'bannerContainer'",
			FrameLayout.class);
	}

	@Override
	public void unbind() {
		MoPubBannerHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Both fields are reset so the holder keeps no references to views once it is unbound.
		target.bannerView = null;
		target.bannerContainer = null;
	}
}
