@file:JvmName("TagSearchItemKt")

package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.storage.model.match.Favorite

/**
 * time is stamped with the current time on each call, so two conversions of one item produce
 * different favourites.
 */
fun TagSearchItem.toFavorite() = Favorite(
    objectId = objectId,
    tagId = tagId,
    type = tagType,
    categoryId = sportId,
    name = name,
    imageUrl = logo,
    time = System.currentTimeMillis()
)
