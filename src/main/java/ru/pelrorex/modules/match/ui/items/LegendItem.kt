/*
 * Legend row that shows one text resource and is drawn with the item_legend layout.
 */
package ru.pelrorex.modules.match.ui.items

import androidx.annotation.StringRes

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R

class LegendItem(
    @StringRes val textRes: Int
) : Item(), DiffItem<LegendItem>
{

    public override val viewType: Int
        get() = R.layout.item_legend


    override fun areContentsTheSame(newItem: LegendItem): Boolean =
        textRes == newItem.textRes


    /**
     * Every legend counts as the same item, so only textRes decides whether content changed.
     */
    override fun areItemsTheSame(newItem: LegendItem): Boolean = true

}
