/*
 * Plugs postscript ads into an adapter-delegates list. It claims entries that are PostscriptAdItem
 * and inflates the item_ad_postscript binding into a PostscriptViewHolder, which gets the URL,
 * image-load and image-loader callbacks. On each bind it passes the item together with the user's
 * body text size from UIPreferences.
 */
package ru.pelrorex.modules.feed.ads.postscript

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemAdPostscriptBinding

class PostscriptAdAdapterDelegate(
  private val uiPrefs: UIPreferences,
  private val openUrl: (String) -> Unit,
  private val onLoadImage: (Target<Drawable>) -> Unit,
  private val imageLoader: ImageLoader
) : AbsListItemAdapterDelegate<PostscriptAdItem, Item, PostscriptViewHolder>() {
  override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
    return item is PostscriptAdItem
  }

  override fun onCreateViewHolder(parent: ViewGroup): PostscriptViewHolder =
    PostscriptViewHolder(
      ItemAdPostscriptBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      openUrl,
      onLoadImage,
      imageLoader
    )

  /**
   * Payloads are ignored, so every bind, partial or full, redoes the whole holder bind, including
   * the impression it records.
   */
  override fun onBindViewHolder(
    item: PostscriptAdItem,
    holder: PostscriptViewHolder,
    payloads: MutableList<Any>
  ) {
    holder.bindData(item, uiPrefs.getTextSizeF(TextFamily.BODY))
  }

  companion object {
    /**
     * The layout resource id is used as the view type value.
     */
    val VIEW_TYPE = R.layout.item_ad_postscript
  }
}
