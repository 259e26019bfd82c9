package ru.pelrorex.modules.matchcenter.ui.fragments

import java.time.LocalDate

/**
 * Suspend-коллектор [MatchCenterViewModel.onlyLiveDay].
 *
 * При `date != null` тулбар переключается в live-режим, иначе live-режим снимается.
 */
internal class LiveDayCollector(
    private val fragment: MatchCenterFragment,
) : suspend (LocalDate?) -> Unit {

    override suspend fun invoke(date: LocalDate?) {
        // Any non-null date turns live mode on, null turns it off; nothing happens without a
        // toolbar.
        fragment.toolbarContent?.setLiveActive(date != null)
    }
}
