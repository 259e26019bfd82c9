/*
 * Shows a paged list of blog posts interleaved with bookmaker widgets, plus a footer row handled
 * by the EndlessItemAdapter base. getItemViewType reduces every non-widget item to 0.
 * onCreateViewHolder turns 0 into a PostHolder with click handling and the widget type into a
 * BookmakerWidgetViewHolder. onBindViewHolder binds posts with the constructor's hideTag flag and
 * binds widgets through the generic bindData. The image callback is fixed at construction, so
 * every post holder gets the same one.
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
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.PostHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class PostsAdapter(
  private val imageLoader: ImageLoader,
  private val loadImageCallback: (Target<Drawable>) -> Unit,
  private val widgetCallback: UniteCallbackAdapter,
  private val hideTag: Boolean
) : EndlessItemAdapter<Item>() {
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
      // Type 0 lands here, so any item not marked as a widget is shown with the blog post layout.
      val root = LayoutInflater.from(parent.context).inflate(R.layout.item_blog_post, parent, false)
      val holder = PostHolder(root, imageLoader, null, loadImageCallback)
      setOnItemClickListenerInViewHolder(holder)
      holder
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (isFooterViewType(holder.itemViewType)) return
    val item = items.get(position)

    if (holder is PostHolder) {
      // Non-widget items reach a PostHolder, so they must be FeedItem or this cast throws.
      holder.bind(item as FeedItem, hideTag)
    } else {
      @Suppress("UNCHECKED_CAST")
      (holder as BaseItemHolder<Item>).bindData(item)
    }
  }

  override fun getItemViewType(position: Int): Int = when {
    isFooter(position) -> getFooterViewType()
    else -> when (items[position].viewType) {
      BookmakerWidgetItem.VIEW_TYPE -> BookmakerWidgetItem.VIEW_TYPE
      else -> 0
    }
  }
}
