package ru.pelrorex.modules.match.transfers.di

import ru.pelrorex.modules.match.transfers.ui.fragments.TransfersFragment

/**
 * The transfers screens that inject themselves; MatchComponent extends it.
 */
interface TransfersComponent {
    fun inject(fragment: TransfersFragment)
}
