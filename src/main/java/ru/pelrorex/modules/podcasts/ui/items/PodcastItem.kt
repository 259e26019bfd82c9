/*
 * Describes one podcast row for the list adapter, linking it to the podcast delegate's view type
 * and to the diffing rules.
 */
package ru.pelrorex.modules.podcasts.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.podcasts.ui.delegates.PodcastAdapterDelegate

data class PodcastItem(
    val title: String,
    val brief: String,
    val applink: String,
    val img: String
) : Item(), DiffItem<PodcastItem> {

    override val viewType: Int get() = PodcastAdapterDelegate.VIEW_TYPE

    /**
     * Two rows count as the same podcast when their titles match, even if their other fields
     * differ.
     */
    override fun areItemsTheSame(newItem: PodcastItem): Boolean {
        return title == newItem.title
    }

    override fun areContentsTheSame(newItem: PodcastItem): Boolean {
        return true
    }
}
