/*
 * Declares one inject overload for each match-center fragment and for each of the two xG discovery
 * helpers. A caller passes its own instance so that its dependencies are filled in from outside.
 * Kotlin picks the overload by the argument's static type, so a new screen class needs its own
 * overload here. OldMatchCenterPageFragment and MatchCenterPageFragment each have a separate
 * entry.
 */
package ru.pelrorex.modules.matchcenter.di

import ru.pelrorex.modules.matchcenter.old.ui.fragments.OldMatchCenterPageFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterCategoriesSheetFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterDefaultCategoryFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterExtraOptionsFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterOptionsFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterPageFragment
import ru.pelrorex.modules.matchcenter.utils.discovery.MatchXgDiscoveryHelper
import ru.pelrorex.modules.matchcenter.utils.discovery.OptionsXgDiscoveryHelper

interface MatchCenterComponent {

    fun inject(fragment: MatchCenterFragment)

    fun inject(fragment: OldMatchCenterPageFragment)

    fun inject(fragment: MatchCenterPageFragment)

    fun inject(fragment: MatchCenterDefaultCategoryFragment)

    fun inject(fragment: MatchCenterOptionsFragment)

    fun inject(fragment: MatchCenterCategoriesSheetFragment)

    fun inject(fragment: MatchCenterExtraOptionsFragment)

    fun inject(matchXgDiscoveryHelper: MatchXgDiscoveryHelper)

    fun inject(xgDiscoveryHelper: OptionsXgDiscoveryHelper)
}
