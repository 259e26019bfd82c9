/*
 * Feeds a RecyclerView an effectively endless loop of tag items. The given list is stored once
 * through setItems, and every adapter position, however large, is mapped back onto it with a
 * modulo, so scrolling repeats the same tags in order.
 */
package ru.pelrorex.modules.core.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.databinding.TagFeedItemBinding
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.holders.TagHolder
import ru.pelrorex.modules.core.ui.items.TagFeedItem

class InfiniteRotationAdapter(
    itemList: List<TagFeedItem>
) : BaseItemAdapter<TagFeedItem>() {

    init {
        setItems(itemList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagHolder(TagFeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The position wraps, so with 3 items position 7 binds items[7 % 3] = items[1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseItemHolder<TagFeedItem>).bindData(getItem(position % items.size))
    }

    // Practically endless list; positions wrap around the real items.
    override fun getItemCount(): Int = Integer.MAX_VALUE

    /**
     * Uses the same modulo as binding, so callers asking for any adapter position get the item
     * actually shown there.
     */
    override fun getItem(position: Int): TagFeedItem = items[position % items.size]
}
