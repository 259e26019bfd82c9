/*
 * A suspending callback for Unit events: each call switches the refresh spinner off, whatever
 * triggered it.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import ru.pelrorex.modules.statuses.databinding.FragmentStatusContentBinding

/** Stops the pull-to-refresh indicator. */
internal class HideSwipeRefresh(private val binding: FragmentStatusContentBinding) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        binding.swipeRefresh.isRefreshing = false
    }
}
