package ru.pelrorex.modules.storage.model.match

/**
 * The favourite type of a tag of this type.
 */
fun TagType.toFavoriteType(): Int = Favorite.fromTagType(this)

fun Collection<TagType>.toFavouriteTypes(): List<Int> = map { it.toFavoriteType() }
