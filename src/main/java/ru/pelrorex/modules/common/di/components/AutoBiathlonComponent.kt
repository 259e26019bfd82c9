package ru.pelrorex.modules.common.di.components

import ru.pelrorex.modules.common.ui.fragments.CalendarFragment
import ru.pelrorex.modules.common.ui.fragments.TournamentTableFragment

/**
 * Lists every screen of the auto and biathlon module that receives field injection.
 */
interface AutoBiathlonComponent {
    fun inject(fragment: CalendarFragment)
    fun inject(fragment: TournamentTableFragment)
}
