/*
 * Maps a team item to a stored Favorite of type 1, using id as its category.
 */
@file:JvmName("TournamentTourTeamItemKt")

package ru.pelrorex.modules.tour.tournament.ui.item

import ru.pelrorex.modules.storage.model.match.Favorite

fun TournamentTourTeamItem.toFavorite(id: Long) =
        Favorite(categoryId = id, objectId = teamId, tagId = tagId, name = teamName, flagIds = flag, type = 1, imageUrl = logo)
