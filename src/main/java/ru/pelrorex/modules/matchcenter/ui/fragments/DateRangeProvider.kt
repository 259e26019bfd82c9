package ru.pelrorex.modules.matchcenter.ui.fragments

import java.time.LocalDate

/**
 * Источник диапазона дат для календаря: берёт его из pager-адаптера фрагмента.
 */
internal class DateRangeProvider(
    private val fragment: MatchCenterFragment,
) : () -> Pair<LocalDate, LocalDate> {

    /**
     * Read on every call, so the range tracks the current adapter; throws if pagerAdapter is null
     * then.
     */
    override fun invoke(): Pair<LocalDate, LocalDate> = fragment.pagerAdapter!!.getDateRange()
}
