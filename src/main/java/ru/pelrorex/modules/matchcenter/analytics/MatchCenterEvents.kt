/*
 * Builds Snowplow structured events for the match center under the category "match_center" and
 * returns them without sending them. Each public factory picks an action name and fills a
 * string-keyed property map. Analytics.getPropertiesJson turns the map into a string, and the
 * private MatchCenterEvent attaches that string to a Structured event labelled "full" or "teaser".
 * Match events have two overloads each. The MatchCenterMatchItem overload describes the full
 * screen, with international ids, the match-of-day flag and broadcasts. The MatchItem overload
 * describes the teaser, with SPORTS ids. Both bookmaker promo item overloads funnel into one
 * overload that takes explicit arguments.
 */
package ru.pelrorex.modules.matchcenter.analytics

import com.snowplowanalytics.snowplow.event.Structured

import java.time.LocalDate

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.SnowplowAnalytics
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.matchcenter.data.repositories.MatchCenterRepository
import ru.pelrorex.modules.matchcenter.model.McBookmakerPromo
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.model.McTournament
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem
import ru.pelrorex.modules.storage.model.categories.Category

object MatchCenterEvents {

    /**
     * Full-screen view: isFull = true gives the label "full", and the properties include the
     * broadcasts list built by buildFullMatchPropertiesJson.
     */
    suspend fun ViewMatch(match: MatchCenterMatchItem): Structured =
        MatchCenterEvent("view_match", match.buildFullMatchPropertiesJson(), isFull = true)

    /**
     * Teaser view: labelled "teaser", with SPORTS ids and no match-of-day flag or broadcasts.
     */
    suspend fun ViewMatch(match: MatchItem): Structured =
        MatchCenterEvent("view_match", match.buildTeaserMatchPropertiesJson(), isFull = false)

    /**
     * click_on is added through the builder after the base keys, so MatchClickType.COEFS sends
     * "coeffs" and DEFAULT sends "main".
     */
    suspend fun ClickMatch(match: MatchCenterMatchItem, type: MatchClickType): Structured =
        MatchCenterEvent(
            "to_match",
            match.buildFullMatchPropertiesJson { this["click_on"] = type.property },
            isFull = true,
        )

    suspend fun ClickMatch(match: MatchItem, type: MatchClickType): Structured =
        MatchCenterEvent(
            "to_match",
            match.buildTeaserMatchPropertiesJson { this["click_on"] = type.property },
            isFull = false,
        )

    /**
     * With no properties, the event carries only the category, the action "to_full" and the label
     * "teaser".
     */
    fun OpenMatchCenterFromTeaser(): Structured = MatchCenterEvent("to_full", isFull = false)

    /**
     * isFull is left at its default, so the label is "full"; added = true sends how = "add" and
     * false sends "remove".
     */
    suspend fun ToggleMatchFavorite(match: MatchCenterMatchItem, added: Boolean): Structured =
        MatchCenterEvent(
            "favourite",
            Analytics.getPropertiesJson(
                "is_match_of_the_day" to if (match.isMatchOfDay()) 1 else 0,
                "match" to match.matchId,
                "match_id_type" to MatchIdType.INTERNATIONAL.value,
                "how" to if (added) "add" else "remove",
            )
        )

    /**
     * Takes the id from McTournament.id, while the item-based tournament events read tournamentId.
     */
    suspend fun ViewTournament(tournament: McTournament): Structured =
        MatchCenterEvent(
            "view_tournament",
            Analytics.getPropertiesJson(buildMap<String, Any> {
                put("tournament_name", tournament.name)
                put("tournament", tournament.id)
                put("tournament_id_type", MatchIdType.INTERNATIONAL.value)
            }),
        )

    /**
     * opened = true records how = "unfold"; collapsing records "fold".
     */
    suspend fun ToggleTournament(tournament: MatchCenterTournamentItem, opened: Boolean): Structured =
        MatchCenterEvent(
            "block_handle",
            Analytics.getPropertiesJson(buildMap<String, Any> {
                put("tournament_name", tournament.name)
                put("tournament", tournament.tournamentId)
                put("tournament_id_type", MatchIdType.INTERNATIONAL.value)
                put("how", if (opened) "unfold" else "fold")
            }),
        )

    suspend fun OpenTournament(tournament: MatchCenterTournamentItem): Structured =
        MatchCenterEvent(
            "to_tournament",
            Analytics.getPropertiesJson(buildMap<String, Any> {
                put("tournament_name", tournament.name)
                put("tournament", tournament.tournamentId)
                put("tournament_id_type", MatchIdType.INTERNATIONAL.value)
            }),
        )

    /**
     * "how" is "on" when live mode is enabled and "off" otherwise.
     */
    suspend fun ToggleLive(isLive: Boolean): Structured =
        MatchCenterEvent("live_state", Analytics.getPropertiesJson("how" to if (isLive) "on" else "off"))

    /**
     * Broadcast names keep a fixed order: a match with only a live link and a video review yields
     * ["liveBroadcast", "videoOverview"]. A match with no broadcast flags yields an empty list
     * rather than omitting the key.
     */
    private suspend fun MatchCenterMatchItem.buildFullMatchPropertiesJson(
        builder: MutableMap<String, Any> .() -> Unit = {}
    ): String {
        val broadcasts = listOfNotNull(
            "liveBroadcast".takeIf { meta.hasLiveLink },
            "textBroadcast".takeIf { meta.hasTextBroadcast },
            "tvBroadcast".takeIf { meta.hasTvBroadcast },
            "videoOverview".takeIf { meta.hasVideoReview },
        )
        val idType = MatchIdType.INTERNATIONAL
        return Analytics.getPropertiesJson(buildMap<String, Any> {
            put("match", matchId)
            put("tournament", tournamentId)
            put("match_id_type", idType.value)
            put("tournament_id_type", idType.value)
            put("is_match_of_the_day", if (isMatchOfDay()) 1 else 0)
            put("broadcasts", broadcasts)

            // The builder runs after the base keys, so any key it sets replaces the base value of
            // the same name.
            apply(builder)
        })
    }

    private suspend fun MatchItem.buildTeaserMatchPropertiesJson(
        builder: MutableMap<String, Any> .() -> Unit = {}
    ): String {
        val idType = MatchIdType.SPORTS
        return Analytics.getPropertiesJson(buildMap<String, Any> {
            // Ids are converted to strings so that both match builders send string ids.
            put("match", match.id.toString())
            // A missing tournament is sent as an empty string, not omitted, unlike
            // InteractBookmakerPromo, which leaves the key out.
            put("tournament", match.tournament?.id?.toString() ?: "")
            put("match_id_type", idType.value)
            put("tournament_id_type", idType.value)

            apply(builder)
        })
    }

    /**
     * requireNotNull throws IllegalArgumentException when the match item has no promo, so call
     * this only for items that show one.
     */
    suspend fun InteractBookmakerPromo(
        match: MatchCenterMatchItem,
        target: BookmakerPromoTarget,
        interaction: BookmakerPromoInteraction
    ): Structured = InteractBookmakerPromo(
        matchId = match.matchId,
        tournamentId = match.tournamentId,
        isMatchOfDay = match.isMatchOfDay(),
        promo = requireNotNull(match.promo),
        target = target,
        interaction = interaction,
    )

    /**
     * For a standalone promo item, match-of-day status is derived from its group instead of from
     * isMatchOfDay().
     */
    suspend fun InteractBookmakerPromo(
        match: MatchCenterBookmakerPromoItem,
        target: BookmakerPromoTarget,
        interaction: BookmakerPromoInteraction
    ): Structured = InteractBookmakerPromo(
        matchId = match.matchId,
        tournamentId = match.tournamentId,
        isMatchOfDay = match.group == McGroup.MATCH_OF_DAY,
        promo = match.promo,
        target = target,
        interaction = interaction,
    )

    /**
     * The interaction chooses the action: VIEW gives "integration_view", and CLICK gives
     * "integration_click" plus click_on. As a result, target is ignored for views.
     */
    suspend fun InteractBookmakerPromo(
        matchId: String,
        tournamentId: String?,
        isMatchOfDay: Boolean,
        promo: McBookmakerPromo,
        target: BookmakerPromoTarget,
        interaction: BookmakerPromoInteraction,
    ): Structured = MatchCenterEvent(
        type = when (interaction) {
            BookmakerPromoInteraction.VIEW -> "integration_view"
            BookmakerPromoInteraction.CLICK -> "integration_click"
        },
        properties = Analytics.getPropertiesJson(buildMap<String, Any> {
            put("is_match_of_the_day", if (isMatchOfDay) 1 else 0)
            put("match", matchId)
            put("match_id_type", MatchIdType.INTERNATIONAL.value)
            // The tournament key is absent when there is no tournament id.
            if (tournamentId != null) {
                put("tournament", tournamentId)
            }
            // Kotlin's lowercase() is locale-invariant, so a bookmaker name such as "Bet" is
            // always sent as "bet".
            put("bookmaker_name", promo.bookmaker.lowercase())
            when (interaction) {
                BookmakerPromoInteraction.VIEW -> {}
                BookmakerPromoInteraction.CLICK -> put("click_on", target.property)
            }
        })
    )

    fun OpenCalendar(): Structured = MatchCenterEvent("open_calendar")

    /**
     * The date goes through SnowplowAnalytics.formatDate, and changed_through is "calendar" or
     * "timeline" according to CalendarType.
     */
    suspend fun SelectDate(date: LocalDate, type: CalendarType) = MatchCenterEvent(
        "change_date",
        Analytics.getPropertiesJson(
            "date" to SnowplowAnalytics.formatDate(date),
            "changed_through" to type.property,
        )
    )

    fun OpenCategorySelection() = MatchCenterEvent("sections_panel")

    /**
     * A category without a link is sent as an empty string; changed_through is always "panel"
     * here.
     */
    suspend fun SelectCategory(from: Category, to: Category) =
        MatchCenterEvent(
            "switch_section",
            Analytics.getPropertiesJson(
                "switched_from" to (from.link ?: ""),
                "switched_to" to (to.link ?: ""),
                "changed_through" to "panel",
            )
        )

    /**
     * The direction is encoded in the action name itself, so no properties are attached.
     */
    fun ToggleAllTournaments(expand: Boolean) =
        MatchCenterEvent(if (expand) "expand_tournaments" else "collapse_tournaments")

    /**
     * "how" is "on" or "off"; the action name keeps the mixed-case "show_xG".
     */
    suspend fun ToggleXg(enable: Boolean) =
        MatchCenterEvent("show_xG", Analytics.getPropertiesJson("how" to if (enable) "on" else "off"))

    suspend fun ToggleCoefs(enable: Boolean) =
        MatchCenterEvent("show_coeffs", Analytics.getPropertiesJson("how" to if (enable) "on" else "off"))

    fun OpenOptions() = MatchCenterEvent("open_settings")

    fun OpenExtraOptions() = MatchCenterEvent("to_extra_settings")

    /**
     * Shares the action "switch_section" with SelectCategory and is told apart by changed_through
     * = "extra_settings". A null category or link is sent as "None", not as an empty string.
     */
    suspend fun ChangeDefaultSport(previous: Category?, selected: Category?) =
        MatchCenterEvent(
            "switch_section",
            Analytics.getPropertiesJson(
                "switched_from" to (previous?.link ?: "None"),
                "switched_to" to (selected?.link ?: "None"),
                "changed_through" to "extra_settings",
            )
        )

    fun getPageData(repository: MatchCenterRepository, isLoading: Boolean): Map<String, Any> = emptyMap()

    /**
     * Every event built here gets the category "match_center". The label is "full" unless isFull
     * is false. A null properties string skips the property call, so events without properties
     * carry no property value.
     */
    private fun MatchCenterEvent(
        type: String,
        properties: String? = null,
        isFull: Boolean = true
    ) = Structured("match_center", type)
        .label(if (isFull) "full" else "teaser")
        .apply { properties?.let { property(it) } }

    /**
     * property is the value sent as click_on for match clicks.
     */
    enum class MatchClickType(val property: String) {
        DEFAULT("main"),
        COEFS("coeffs")
    }

    enum class BookmakerPromoInteraction { VIEW, CLICK }
    /**
     * property is the value sent as click_on when a promo is clicked.
     */
    enum class BookmakerPromoTarget(val property: String) {
        BONUS("getBonus"),
        BROADCAST("watchBroadcast"),
        COEFS("coeff"),
        LOGO("logo"),
    }

    /**
     * property is the value sent as changed_through when the date changes.
     */
    enum class CalendarType(val property: String) {
        CALENDAR("calendar"),
        TIMELINE("timeline")
    }
}
