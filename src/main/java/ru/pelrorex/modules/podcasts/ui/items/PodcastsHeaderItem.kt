/*
 * Describes the single header row at the top of the podcasts list, carrying the link that is
 * opened from it.
 */
package ru.pelrorex.modules.podcasts.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.podcasts.ui.delegates.PodcastsHeaderAdapterDelegate

data class PodcastsHeaderItem(val podcastsAppsLink: String) : Item(), DiffItem<PodcastsHeaderItem> {

    override val viewType: Int get() = PodcastsHeaderAdapterDelegate.VIEW_TYPE

    override fun areContentsTheSame(newItem: PodcastsHeaderItem): Boolean = true

    /**
     * Any two header items are matched as the same row.
     */
    override fun areItemsTheSame(newItem: PodcastsHeaderItem): Boolean = true
}
