/*
 * Declares one inject overload for each statuses screen: the status activity and five fragments.
 * Calling the overload that matches a screen's type fills that screen's injected members.
 */
package ru.pelrorex.modules.statuses.di.components

import ru.pelrorex.modules.statuses.ui.activities.StatusActivity
import ru.pelrorex.modules.statuses.ui.fragments.NewStatusFragment
import ru.pelrorex.modules.statuses.ui.fragments.RightNowFragment
import ru.pelrorex.modules.statuses.ui.fragments.StatusFragment
import ru.pelrorex.modules.statuses.ui.fragments.StatusTabsFragment
import ru.pelrorex.modules.statuses.ui.fragments.StatusesListFragment

interface StatusesComponent {
    fun inject(activity: StatusActivity)
    fun inject(fragment: NewStatusFragment)
    fun inject(fragment: RightNowFragment)
    fun inject(fragment: StatusFragment)
    fun inject(fragment: StatusTabsFragment)
    fun inject(fragment: StatusesListFragment)
}
