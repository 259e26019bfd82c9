/*
 * Extensions that create a sticker or catfish ad view on a FrameLayout. Each one wires the close
 * callback, attaches the view at the bottom of the layout and returns it so the caller can fill or
 * remove it.
 */
package ru.pelrorex.modules.ads.custom

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import ru.pelrorex.modules.ads.custom.catfish.CatfishAdView
import ru.pelrorex.modules.ads.custom.catfish.StickerAdView

fun FrameLayout.addStickerAdView(onCloseClick: () -> Unit): StickerAdView {
	return StickerAdView(context)
		.also {
			it.setOnCloseClickListener(onCloseClick)
			// The sticker keeps its own size and sits in the bottom-end corner.
			this.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
		}
}

fun FrameLayout.addCatfishAdView(onCloseClick: () -> Unit): CatfishAdView {
	return CatfishAdView(context)
		.also {
			it.setOnCloseClickListener(onCloseClick)
			// The catfish spans the full width along the bottom edge.
			this.addView(it, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
		}
}
