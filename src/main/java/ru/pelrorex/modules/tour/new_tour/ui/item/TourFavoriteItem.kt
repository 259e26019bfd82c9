package ru.pelrorex.modules.tour.new_tour.ui.item

import androidx.annotation.DrawableRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.storage.model.categories.Category as StorageCategory

/**
 * One choice of the tour's favourites step: a sport ([Category]) or a tag ([Tag]). [tagId] is the
 * id the step keeps the choice under (a sport's own id for a sport); [isChecked] is the user's
 * choice, [isLoadingMore] is set while similar favourites load after it.
 */
sealed class TourFavoriteItem(
    val tagId: Long,
    val categoryId: Long,
    val name: String,
    var isChecked: Boolean,
) : Item() {

    var isLoadingMore: Boolean = false

    class Category(
        val category: StorageCategory,
        @DrawableRes val iconRes: Int,
        val isFavorite: Boolean,
    ) : TourFavoriteItem(category.id, category.id, category.name.orEmpty(), isFavorite)

    class Tag(
        val objectId: Long,
        tagId: Long,
        categoryId: Long,
        val tagType: Int,
        val imageUrl: String?,
        name: String,
        isSelected: Boolean,
    ) : TourFavoriteItem(tagId, categoryId, name, isSelected)
}

val TourFavoriteItem.isCategory: Boolean get() = this is TourFavoriteItem.Category
