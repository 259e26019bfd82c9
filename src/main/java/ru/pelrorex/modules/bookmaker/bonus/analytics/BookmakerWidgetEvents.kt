/*
 * Builds the analytics events for the bonus widget. All click events share one key and differ only
 * in their value: "all", "rbp" or a bonus name. The view event lists every bonus shown in the
 * widget.
 */
package ru.pelrorex.modules.bookmaker.bonus.analytics

import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetLineItem
import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object BookmakerWidgetEvents {

    fun ClickAllBonuses() = SimpleEvent("bookmaker_bonuses/click", "all")

    fun ClickBonusItem(name: String) = SimpleEvent("bookmaker_bonuses/click", name)

    fun ClickResponsibleBetsPrinciples() = SimpleEvent("bookmaker_bonuses/click", "rbp")

    /**
     * Only line items count; other line types are skipped. For example, line items named A and B
     * give the value "A/B". A widget with no line items gives an empty value.
     */
    fun ViewBonuses(item: BookmakerWidgetItem) = SimpleEvent(Event.VIEW, item.lines
        .filterIsInstance<BookmakerWidgetLineItem>()
        .joinToString("/") { it.bonusItem.name }
    )

    private object Event {
        const val VIEW = "bookmaker_bonuses/view"
    }

}
