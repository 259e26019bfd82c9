/*
 * List row that holds four column text resource ids and takes its view type from
 * HeaderItemAdapterDelegate. All HeaderItems share one hash and all count as the same item, so
 * equality comes down to the four column texts.
 */
package ru.pelrorex.modules.match.ui.items

import androidx.annotation.StringRes

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.ui.adapters.delegates.HeaderItemAdapterDelegate

class HeaderItem(
    @StringRes val column0Text: Int,
    @StringRes val column1Text: Int,
    @StringRes val column2Text: Int,
    @StringRes val column3Text: Int
) : Item(), DiffItem<HeaderItem>
{

    public override val viewType: Int
        get() = HeaderItemAdapterDelegate.VIEW_TYPE

    /**
     * Same value for every instance, which stays consistent with equals, since equals compares
     * only the column texts.
     */
    override fun hashCode(): Int =
        HeaderItem::class.java.hashCode()


    override fun equals(other: Any?): Boolean {
        if (other !is HeaderItem)
            return false

        return areItemsTheSame(other) && areContentsTheSame(other)
    }


    override fun areContentsTheSame(newItem: HeaderItem): Boolean =
        column0Text == newItem.column0Text && column1Text == newItem.column1Text
                && column2Text == newItem.column2Text && column3Text == newItem.column3Text


    /**
     * Any two headers count as the same item; only areContentsTheSame tells them apart.
     */
    override fun areItemsTheSame(newItem: HeaderItem): Boolean = true

}
