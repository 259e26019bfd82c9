/*
 * Wraps a custom native ad, reading its text, link, image and color fields once at construction
 * and recording clicks per asset. The diff methods treat any two postscript items as the same slot
 * and redraw only when a read field changes.
 */
package ru.pelrorex.modules.feed.ads.postscript

import android.graphics.Color
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.UniteCustomNativeItem
import ru.pelrorex.modules.core.ui.util.DiffItem

class PostscriptAdItem(ad: CustomNativeAd) : UniteCustomNativeItem(ad),
  DiffItem<PostscriptAdItem> {
  val text = ad.getText("Text") ?: ""
  val url = ad.getText("Url")?.toString()
  val imageUrl = ad.getText("gif")?.toString()
  /**
   * A missing or unparsable color string yields null, and the holder then falls back to its link
   * color.
   */
  val textColor = runCatching {
    ad.getText("TextColor")?.toString()?.let { Color.parseColor(it) }
  }.getOrNull()

  fun recordImageClick() {
    recordClick("Image")
  }

  fun recordTextClick() {
    recordClick("Text")
  }

  override fun areItemsTheSame(other: PostscriptAdItem): Boolean {
    return true
  }

  override fun areContentsTheSame(other: PostscriptAdItem): Boolean {
    if (this === other) return true
    if (text != other.text) return false
    if (url != other.url) return false
    if (textColor != other.textColor) return false
    if (imageUrl != other.imageUrl) return false

    return true
  }
}
