package ru.pelrorex.modules.playoff.di

import ru.pelrorex.modules.playoff.ui.activities.MatchSeriesActivity
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffFragment
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffStageFragment

/**
 * Dagger component surface for the play-off screens; each screen calls inject to receive its fields.
 */
interface PlayoffComponent {
    fun inject(activity: MatchSeriesActivity)

    fun inject(fragment: PlayoffFragment)

    fun inject(fragment: PlayoffStageFragment)
}
