/*
 * Declares the members-injection entry points for the World Cup FAB discovery helper and the
 * countries discovery fragment.
 */
package ru.pelrorex.modules.worldcup.di

import ru.pelrorex.modules.worldcup.ui.fragments.WorldCupCountriesDiscoveryFragment
import ru.pelrorex.modules.worldcup.utils.discovery.WorldCupFabDiscoveryHelper

interface WorldCupComponent {
    fun inject(helper: WorldCupFabDiscoveryHelper)
    fun inject(fragment: WorldCupCountriesDiscoveryFragment)
}
