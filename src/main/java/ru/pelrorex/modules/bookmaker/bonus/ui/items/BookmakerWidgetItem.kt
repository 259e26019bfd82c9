/*
 * An ad-slot row that groups bookmaker lines into one widget, with an optional button and a
 * principles link. trackView sends analytics a bonus-list view event built from this widget,
 * passing the link and ignoring the map argument. Both diff checks return true, so a replacement
 * widget counts as the same unchanged row even when its lines differ.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.items

import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.bookmaker.bonus.analytics.BookmakerWidgetEvents
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class BookmakerWidgetItem(
    val lines: List<Item>,
    val showButton: Boolean,
    val principlesUrl: String
) : AdItem(), DiffItem<BookmakerWidgetItem>, UniteAdItem {

    override val viewType: Int
        get() = VIEW_TYPE

    override fun trackView(analytics: Analytics, link: AppLink?, map: Map<String, Any?>?) {
        analytics.track(BookmakerWidgetEvents.ViewBonuses(this), link)
    }

    override fun areItemsTheSame(newItem: BookmakerWidgetItem) = true

    override fun areContentsTheSame(newItem: BookmakerWidgetItem) = true

    /**
     * No cleanup is done when the ad item is destroyed.
     */
    override fun destroy() = Unit

    companion object {
        val VIEW_TYPE = R.layout.item_bookmaker_widget
    }
}
