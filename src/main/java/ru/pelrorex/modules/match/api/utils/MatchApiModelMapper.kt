/*
 * Converts the API match model into the legacy MatchDTO that the match builders read. It copies
 * every field onto a fresh MatchDTO and sends the two teams and the stadium through the private
 * converters below, so each nested part is a new object.
 */
package ru.pelrorex.modules.match.api.utils

import ru.pelrorex.modules.match.api.model.match.CommandApiModel
import ru.pelrorex.modules.match.api.model.match.MatchApiModel
import ru.pelrorex.modules.match.api.model.match.StadiumApiModel
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import ru.pelrorex.modules.match.legacy.api.model.Stadium

/**
 * The match of top_date_match.json in the shape the match builders take.
 */
fun MatchApiModel.toDTO(): MatchDTO = MatchDTO().also { dto ->
    dto.id = id
    dto.time = time
    dto.stateId = stateId
    dto.state = state
    dto.statusId = statusId
    dto.statusName = statusName
    dto.finalType = finalType
    dto.isLive = isLive
    dto.categoryId = categoryId
    dto.tournamentName = tournamentName
    dto.playoffType = playoffType
    dto.priority = priority
    dto.link = link
    // Only the integer 1 turns into true, so 0, 2 or any other value the server sends hides the
    // match from the centre or teaser.
    dto.setShowCenter(showCenter == 1)
    dto.setShowTeaser(showTeaser == 1)
    // Each team gets its own new MatchDTO.Command, built by the converter below.
    dto.command1 = command1.toDTO()
    dto.command2 = command2.toDTO()
    dto.stadium = stadium.toDTO()
    dto.odds = odds
    dto.bookmaker = bookmaker
}

private fun CommandApiModel.toDTO(): MatchDTO.Command = MatchDTO.Command().also { command ->
    command.id = id
    command.setTagId(tagId)
    command.name = name
    command.logo = logo
    command.score = score
    command.isPenaltyWin = penaltyWin
}

/**
 * Only the tag id and the two names are copied; the new Stadium's other fields keep their
 * defaults.
 */
private fun StadiumApiModel.toDTO(): Stadium = Stadium().also { stadium ->
    stadium.tagId = tagId
    stadium.name = name
    stadium.nameLatin = nameLatin
}
