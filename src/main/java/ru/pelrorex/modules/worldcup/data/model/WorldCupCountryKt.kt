/*
 * Maps a WorldCupCountry onto a storage Favorite, with categoryId fixed to 208 and type fixed to
 * 1.
 */
@file:JvmName("WorldCupCountryKt")

package ru.pelrorex.modules.worldcup.data.model

import ru.pelrorex.modules.storage.model.match.Favorite

fun WorldCupCountry.toFavorite() = Favorite(
    objectId = id,
    tagId = tagId,
    categoryId = 208L,
    type = 1,
    name = name,
    imageUrl = image,
    flagIds = intArrayOf(flagId)
)
