/*
 * Turns a picked calendar date and its calendar type into a SelectDate analytics event sent
 * through the view model.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import java.time.LocalDate
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel

/**
 * Declared suspend, so it can only be called from a coroutine or another suspend function.
 */
internal suspend fun trackDateClickEvent(
    model: MatchCenterViewModel,
    date: LocalDate,
    type: MatchCenterEvents.CalendarType
) {
    model.trackEvent(MatchCenterEvents.SelectDate(date, type))
}
