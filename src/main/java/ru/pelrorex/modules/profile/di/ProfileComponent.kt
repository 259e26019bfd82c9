/*
 * Lists the profile fragments this component can fill: a fragment passes itself to the matching
 * inject overload, which sets its @Inject fields from this component's graph.
 */
package ru.pelrorex.modules.profile.di

import ru.pelrorex.modules.profile.presentation.fragments.PrivateMessagesListFragment
import ru.pelrorex.modules.profile.ui.fragments.MyProfileFlowFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileFeedFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileFeedSectionFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileInfoFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileOptionsFragment

/**
 * Dagger component surface for the profile screens; each screen calls inject to receive its fields.
 */
interface ProfileComponent {
    /**
     * Overloads are chosen by static type, so a fragment must call inject as its own exact class
     * for its fields to be set.
     */
    fun inject(fragment: MyProfileFlowFragment)

    fun inject(fragment: ProfileFeedFragment)

    fun inject(fragment: ProfileFeedSectionFragment)

    fun inject(fragment: ProfileFragment)

    fun inject(fragment: ProfileInfoFragment)

    fun inject(fragment: ProfileOptionsFragment)

    fun inject(fragment: PrivateMessagesListFragment)
}
