package ru.pelrorex.modules.olympics.di

import ru.pelrorex.modules.olympics.ui.fragments.OlympicsMedalsFragment
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsScheduleSubpageFragment
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsTeamFragment
import ru.pelrorex.modules.olympics.ui.fragments.RioSchedulePageFragment

/**
 * Dagger component surface for the Olympics screens; each screen calls inject to receive its fields.
 */
interface OlympicsComponent {
    fun inject(fragment: OlympicsMedalsFragment)

    fun inject(fragment: OlympicsScheduleSubpageFragment)

    fun inject(fragment: OlympicsTeamFragment)

    fun inject(fragment: RioSchedulePageFragment)
}
