/*
 * Wraps a Trend as a list item whose display values are derived once at construction, and bases
 * equality and hashing only on the wrapped trend.
 */
package ru.pelrorex.modules.feed.extended.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.extended.api.model.Trend
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.utils.text.StringUtils

class TrendItem(
    val trend: Trend
) : Item() {
    val name = StringUtils.capitalize(trend.name)
    val place = trend.place.toString()
    val image = trend.image

    override val viewType: Int get() = VIEW_TYPE

    /**
     * Only trend is compared, since name, place and image all follow from it, so equal trends give
     * equal items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrendItem

        if (trend != other.trend) return false

        return true
    }

    override fun hashCode(): Int {
        return trend.hashCode()
    }

    companion object {
        val VIEW_TYPE = R.layout.item_index_trend
    }
}
