package ru.pelrorex.modules.feed.ui.items

import ru.pelrorex.modules.feed.api.model.Feed

/**
 * A list item that can show a teaser of a document (its picture and title); the teaser's views are
 * reported by TeaserViewTracker.
 */
interface TeaserItem {
    /** The document the teaser shows, or null when the item shows no teaser. */
    val teaserFeed: Feed?
}
