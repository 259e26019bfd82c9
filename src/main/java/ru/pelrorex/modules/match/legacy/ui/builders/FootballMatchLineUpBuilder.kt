/*
 * Turns match statistics into a flat list of UI items for the football line-up screen. build
 * chooses either the confirmed or the preliminary squads for both teams. addTeamLineUp then emits,
 * per team, a title, a column header, the main players and, when needed, a reserve header with
 * reserve players. Row striping restarts in each block. buildPlayer fills each row, and for full
 * player stats buildValues adds five cells whose card icons are cached in cards. A legend closes
 * the list whenever at least one team produced rows.
 */
package ru.pelrorex.modules.match.legacy.ui.builders

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.SparseArray

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchStat
import ru.pelrorex.modules.match.legacy.entities.Amplua
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpPlayerItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpSectionItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpTeamItem
import ru.pelrorex.modules.utils.Mapper
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.span.CustomTypefaceSpan

class FootballMatchLineUpBuilder @Inject constructor(
    private val context: Context,
    private val res: Resources,
    private val legendBuilder: LegendBuilder,
    private val flagHelper: FlagHelper
) {

    /**
     * Card icon text keyed by drawable resource id. formatCard fills it lazily and it lives as
     * long as this builder, so each icon is built at most once per instance; capacity 2 fits the
     * yellow and red icons used here.
     */
    private val cards = SparseArray<CharSequence>(2)

    fun build(stat: MatchStat): List<Item> {
        val items = mutableListOf<Item>()
        val command1 = stat.command1
        val command2 = stat.command2
        // Preliminary mode is chosen only when both confirmed lists are null or empty. If only one
        // team has a confirmed list, both teams use confirmed lists, so the other team is skipped
        // even if it has preliminary players.
        val preliminary = command1.players.isNullOrEmpty() && command2.players.isNullOrEmpty()
        // Если нет стартовых составов, выводим предварительные
        val players1 = when {
            preliminary -> command1.preliminaryPlayers
            else -> command1.players
        }
        val players2 = when {
            preliminary -> command2.preliminaryPlayers
            else -> command2.players
        }
        // The first team is added first and is the only one passed hasExpectHint = true.
        addTeamLineUp(items, command1, players1, preliminary, true)
        addTeamLineUp(items, command2, players2, preliminary, false)
        // The list is non-empty only if some team had players; otherwise an empty list is returned
        // without a legend.
        if (items.isNotEmpty()) {
            items.add(buildLegend())
        }
        return items
    }

    private fun addTeamLineUp(
        items: MutableList<Item>,
        command: MatchStat.Command,
        players: List<MatchStat.BasePlayer>?,
        preliminary: Boolean,
        hasExpectHint: Boolean
    ) {
        // A null or empty list adds nothing for this team, not even its title.
        if (players.isNullOrEmpty()) return
        val title = buildTeamNameTitle(command, preliminary)
        items.add(MatchLineUpTeamItem(title, hasExpectHint))
        items.add(buildHeaderSectionItem(preliminary))
        var playerIndex = 0
        val reservedPlayers = mutableListOf<MatchStat.BasePlayer>()
        for (player in players) {
            // Trainers are dropped entirely: they are neither main nor reserve rows and do not
            // advance the stripe index.
            if (Amplua.isTrainer(player.amplua)) continue
            // A player goes to the reserve block if flagged in reserve or, only in preliminary
            // mode, if injured. For example, an injured player not in reserve is a main row in a
            // confirmed line-up but a reserve row in a preliminary one.
            val addToTeamList = !player.isInReserve && (!preliminary || !player.isInjured)
            if (addToTeamList) {
                // Parity comes from the count of rows already emitted in this block, so rows
                // alternate even, odd, even starting at index 0.
                items.add(buildPlayer(player, playerIndex % 2 == 1))
                ++playerIndex
            } else {
                reservedPlayers.add(player)
            }
        }
        if (reservedPlayers.isNotEmpty()) {
            items.add(buildReservedSectionItem(preliminary))
            // The reset makes the reserve block start with a non-odd row regardless of how many
            // main rows came before.
            playerIndex = 0
            for (player in reservedPlayers) {
                items.add(buildPlayer(player, playerIndex % 2 == 1))
                ++playerIndex
            }
        }
    }

    private fun buildTeamNameTitle(
        command: MatchStat.Command,
        preliminary: Boolean
    ): CharSequence {
        val builder = SpannableStringBuilder()
        val textTypeface = CustomTypefaceSpan(Typefaces.getMedium())
        val textPosition = builder.length
        builder.append(command.name)
        // The medium typeface covers only the team name.
        builder.setSpan(textTypeface, textPosition, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (preliminary) {
            val spaceSpan = RelativeSizeSpan(0.6f)
            val color = ContextCompat.getColor(context, R.color.text_gray)
            val metaSpan = ForegroundColorSpan(color)
            // The start index is taken before the space is appended, so the 0.6 size and the gray
            // color cover the space and the hint but not the name.
            val spaceSize = builder.length
            builder.append(" ").append(res.getString(R.string.preliminary_lineup_hint))
            builder.setSpan(spaceSpan, spaceSize, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(metaSpan, spaceSize, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Returns an immutable copy of the built text.
        return SpannedString(builder)
    }

    private fun buildHeaderSectionItem(preliminary: Boolean): Item {
        return MatchLineUpSectionItem(MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL).apply {
            title = res.getString(R.string.player)
            // The preliminary header carries only the player title, with no column names.
            values = when {
                preliminary -> null
                else -> res.getStringArray(R.array.football_columns_match_lineup)
            }
        }
    }

    private fun buildReservedSectionItem(preliminary: Boolean): Item {
        return MatchLineUpSectionItem(MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL).apply {
            title = when {
                preliminary -> res.getString(R.string.preliminary_reserved_players)
                else -> res.getString(R.string.reserved_players)
            }
        }
    }

    private fun buildPlayer(player: MatchStat.BasePlayer, odd: Boolean): Item {
        val item = MatchLineUpPlayerItem(MatchLineUpPlayerItem.VIEW_TYPE_FOOTBALL)
        item.tagId = player.tagId
        // Strips leading and trailing characters with code up to the space, which covers
        // whitespace and control characters.
        item.name = player.name.trim { it <= ' ' }
        item.number = Mapper.toDashIfNonPositive(player.number)
        val flagIds = flagHelper.toFlagIds(player.flags)
        item.flagIds = flagIds
        item.isOdd = odd
        item.values = buildValues(player)
        return item
    }

    private fun buildValues(player: MatchStat.BasePlayer): Array<CharSequence?>? {
        // Only the MatchStat.Player subtype carries stats; any other BasePlayer row gets null
        // values.
        if (player !is MatchStat.Player) return null
        // The order of the five cells is fixed: yellow card, red card, minutes, goals, passes.
        return arrayOf(
            formatCard(player.yellowCards, R.drawable.ic_yellow_card),
            formatCard(player.redCards, R.drawable.ic_red_card),
            Mapper.toNullIfZero(player.minutes),
            Mapper.toNullIfZero(player.goals),
            Mapper.toNullIfZero(player.passes)
        )
    }

    private fun formatCard(num: Int, @DrawableRes iconRes: Int): CharSequence {
        // A count of zero or less gives an empty string rather than null. Any positive count shows
        // the same single icon, so 2 yellow cards look like 1.
        if (num <= 0) return ""
        val card = cards[iconRes]
        // The first call for an icon builds and stores it; later calls return the same cached
        // CharSequence.
        return card ?: TextUtils.buildCard(res, iconRes).also {
            cards.put(iconRes, it)
        }
    }

    private fun buildLegend(): Item {
        val legend = legendBuilder.build(R.array.football_legend_match_lineup)
        // Wraps the single legend text in an array for the vararg constructor.
        return LegacyLegendItem(*arrayOf<CharSequence>(legend))
    }
}
