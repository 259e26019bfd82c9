/*
 * Converts one favorite tag record into a storage Favorite stamped with the current time. JvmName
 * exposes the function to Java under FavTagsResponseKt.
 */
@file:JvmName("FavTagsResponseKt")

package ru.pelrorex.modules.core.api.model

import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType

fun FavTagsResponse.FavoriteInfo.toFavorite() = Favorite().apply {
    // This is the same value assigned to type below. flagIds is set only when it equals
    // TagType.TOURNAMENT.id, and otherwise keeps whatever Favorite() starts with.
    val favFormatType = Favorite.fromTagType(this@toFavorite.tagType)
    type = Favorite.fromTagType(this@toFavorite.tagType)
    time = System.currentTimeMillis()
    objectId = this@toFavorite.id
    tagId = this@toFavorite.tagId
    name = this@toFavorite.name
    categoryId = sportId
    // country favorites get their flag from countryId
    if (favFormatType == TagType.TOURNAMENT.id) {
        flagIds = intArrayOf(countryId)
    }
    // A null logo leaves imageUrl null.
    imageUrl = logo
}
