@file:JvmName("TagSearchItemKt")

package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.storage.model.match.Favorite

/**
 * dateInsert is stamped with the current time on each call, so two conversions of one item produce
 * different favourites.
 */
fun TagSearchItem.toFavorite() = Favorite(
    objectId = objectId,
    tagId = tagId,
    tagType = tagType,
    sportId = sportId,
    title = name,
    badge = logo,
    dateInsert = System.currentTimeMillis()
)
