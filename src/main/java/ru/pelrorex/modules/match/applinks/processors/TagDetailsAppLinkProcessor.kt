/*
 * Maps three families of tag links to TagDetailsActivity intents: current links keyed by
 * TagApplinks.Type hosts, legacy player, team and tournament hosts, and legacy olympics hosts.
 * matches and process try the same three families in the same order. Each processor parses a
 * numeric id from the first path segment and resolves a type string and an optional tab. All of
 * them then funnel into createIntent. createIntent applies the category rule first and then picks
 * the activity factory by type.
 */
package ru.pelrorex.modules.match.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity

class TagDetailsAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean {
        // Show tag from new app links
        if (matchesNew(appLink)) return true

        // Show tag from legacy app links
        if (matchesLegacy(appLink)) return true

        // Show tag from legacy olympics app links
        if (matchesLegacyOlympics(appLink)) return true

        return false
    }

    /**
     * The first non-null result wins. A family that can't parse the link returns null, so the next
     * one gets a try.
     */
    override fun process(appLink: AppLink, context: Context): Intent? {
        // Show tag from new app links
        processNew(appLink, context)?.let { return it }

        // Show tag from legacy app links
        processOld(appLink, context)?.let { return it }

        // Show tag from legacy olympics app links
        processLegacyOlympics(appLink, context)?.let { return it }

        return null
    }

    /**
     * Hosts are compared ignoring case here, while the legacy checks below are case-sensitive.
     */
    private fun matchesNew(link: AppLink) = TagApplinks.Type.values().any { it.host.equals(link.uri.host, true) }

    private fun matchesLegacy(link: AppLink) = when (link.uri.host) {
        "player_stat", "player_career", "team_stat", "team_team", "team_calendar", "tournament_stat","tournament_calendar" -> true
        else -> false
    }

    private fun matchesLegacyOlympics(link: AppLink) = when (link.uri.host) {
        "olympicsMedals", "olympicsCalendar" -> true
        else -> false
    }

    private fun processNew(link: AppLink, context: Context): Intent? {
        val id = link.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null
        // The optional second segment selects the tab. For the path 15/x, the id is 15 and the tab
        // is TagTabId.byTabPath of x.
        val tabId = link.uri.pathSegments.getOrNull(1)?.let(TagTabId::byTabPath)
        // The raw host becomes the type. A legacy host such as player_stat reaches the else branch
        // of createIntent and yields null, unless the category rule applies first.
        return createIntent(link.uri.host!!, context, id, tabId, link)
    }

    private fun processOld(link: AppLink, context: Context): Intent? {
        // Each legacy host fixes both the type and the tab. For example, team_calendar with path 7
        // opens team 7 on the CALENDAR tab.
        val (type, tabId) = when (link.uri.host) {
            "player_stat" -> "player" to TagTabId.STATS
            "player_career" -> "player" to TagTabId.CAREER
            "team_stat" -> "team" to TagTabId.STATS
            "team_team" -> "team" to TagTabId.LINEUP
            "team_calendar" -> "team" to TagTabId.CALENDAR
            "tournament_stat" -> "tournament" to TagTabId.STATS
            "tournament_calendar" -> "tournament" to TagTabId.CALENDAR
            else -> return null
        }
        val id = link.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null
        return createIntent(type, context, id, tabId, link)
    }

    /**
     * Olympics links always open a plain tag, on its medals or fixtures tab.
     */
    private fun processLegacyOlympics(link: AppLink, context: Context): Intent? {
        val tabId = when (link.uri.host) {
            "olympicsMedals" -> TagTabId.OTHER("medals")
            "olympicsCalendar" -> TagTabId.OTHER("fixtures")
            else -> return null
        }
        val id = link.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null
        return createIntent("tag", context, id, tabId, link)
    }

    private fun createIntent(type: String, context: Context, id: Long, tabId: TagTabId?, link: AppLink) =
        when {
            // A non-negative categoryId other than football, hockey or basketball opens the plain
            // tag on FEED, ignoring both type and tab. A negative id such as -1 skips this check.
            // Because this branch comes before the type checks, it can also produce an intent for
            // hosts that would otherwise give null.
            link.categoryId >= 0 &&
                link.categoryId != Categories.FOOTBALL.id &&
                link.categoryId != Categories.HOCKEY.id &&
                link.categoryId != Categories.BASKETBALL.id -> {
                TagDetailsActivity.createSimpleTagIntent(context, id, TagTabId.FEED, link.isFromPush)
            }
            // For each type, a null tab falls back to FEED. Tournaments also pass true as the
            // extra argument.
            type == "player" -> when (tabId) {
                null -> TagDetailsActivity.createPlayerIntent(context, id, TagTabId.FEED, link.isFromPush)
                else -> TagDetailsActivity.createPlayerIntent(context, id, tabId, link.isFromPush)
            }
            type == "tournament" -> when (tabId) {
                null -> TagDetailsActivity.createTournamentIntent(context, id, true, TagTabId.FEED, link.isFromPush)
                else -> TagDetailsActivity.createTournamentIntent(context, id, true, tabId, link.isFromPush)
            }
            type == "team" -> when (tabId) {
                null -> TagDetailsActivity.createTeamIntent(context, id, TagTabId.FEED, link.isFromPush)
                else -> TagDetailsActivity.createTeamIntent(context, id, tabId, link.isFromPush)
            }
            type == "tag" -> when (tabId) {
                null -> TagDetailsActivity.createSimpleTagIntent(context, id, TagTabId.FEED, link.isFromPush)
                else -> TagDetailsActivity.createSimpleTagIntent(context, id, tabId, link.isFromPush)
            }
            else -> null
        }
}
