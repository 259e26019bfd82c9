/*
 * Holds the display data for one match row in a match-center tournament block and compares two
 * snapshots of it. areItemsTheSame matches rows by group, tournament and match id.
 * areContentsTheSame decides whether anything visible differs. getChangePayload then sorts a
 * difference into one of two results. It returns null when the row's shape changed, and an Int bit
 * mask when only listed fields changed in place.
 */
package ru.pelrorex.modules.matchcenter.ui.items.page

import java.time.ZonedDateTime

import ru.pelrorex.graphql.type.statWinner
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McBookmakerPromo
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.model.McMatchMeta
import ru.pelrorex.modules.matchcenter.model.McMatchStatus
import ru.pelrorex.modules.matchcenter.model.McPeriod

data class MatchCenterMatchItem(
    override val group: McGroup,
    override val tournamentId: String,
    val matchId: String,
    val sportsId: Long,
    val status: McMatchStatus,
    val period: McPeriod?,
    val scheduledAtTime: ZonedDateTime?,
    val currentMinute: Int?,
    val statusString: String,
    val currentTime: String?,
    val favoriteIsVisible: Boolean,
    val isFavorite: Boolean,
    val withPenalties: Boolean,
    val homeTeam: Team?,
    val guestTeam: Team?,
    val winner: statWinner?,
    val previousMatchInfo: String?,
    val meta: McMatchMeta,
    val coefs: Coefs?,
    val promo: McBookmakerPromo?,
    val xg: Xg?
) :
    MatchCenterTournamentBlockItem(),
    DiffItem<MatchCenterMatchItem> {

    data class Xg(
        val home: String,
        val guest: String
    )

    data class Team(
        val name: String,
        val logo: String?,
        val score: Int,
        val penaltyScore: Int,
        val redCards: Int
    )

    data class Coefs(
        val home: String,
        val guest: String,
        val draw: String
    )

    /**
     * A missing team counts as zero red cards, so this is true only when at least one present team
     * has a positive count.
     */
    val hasRedCards: Boolean
        get() = (homeTeam?.redCards ?: 0) > 0 || (guestTeam?.redCards ?: 0) > 0

    /**
     * The test is an exact string match against a fixed tournament id, so no other field marks a
     * match-of-day row.
     */
    fun isMatchOfDay(): Boolean = tournamentId == "fake_match_of_day_tournament"

    override fun areItemsTheSame(newItem: MatchCenterMatchItem): Boolean {
        // Scores, status and team data are left out of this key, so a live update to the same
        // match keeps its identity.
        return group == newItem.group && tournamentId == newItem.tournamentId && matchId == newItem.matchId
    }

    override fun areContentsTheSame(newItem: MatchCenterMatchItem): Boolean {
        // Promo is compared only by presence, so a promo whose contents change but stays non-null
        // reads as unchanged content.
        return status == newItem.status &&
            period == newItem.period &&
            scheduledAtTime == newItem.scheduledAtTime &&
            currentMinute == newItem.currentMinute &&
            statusString == newItem.statusString &&
            currentTime == newItem.currentTime &&
            isFavorite == newItem.isFavorite &&
            favoriteIsVisible == newItem.favoriteIsVisible &&
            withPenalties == newItem.withPenalties &&
            homeTeam == newItem.homeTeam &&
            guestTeam == newItem.guestTeam &&
            winner == newItem.winner &&
            previousMatchInfo == newItem.previousMatchInfo &&
            meta == newItem.meta &&
            xg == newItem.xg &&
            coefs == newItem.coefs &&
            (promo == null) == (newItem.promo == null)
    }

    override fun getChangePayload(item: MatchCenterMatchItem): Any? {
        // Each early null means the change alters structure: a field appeared or vanished, or
        // status, time, winner or meta changed. The caller gets no payload for these.
        if (status != item.status) return null
        if (scheduledAtTime != item.scheduledAtTime) return null
        if ((homeTeam == null) != (item.homeTeam == null)) return null
        if ((guestTeam == null) != (item.guestTeam == null)) return null
        if (winner != item.winner) return null
        if (previousMatchInfo != item.previousMatchInfo) return null
        if (meta != item.meta) return null
        if ((coefs == null) != (item.coefs == null)) return null
        if ((promo == null) != (item.promo == null)) return null
        if ((xg == null) != (item.xg == null)) return null
        if (favoriteIsVisible != item.favoriteIsVisible) return null

        // Bit flags of the fields that changed
        var payload = 0

        // Values are independent bits: a statusString change plus a score change gives 0x1 or 0x10
        // = 0x11. Period uses 0x100 although it is checked second.
        if (statusString != item.statusString) payload = payload or 0x1
        if (period != item.period) payload = payload or 0x100
        if (currentMinute != item.currentMinute) payload = payload or 0x4
        if (currentTime != item.currentTime) payload = payload or 0x2
        if (isFavorite != item.isFavorite) payload = payload or 0x8
        // Team presence already matches after the checks above, so a null team on both sides
        // compares equal here.
        if (homeTeam?.score != item.homeTeam?.score ||
            guestTeam?.score != item.guestTeam?.score
        ) {
            payload = payload or 0x10
        }
        if (homeTeam?.penaltyScore != item.homeTeam?.penaltyScore ||
            guestTeam?.penaltyScore != item.guestTeam?.penaltyScore
        ) {
            payload = payload or 0x20
        }
        if (homeTeam?.redCards != item.homeTeam?.redCards ||
            guestTeam?.redCards != item.guestTeam?.redCards
        ) {
            payload = payload or 0x80
        }
        if (withPenalties != item.withPenalties) payload = payload or 0x40
        // Xg and coefs reach this point only when both are null or both are present. Their value
        // changes can therefore travel as bits 0x200 and 0x400.
        if (xg != item.xg) payload = payload or 0x200
        if (coefs != item.coefs) payload = payload or 0x400

        // Zero bits set means no tracked field changed, so null is returned rather than an empty
        // mask.
        return if (payload != 0) payload else null
    }

    companion object {

        /**
         * The layout resource id serves as the view type.
         */
        val VIEW_TYPE = R.layout.item_match_center_match
    }
}
