@file:JvmName("TournamentTourTeamItemKt")

package ru.pelrorex.modules.tour.tournament.ui.item

import ru.pelrorex.modules.storage.model.match.Favorite

fun TournamentTourTeamItem.toFavorite(id: Long) =
        Favorite(teamId = id, tagId = teamId, name = teamName, flag = flag, tagIds = tagId, type = 1, logo = logo)
