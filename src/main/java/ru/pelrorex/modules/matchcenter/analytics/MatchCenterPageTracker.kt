/*
 * Sends analytics events for match center list items as they appear on screen, plus bookmaker logo
 * clicks, each tagged with the current appLink. The owning screen must register this object as a
 * lifecycle observer, since trackView does nothing unless onCreate has stored an owner. trackView
 * passes work through doWhenResumed and then picks a handler by item type. Each handler looks up a
 * per-group GroupInfo that records which ids were already reported, so rebinding the same item
 * does not resend its view events. Events are built inside coroutines launched on the injected
 * scope and then handed to analytics.
 */
package ru.pelrorex.modules.matchcenter.analytics

import android.util.ArrayMap
import android.util.ArraySet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.snowplowanalytics.snowplow.event.Structured

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.model.McDayState
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.model.McTournament
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterGroupItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentEndItem
import ru.pelrorex.modules.utils.extensions.doWhenResumed

class MatchCenterPageTracker @Inject constructor(
    private val analytics: Analytics,
    val coroutineScope: CoroutineScope
) : DefaultLifecycleObserver {

    /**
     * One record per group, sized to the number of McGroup values; entries are created on first
     * use and never cleared here, so deduplication lasts as long as this tracker.
     */
    private val groupsInfo = ArrayMap<McGroup, GroupInfo>(McGroup.values().size)

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Attached to every tracked event; callers may reassign it, and later events use the new
     * value.
     */
    var appLink: AppLink = MatchCenterApplinks.MatchCenter(null, 0)

    override fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner = null
    }

    @Suppress("LongMethod")
    fun trackView(
        items: List<Item>,
        position: Int,
        item: Item,
        state: McDayState
    ) {
        // Without a stored owner the call is dropped; item types not matched below are ignored.
        lifecycleOwner?.lifecycle?.doWhenResumed {
            when (item) {
                is MatchCenterGroupItem -> trackGroupView(item)
                is MatchCenterMatchItem -> trackMatchView(item)
                is MatchCenterTournamentEndItem -> trackTournamentView(items, position, item, state)
                is MatchCenterBookmakerPromoItem -> trackBookmakerPromoView(item)
            }
        }
    }

    private fun trackGroupView(item: MatchCenterGroupItem) {
        if (item.promo != null && item.promoMatchId != null) {
            val info = getGroupInfo(item.group)
            // Logo views are deduplicated by one flag per group, not per match, so a later group
            // item with a different promoMatchId in the same group sends nothing.
            if (!info.logoTracked) {
                info.logoTracked = true
                trackEvent {
                    MatchCenterEvents.InteractBookmakerPromo(
                        matchId = item.promoMatchId, null,
                        item.group == McGroup.MATCH_OF_DAY,
                        item.promo,
                        MatchCenterEvents.BookmakerPromoTarget.LOGO,
                        MatchCenterEvents.BookmakerPromoInteraction.VIEW
                    )
                }
            }
        }
    }

    /**
     * Clicks are not deduplicated: every call with both promoMatchId and promo set sends an event.
     */
    fun trackGroupBookmakerClick(item: MatchCenterGroupItem) {
        val id = item.promoMatchId
        if (id != null && item.promo != null) {
            trackEvent {
                MatchCenterEvents.InteractBookmakerPromo(
                    matchId = id,
                    tournamentId = null,
                    isMatchOfDay = item.group == McGroup.MATCH_OF_DAY,
                    promo = item.promo,
                    target = MatchCenterEvents.BookmakerPromoTarget.LOGO,
                    interaction = MatchCenterEvents.BookmakerPromoInteraction.CLICK
                )
            }
        }
    }

    private fun trackMatchView(item: MatchCenterMatchItem) {
        val info = getGroupInfo(item.group)
        // ViewMatch is sent for every new match id in a group, and the coefs promo view is also
        // sent only when both promo and coefs are present.
        if (!info.isMatchTracked(item.matchId)) {
            info.setMatchTracked(item.matchId)
            trackEvent {
                MatchCenterEvents.ViewMatch(item)
            }
            if (item.promo != null && item.coefs != null) {
                trackEvent {
                    MatchCenterEvents.InteractBookmakerPromo(
                        match = item,
                        target = MatchCenterEvents.BookmakerPromoTarget.COEFS,
                        interaction = MatchCenterEvents.BookmakerPromoInteraction.VIEW
                    )
                }
            }
        }
    }

    private fun trackTournamentView(
        items: List<Item>,
        position: Int,
        item: MatchCenterTournamentEndItem,
        state: McDayState
    ) {
        if (McTournament.isFakeTournament(item.tournamentId)) return
        // Counts only when the item just before the end item is a match of the same tournament; at
        // position 0, getOrNull(-1) gives null and nothing is sent. For example, with [match(t1),
        // end(t1)] and position 1, index 0 is checked and matches.
        val match = items.getOrNull(position - 1) ?: return
        if (match !is MatchCenterMatchItem || match.tournamentId != item.tournamentId) return
        val info = getGroupInfo(item.group)
        if (!info.isTournamentTracked(item.tournamentId)) {
            // The id is marked only after the tournament is found, so a null from getTournament
            // leaves it unmarked and a later view can try again.
            val tournament = state.getTournament(item.group, item.tournamentId) ?: return
            trackEvent { MatchCenterEvents.ViewTournament(tournament) }
            info.setTournamentTracked(item.tournamentId)
        }
    }

    private fun trackBookmakerPromoView(item: MatchCenterBookmakerPromoItem) {
        val info = getGroupInfo(item.group)
        if (!info.isPromoTracked(item.matchId)) {
            info.setPromoTracked(item.matchId)
            // A broadcast URL takes precedence over a bonus URL; when neither is set the promo is
            // still marked and no event is sent.
            when {
                item.promo.broadcastUrl != null -> trackBookmakerPromoView(
                    item,
                    MatchCenterEvents.BookmakerPromoTarget.BROADCAST
                )
                item.promo.bonusUrl != null -> trackBookmakerPromoView(
                    item,
                    MatchCenterEvents.BookmakerPromoTarget.BONUS
                )
            }
        }
    }

    private fun trackBookmakerPromoView(
        item: MatchCenterBookmakerPromoItem,
        target: MatchCenterEvents.BookmakerPromoTarget
    ) {
        trackEvent {
            MatchCenterEvents.InteractBookmakerPromo(
                match = item,
                target = target,
                interaction = MatchCenterEvents.BookmakerPromoInteraction.VIEW
            )
        }
    }

    private fun getGroupInfo(group: McGroup): GroupInfo {
        var groupInfo = groupsInfo[group]
        if (groupInfo == null) {
            groupInfo = GroupInfo()
            groupsInfo[group] = groupInfo
        }
        return groupInfo
    }

    fun trackEvent(event: Structured) {
        analytics.track(event, appLink)
    }

    /**
     * The builder runs later inside a launched coroutine, so it may suspend, and this call returns
     * without waiting for the event to be sent.
     */
    fun trackEvent(event: suspend () -> Structured) {
        coroutineScope.launch {
            val data = event()
            trackEvent(data)
        }
    }

    /**
     * Per-group record of ids already reported; each set ignores duplicate ids, so a repeated mark
     * has no effect.
     */
    private class GroupInfo {
        var logoTracked: Boolean = false
        private val trackedMatches = HashSet<String>()
        private val trackedTournaments = HashSet<String>()
        private val trackedPromos = ArraySet<String>()

        fun isMatchTracked(id: String) = trackedMatches.contains(id)

        fun isTournamentTracked(id: String) = trackedTournaments.contains(id)

        fun isPromoTracked(id: String) = trackedPromos.contains(id)

        fun setMatchTracked(id: String) {
            trackedMatches.add(id)
        }

        fun setTournamentTracked(id: String) {
            trackedTournaments.add(id)
        }

        fun setPromoTracked(id: String) {
            trackedPromos.add(id)
        }
    }
}
