@file:JvmName("TagInfoKt")

package ru.pelrorex.modules.core.entities.search

import ru.pelrorex.modules.storage.model.match.Favorite

/**
 * The favourite of a found tag, stamped with the current time. Tournaments keep their country
 * flag and no image; other tags keep their logo.
 */
fun TagInfo.toFavorite(): Favorite = Favorite().apply {
    type = Favorite.fromTagType(this@toFavorite.tagType)
    time = System.currentTimeMillis()
    objectId = this@toFavorite.id
    tagId = this@toFavorite.tagId
    name = tagName
    categoryId = this@toFavorite.categoryId
    if (type == TYPE_TOURNAMENT) {
        flagIds = intArrayOf(flagId)
    } else {
        imageUrl = logoUrl
    }
}

private const val TYPE_TOURNAMENT = 3
