package ru.pelrorex.modules.tour.new_tour.ui.item

import ru.pelrorex.modules.core.ui.items.Item

/**
 * A tag found by the tour's favourites search: [objectId] is its tag id (the search result's
 * tag_id), [id] the object's own id, [type] its tag type and [tagType] the kind's name the search
 * shows; [checked] is whether the user picked it.
 */
class TourFavoriteSearchItem(
    val id: Long,
    val objectId: Long,
    val categoryId: Long,
    val type: Int,
    val imageUrl: String?,
    val name: String?,
    val categoryName: String?,
    val tagType: String?,
    isSelected: Boolean,
) : Item() {

    var checked: Boolean = isSelected

    val tagId: Long get() = objectId
}

/** The choice of the favourites step that a picked search result becomes. */
fun TourFavoriteSearchItem.toTag(): TourFavoriteItem.Tag =
    TourFavoriteItem.Tag(id, tagId, categoryId, type, imageUrl, name.orEmpty(), isSelected = checked)
