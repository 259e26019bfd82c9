/*
 * Shows a paged tag feed of news, articles, posts and videos, plus a footer row handled by the
 * EndlessItemAdapter base. Each FeedItem's own viewType picks both the layout to inflate and the
 * holder class. The image callback from setLoadImageCallback is passed to article and video
 * holders when they are created, so it has to be set before they are built.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.holders.ArticleHolder
import ru.pelrorex.modules.feed.ui.holders.FeedVideoHolder
import ru.pelrorex.modules.feed.ui.holders.NewsHolder
import ru.pelrorex.modules.feed.ui.holders.PostHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class TagFeedAdapter(private val uiPrefs: UIPreferences) : EndlessItemAdapter<Item>() {
  private var loadImageCallback: ((url: String, target: ImageView) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (isFooterViewType(viewType)) {
      return onCreateFooterViewHolder(parent, viewType)
    }
    // The view type doubles as the layout resource id, so the FeedItem.VIEW_TYPE_* constants must
    // be layouts.
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    // Any other view type throws IllegalStateException, so items outside these four types cannot
    // be shown.
    val holder: BaseItemHolder<FeedItem> = when (viewType) {
      FeedItem.VIEW_TYPE_NEWS -> NewsHolder(view)
      FeedItem.VIEW_TYPE_ARTICLE -> ArticleHolder(view, uiPrefs = uiPrefs, loadImage = loadImageCallback)
      FeedItem.VIEW_TYPE_POST -> PostHolder(view)
      FeedItem.VIEW_TYPE_VIDEO -> FeedVideoHolder(view, loadImage = loadImageCallback)
      else -> throw IllegalStateException("Can not create view holder, unsupported view type: $viewType")
    }

    setOnItemClickListenerInViewHolder(holder)

    return holder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Footer rows are detected here by position, whereas creation detects them by view type.
    if (isFooter(position)) return
    @Suppress("UNCHECKED_CAST")
    (holder as BaseItemHolder<Item>).bindData(getItem(position))
  }

  override fun getItemViewType(position: Int): Int {
    if (items.size < position) return 0
    return if (isFooter(position)) getFooterViewType() else items[position].viewType
  }

  /**
   * Returns the adapter itself for chaining, and only holders created after this call receive the
   * callback.
   */
  fun setLoadImageCallback(loadImageCallback: (url: String, target: ImageView) -> Unit): TagFeedAdapter {
    this.loadImageCallback = loadImageCallback
    return this
  }
}
