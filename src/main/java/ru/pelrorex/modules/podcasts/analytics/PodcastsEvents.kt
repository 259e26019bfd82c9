/*
 * Factory functions that build SimpleEvent objects for podcast analytics.
 */
package ru.pelrorex.modules.podcasts.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.podcasts.ui.items.PodcastItem

object PodcastsEvents {

    fun ClickPodcastApps() = SimpleEvent("podcasts_apps")

    /**
     * Example: the name foo gives blog/foo.
     */
    fun ClickPodcast(name: String) = SimpleEvent("click", "blog/$name")

    fun ViewPodcast(item: PodcastItem) = SimpleEvent("view", item.title)
}
