package ru.pelrorex.modules.common.di.components

import ru.pelrorex.modules.common.ui.fragments.CalendarFragment
import ru.pelrorex.modules.common.ui.fragments.TournamentTableFragment

/**
 * Dagger component surface for the calendar and tournament table screens of the etalon apps; each screen calls inject to receive its fields.
 */
interface AutoBiathlonComponent {
    fun inject(fragment: CalendarFragment)

    fun inject(fragment: TournamentTableFragment)
}
