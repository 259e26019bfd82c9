/*
 * Wraps one video gallery as a list row that uses the videogallery layout and can be compared by a
 * diffing list.
 */
package ru.pelrorex.modules.feed.extended.ui.items.index.matches

import androidx.annotation.LayoutRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed_extended.R

class IndexVideoGalleryItem(val videoGallery: IndexVideoGallery) : Item(), DiffItem<IndexVideoGalleryItem> {

    companion object {
        @LayoutRes val VIEW_TYPE = R.layout.item_index_videogallery
    }

    override val viewType: Int get() = VIEW_TYPE
    override fun areItemsTheSame(newItem: IndexVideoGalleryItem) = this == newItem
    /**
     * Reports the contents as changed on every comparison, so a row that areItemsTheSame matches
     * is still treated as updated.
     */
    override fun areContentsTheSame(newItem: IndexVideoGalleryItem) = false

}
