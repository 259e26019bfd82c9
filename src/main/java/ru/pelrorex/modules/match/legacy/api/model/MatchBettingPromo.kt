package ru.pelrorex.modules.match.legacy.api.model

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData
import ru.pelrorex.modules.core.bookmakers.Bookmaker

/**
 * A bookmaker's offer on one match: its coefficients and logo, the link of the coefficients, the
 * bonus button and the broadcast link, each for the place the promo is shown in.
 */
class MatchBettingPromo(
    val matchId: Long,
    val bookmaker: Bookmaker,
    val bookmakerLogo: String?,
    val coeffsUrl: String?,
    val buttonUrl: String?,
    val broadcastUrl: String?,
    val odds: BookmakersData.Odds,
    val visible: Boolean
)
