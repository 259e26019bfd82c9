package ru.pelrorex.modules.podcasts.di

import ru.pelrorex.modules.podcasts.ui.fragments.PodcastsFragment
import ru.pelrorex.modules.podcasts.ui.fragments.PodcastsListFragment

/**
 * Dagger component surface for the podcasts screens; each screen calls inject to receive its fields.
 */
interface PodcastsComponent {
    fun inject(fragment: PodcastsFragment)

    fun inject(fragment: PodcastsListFragment)
}
