/*
 * Shows a paged list in which each item is either a bookmaker widget or an article, with a footer
 * row handled by the EndlessItemAdapter base. getItemViewType reduces every non-widget item to 0.
 * onCreateViewHolder turns 0 into an ArticleHolder with click handling and the widget type into a
 * BookmakerWidgetViewHolder. onBindViewHolder then hands the item at that position to the matching
 * holder. The image callback stored by setLoadImageCallback is read only when an article holder is
 * created, so it has to be set before the list first lays out.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerWidgetBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders.BookmakerWidgetViewHolder
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.ArticleHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class ArticlesAdapter(
  private val uiPrefs: UIPreferences,
  private val imageLoader: ImageLoader,
  private val widgetCallback: UniteCallbackAdapter
) : EndlessItemAdapter<Item>() {
  /**
   * Stays null until setLoadImageCallback runs, and holders already created keep the value they
   * were given.
   */
  private var loadImageCallback: ((Target<Drawable>) -> Unit)? = null

  /**
   * The footer test runs first, so it wins if the footer type ever equals the widget type.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
    isFooterViewType(viewType) -> onCreateFooterViewHolder(parent, viewType)
    viewType == BookmakerWidgetItem.VIEW_TYPE -> BookmakerWidgetViewHolder(
                      binding =  ItemBookmakerWidgetBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                      ),
                      imageLoader = imageLoader,
                      callback = widgetCallback
                    )
    else -> {
      val root = LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
      val holder = ArticleHolder(root, uiPrefs, imageLoader, null, loadImageCallback)
      setOnItemClickListenerInViewHolder(holder)
      holder
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (isFooterViewType(holder.itemViewType)) return
    val item = items.get(position)

    if (holder is ArticleHolder) {
      // Every item not marked as a widget ends up in an ArticleHolder, so such items must be
      // FeedItem or this cast throws.
      holder.bindData(item as FeedItem)
    } else {
      @Suppress("UNCHECKED_CAST")
      (holder as BaseItemHolder<Item>).bindData(item)
    }
  }

  /**
   * Returns the adapter itself so the call can be chained after the constructor.
   */
  fun setLoadImageCallback(loadImageCallback: (Target<Drawable>) -> Unit): ArticlesAdapter {
    this.loadImageCallback = loadImageCallback
    return this
  }

  override fun getItemViewType(position: Int): Int = when {
    isFooter(position) -> getFooterViewType()
    else -> when (items[position].viewType) {
      BookmakerWidgetItem.VIEW_TYPE -> BookmakerWidgetItem.VIEW_TYPE
      else -> 0
    }
  }
}
