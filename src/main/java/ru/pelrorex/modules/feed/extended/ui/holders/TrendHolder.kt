/*
 * Binds a trend row showing its name, place and image. The tap listener is set again on every bind
 * so it passes the current item's applink, and a tap does nothing when no tap handler was given.
 * Loading the image is left to the callback passed in.
 */
package ru.pelrorex.modules.feed.extended.ui.holders

import android.widget.ImageView
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.feed_extended.databinding.ItemIndexTrendBinding
import ru.pelrorex.modules.feed.extended.ui.items.TrendItem

class TrendHolder(
    private val binding: ItemIndexTrendBinding,
    private val onTrendTap: ((String?) -> Unit)?,
    private val loadTrendImageCallback: (String?, ImageView) -> Unit) :
        BaseItemHolder<TrendItem>(binding.root) {

    override fun bindData(item: TrendItem) {
        binding.root.setOnClickListener { onTrendTap?.invoke(item.trend.applink) }
        binding.name.text = item.name
        binding.place.text = item.place
        loadTrendImageCallback(item.image, binding.image)
    }
}
