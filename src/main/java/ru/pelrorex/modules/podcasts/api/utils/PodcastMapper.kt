/*
 * Copies each field of an API podcast, unchanged, into the PodcastItem used by the list.
 */
package ru.pelrorex.modules.podcasts.api.utils

import ru.pelrorex.modules.podcasts.api.model.PodcastsApiResponse
import ru.pelrorex.modules.podcasts.ui.items.PodcastItem

fun PodcastsApiResponse.Podcast.toItem(): PodcastItem = PodcastItem(
    title = title,
    brief = brief,
    applink = applink,
    img = img,
)
