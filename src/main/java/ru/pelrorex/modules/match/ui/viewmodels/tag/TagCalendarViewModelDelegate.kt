/*
 * Declares the contract a tag calendar screen relies on. It loads the first selector's items, then
 * the second selector's items for a chosen first item, and then calendar data for both choices.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.view.assist.Selector

interface TagCalendarViewModelDelegate {

    val categoryId: Long
    /**
     * Defaults to null, so implementations override it only when they supply a target.
     */
    val bookmakerCoefsTarget: BookmakerCoefsTarget? get() = null

    fun getAppLink(shareMode: Boolean): AppLink

    suspend fun loadFirstSelectorItems(): Array<Selector.Item>

    suspend fun loadSecondSelectorItems(seasonItem: Selector.Item): Array<Selector.Item>

    suspend fun loadData(
        seasonItem: Selector.Item,
        tournamentItem: Selector.Item,
    ): TagCalendarViewModel.CalendarItems
}
