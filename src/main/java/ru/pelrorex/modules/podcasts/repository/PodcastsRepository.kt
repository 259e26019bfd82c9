/*
 * Loads the full podcast config from PodcastsApi and returns the entries for one country, RU by
 * default, mapped to PodcastItem.
 */
package ru.pelrorex.modules.podcasts.repository

import ru.pelrorex.modules.podcasts.api.PodcastsApi
import ru.pelrorex.modules.podcasts.api.utils.toItem
import ru.pelrorex.modules.podcasts.repository.model.PodcastsCountry
import ru.pelrorex.modules.podcasts.ui.items.PodcastItem

class PodcastsRepository(
    private val podcastsApi: PodcastsApi
) {

    suspend fun getPodcasts(country: PodcastsCountry = PodcastsCountry.RU): List<PodcastItem> {
        // The whole config is fetched on every call, and API errors pass to the caller.
        val podcasts = podcastsApi.getPodcasts()

        val podcastsList = when (country) {
            PodcastsCountry.RU -> podcasts.ru
            PodcastsCountry.BY -> podcasts.by
            PodcastsCountry.UA -> podcasts.ua
        }

        return podcastsList.map { it.toItem() }
    }
}
