/*
 * Keeps a list adapter with at most one extra footer row after the items, which shows either a
 * loading indicator or a load-more error with a retry action. The footer exists only while
 * footerType is not NONE, so getItemCount and the footer checks both hinge on that one field.
 * Subclasses call isFooter, isFooterViewType and onCreateFooterViewHolder from their own view-type
 * handling. The retry listener is read when an error holder is created, so it should be set before
 * the ERROR footer is first shown.
 */
package ru.pelrorex.modules.core.ui.adapters.list.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.databinding.ItemLoadingFooterBinding
import ru.pelrorex.modules.core.databinding.ItemLoadingMoreErrorFooterBinding
import ru.pelrorex.modules.core.ui.adapters.delegates.LoadingFooterAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.LoadingMoreErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.holders.LoadingFooterHolder
import ru.pelrorex.modules.core.ui.holders.LoadingMoreErrorHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter

abstract class EndlessItemAdapter<T : Item> : BaseAdapter<T>() {

    private var footerType: FooterType = FooterType.NONE

    /**
     * Counts the footer as one extra row, so 10 items with a LOADING footer give 11. A null items
     * list gives 0.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun getItemCount(): Int {
        return items?.size?.let { listSize ->
            if (footerType != FooterType.NONE) listSize + 1 else listSize
        } ?: 0
    }

    protected fun isFooter(position: Int): Boolean {
        // The footer slot is the position just after the last item. When the footer is NONE,
        // getItemCount never reaches this position.
        return position == items.size
    }

    @LayoutRes
    protected fun getFooterViewType(): Int {
        // Both NONE and LOADING map to the loading footer. The returned view type is a layout
        // resource id, which is what onCreateFooterViewHolder inflates.
        return if (footerType == FooterType.ERROR) {
            LoadingMoreErrorAdapterDelegate.VIEW_TYPE
        } else {
            LoadingFooterAdapterDelegate.VIEW_TYPE
        }
    }

    protected fun isFooterViewType(viewType: Int): Boolean {
        return viewType == LoadingFooterAdapterDelegate.VIEW_TYPE
                || viewType == LoadingMoreErrorAdapterDelegate.VIEW_TYPE
    }

    protected fun onCreateFooterViewHolder(viewGroup: ViewGroup, @LayoutRes viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(viewType, viewGroup, false)
        return if (viewType == LoadingMoreErrorAdapterDelegate.VIEW_TYPE) {
            LoadingMoreErrorHolder(ItemLoadingMoreErrorFooterBinding.bind(view)).apply {
                // Binds the listener value held at creation time, so a listener set later does not
                // reach holders that already exist.
                bind(onRetryLoadMore)
            }
        } else {
            LoadingFooterHolder(ItemLoadingFooterBinding.bind(view))
        }
    }

    fun showFooter(type: FooterType) {
        // Returns early when the type is unchanged, so repeated calls with the same type cause no
        // redraw.
        if (footerType == type) return

        footerType = type

        // Redraws the whole list because adding, removing or swapping the footer changes both the
        // row count and the last row's view type.
        notifyDataSetChanged()
    }

    fun indexOfFirst(predicate: (T) -> Boolean): Int {
        var index = 0
        for (item in items) {
            if (predicate(item)) return index
            index++
        }
        // Returns -1 when no item matches, including when the list is empty.
        return -1
    }

    fun firstOrNull(predicate: (T) -> Boolean): T? {
        for (element in items) if (predicate(element)) return element
        return null
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isFooter(position) -> getFooterViewType()
            position < items.size -> items[position].viewType
            else -> 0
        }
    }

    private var onRetryLoadMore: (() -> Unit)? = null

    fun setOnRetryLoadMoreListener(listener: (() -> Unit)?) {
        onRetryLoadMore = listener
    }

    enum class FooterType {
        NONE, LOADING, ERROR
    }

}
