package ru.pelrorex.modules.playoff.di

import ru.pelrorex.modules.playoff.ui.activities.MatchSeriesActivity
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffFragment
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffStageFragment

/**
 * The play-off screens that inject themselves; AppComponent extends it. PlayoffActivity is
 * injected through AppComponent only.
 */
interface PlayoffComponent {
    fun inject(activity: MatchSeriesActivity)
    fun inject(fragment: PlayoffFragment)
    fun inject(fragment: PlayoffStageFragment)
}
