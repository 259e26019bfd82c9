/*
 * Shows a paged news list that mixes banner ads, bookmaker widgets and news rows, with a footer
 * row handled by the EndlessItemAdapter base. getItemViewType keeps the banner and widget types
 * and maps any other item to 0. onCreateViewHolder turns each type into its holder and wires item
 * clicks only for news rows. Every non-footer holder is then bound through one generic bindData
 * call.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerWidgetBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders.BookmakerWidgetViewHolder
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.core.ads.BannerAdHolder
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.NewsHolder

class NewsAdapter(
  private val imageLoader: ImageLoader,
  private val widgetCallback: UniteCallbackAdapter
) : EndlessItemAdapter<Item>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
    // The view type itself is passed to inflate as the layout resource, so DfpBannerItem.VIEW_TYPE
    // must be a layout id.
    DfpBannerItem.VIEW_TYPE -> BannerAdHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    BookmakerWidgetItem.VIEW_TYPE -> BookmakerWidgetViewHolder(
                      binding = ItemBookmakerWidgetBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                      ),
                      imageLoader = imageLoader,
                      callback = widgetCallback
                    )
    else -> when {
      // Checked only after the banner and widget types, so the footer type must differ from both
      // to reach here.
      isFooterViewType(viewType) -> onCreateFooterViewHolder(parent, viewType)
      else -> NewsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))
        .also { setOnItemClickListenerInViewHolder(it) }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (isFooterViewType(holder.itemViewType)) return
    // Banner, widget and news holders are all bound through BaseItemHolder<Item>.bindData with the
    // raw item, with no per-type cast.
    @Suppress("UNCHECKED_CAST")
    (holder as BaseItemHolder<Item>).run {
      bindData(items[position])
    }
  }

  override fun getItemViewType(position: Int): Int = when {
    isFooter(position) -> getFooterViewType()
    else -> when (items[position].viewType) {
      DfpBannerItem.VIEW_TYPE -> DfpBannerItem.VIEW_TYPE
      // Any item whose viewType is neither of these two becomes 0 and is shown with the news
      // layout.
      BookmakerWidgetItem.VIEW_TYPE -> BookmakerWidgetItem.VIEW_TYPE
      else -> 0
    }
  }
}
