/*
 * Serves the match center screens: it keeps user choices in SharedPreferences, runs Apollo GraphQL
 * queries for match counts, day states and tournament matches, and wraps GraphQL subscriptions
 * into MatchCenterBroadcast objects. Each query goes through createQueryFilter, which turns
 * categories, a date, tournament ids and a day length into an McInputFilter. Responses are
 * unwrapped with getDataOrThrowErrors and handed to MatchCenterMapper. Country and placement name
 * are recomputed from the app config on every request. Broadcasts pair a cold, endlessly retried
 * event flow with a state flow that moves between CONNECTING, CONNECTED and ERROR.
 */
package ru.pelrorex.modules.matchcenter.data.repositories

import android.content.Context
import android.content.SharedPreferences
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import dagger.Reusable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import ru.pelrorex.graphql.matchcenter.MatchCenterCategoriesMatchCountQuery
import ru.pelrorex.graphql.matchcenter.MatchCenterEventsSubscription
import ru.pelrorex.graphql.matchcenter.MatchCenterExtraEventsSubscription
import ru.pelrorex.graphql.matchcenter.MatchCenterGroupsInitialDataQuery
import ru.pelrorex.graphql.matchcenter.MatchCenterTournamentsMatchesQuery
import ru.pelrorex.graphql.type.McInputFilter
import ru.pelrorex.graphql.type.mcKindOfSport
import ru.pelrorex.graphql.type.statEnumTypeTimeline
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.language.Language
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.core.util.extensions.long
import ru.pelrorex.modules.graphql.getDataOrThrowErrors
import ru.pelrorex.modules.matchcenter.data.MatchCenterBroadcast
import ru.pelrorex.modules.matchcenter.data.mappers.MatchCenterMapper
import ru.pelrorex.modules.matchcenter.model.MatchCenterCategoryMatchCount
import ru.pelrorex.modules.matchcenter.model.McCoefsConfig
import ru.pelrorex.modules.matchcenter.model.McDayState
import ru.pelrorex.modules.matchcenter.model.McTournamentMatches
import ru.pelrorex.modules.matchcenter.model.McUpdateEvent
import ru.pelrorex.modules.storage.model.categories.Category
import timber.log.Timber

/**
 * Has no mutable fields of its own: settings live in the shared preferences, and each broadcast
 * keeps its own state inside the object that createBroadcast returns.
 */
@Reusable
class MatchCenterRepository @Inject constructor(
    private val context: Context,
    private val appConfig: ApplicationConfig,
    private val sportEtalonConfig: SportEtalonConfig,
    private val preferences: AppPreferences,
    private val apolloClient: ApolloClient,
    private val mapper: MatchCenterMapper,
    private val categoriesManager: CategoriesManager,
    private val localeHolder: ILocaleHolder,
    private val languageManager: AppLanguageManager,
) {
    /**
     * The property delegates below read and write this SharedPreferences directly, while the xG
     * flags go through preferences.adapter get and put.
     */
    private val prefs: SharedPreferences = preferences.adapter.preferences

    /**
     * Reads back as -1L until a value has been written under this key.
     */
    var defaultCategoryId by prefs.long(PREF_KEY_MATCH_CENTER_DEFAULT_CATEGORY, -1L)
    var lastCategoryId by prefs.long(PREF_KEY_MATCH_CENTER_LAST_CATEGORY, -1L)
    var coefsEnabled by prefs.boolean(PREF_KEY_MATCH_CENTER_COEFS, false)

    /**
     * Defaults to true when nothing is stored under the scoped key.
     */
    fun isXgEnabled(scope: String?): Boolean =
        preferences.adapter.get(getXgPrefKey(scope), true)

    fun setXgEnabled(scope: String?, enabled: Boolean) {
        preferences.adapter.put(getXgPrefKey(scope), enabled)
    }

    /**
     * A null or empty scope uses the base key "match_center_xg_enabled"; scope "x" gives
     * "match_center_xg_enabled_x", so each scope keeps its own flag.
     */
    private fun getXgPrefKey(scope: String?): String =
        if (scope.isNullOrEmpty()) PREF_KEY_MATCH_CENTER_XG
        else "${PREF_KEY_MATCH_CENTER_XG}_$scope"

    /**
     * Builds a Category for every configured id through Categories.create. getCategories instead
     * keeps only the categories that CategoriesManager returns.
     */
    val categoriesHeaders: List<Category>
        get() = categoriesIds.map { Categories.create(context, it) }

    suspend fun getCategories(): List<Category> {
        val ids = categoriesIds
        return categoriesManager.getAll().filter { it.id in ids }
    }

    /**
     * Sends two filters in one query: the date filter has no day length, and the live filter adds
     * "30h". Only football views produce entries, and every entry gets category id 208 whatever
     * categories are passed. The live count comes from the first football view of the live block,
     * or 0 if there is none. A missing matchCenterQueries or all.views gives an empty list.
     */
    suspend fun getCategoriesMatchCount(
        categories: List<Category>,
        date: LocalDate = LocalDate.now(),
    ): List<MatchCenterCategoryMatchCount> {
        val dateFilter = createQueryFilter(categories, date)
        val liveFilter = createQueryFilter(categories, date, dayLength = 30)

        val query = MatchCenterCategoriesMatchCountQuery(dateFilter, liveFilter)
        return apolloClient.query(query)
            .execute()
            .getDataOrThrowErrors()
            .matchCenterQueries
            ?.let { data ->
                val viewsFilter = data.all?.views ?: return@let null
                // Views without a football fragment are dropped by mapNotNull, so the list can be
                // shorter than the views.
                viewsFilter.mapNotNull { viewFilter ->
                    viewFilter.onMcViewFootball?.let { view ->
                        MatchCenterCategoryMatchCount(
                            208L, // football
                            view.matchesCount,
                            data.live?.views?.firstNotNullOfOrNull { it.onMcViewFootball }
                                ?.liveMatchesCount ?: 0,
                        )
                    }
                }
            } ?: emptyList()
    }

    /**
     * Exactly one tournament id selects the tournament query with tournament data. Zero or several
     * ids use the groups query, and with zero ids the tournament filter is left absent.
     */
    suspend fun getInitialDayState(
        category: Category,
        tournamentIds: List<String>,
        date: LocalDate,
        config: McCoefsConfig,
        xgEnabled: Boolean,
        statsAvailable: Boolean,
        dayLength: Int,
    ): McDayState {
        val categories = listOf(category)
        val filter = createQueryFilter(categories, date, tournamentIds, dayLength)
        return if (tournamentIds.size == 1) {
            getSingleTournamentDayState(filter, config, xgEnabled, statsAvailable)
        } else {
            getStandardDayState(filter, config, xgEnabled, statsAvailable, tournamentIds)
        }
    }

    private suspend fun getStandardDayState(
        filter: McInputFilter,
        config: McCoefsConfig,
        xgEnabled: Boolean,
        statsAvailable: Boolean,
        tournamentIds: List<String>,
    ): McDayState {
        // withPromo is true only when matchesWithPromo is above 0; match-of-day coefficients are
        // asked for when either coefsEnabled or matchOfDayPromo is set.
        val query = MatchCenterGroupsInitialDataQuery(
            filter = filter,
            withCoefs = config.coefsRequired,
            withPromo = config.matchesWithPromo > 0,
            matchOfDayWithCoefs = config.coefsEnabled || config.matchOfDayPromo,
            withXg = xgEnabled,
            country = country,
            placementName = placementName,
        )
        // A missing groupMatches block gives an empty day state. A response without data throws
        // its GraphQL errors through getDataOrThrowErrors.
        return apolloClient.query(query)
            .execute()
            .getDataOrThrowErrors()
            .matchCenterQueries
            ?.groupMatches
            ?.let { groupMatches ->
                mapper.mapGroupsInitialData(
                    matches = groupMatches,
                    config = config,
                    withXg = xgEnabled,
                    preview = statsAvailable,
                    tournamentIdsFilter = tournamentIds,
                )
            } ?: McDayState.empty(statsAvailable)
    }

    private suspend fun getSingleTournamentDayState(
        filter: McInputFilter,
        config: McCoefsConfig,
        xgEnabled: Boolean,
        statsAvailable: Boolean,
    ): McDayState {
        val query = MatchCenterTournamentsMatchesQuery(
            filter = filter,
            withCoefs = config.coefsRequired,
            withPromo = config.matchesWithPromo > 0,
            withXg = xgEnabled,
            withTournamentData = true,
            country = country,
            placementName = placementName,
        )
        // Takes the first football view and its first tournament. The result may be null, and it
        // is passed to the mapper unchanged.
        val tournament = apolloClient.query(query)
            .execute()
            .getDataOrThrowErrors()
            .matchCenterQueries
            ?.getMatches
            ?.views
            ?.firstNotNullOfOrNull { it.onMcViewFootball }
            ?.tournaments
            ?.firstOrNull()
        return mapper.mapSingleTournamentInitialData(
            data = tournament,
            config = config,
            withXg = xgEnabled,
            preview = statsAvailable,
        )
    }

    /**
     * Builds its filter without categories, so the sports filter is absent. Coefficients follow
     * coefsEnabled rather than coefsRequired, and tournament data is not requested. Any null along
     * the response path throws IllegalStateException via error().
     */
    suspend fun getTournamentMatches(
        tournamentIds: List<String>,
        date: LocalDate,
        config: McCoefsConfig,
        xgEnabled: Boolean,
        dayLength: Int,
    ): Map<String, McTournamentMatches> {
        val filter = createQueryFilter(date = date, tournamentIds = tournamentIds, dayLength = dayLength)
        val query = MatchCenterTournamentsMatchesQuery(
            filter = filter,
            withCoefs = config.coefsEnabled,
            withPromo = config.matchesWithPromo > 0,
            withXg = xgEnabled,
            withTournamentData = false,
            country = country,
            placementName = placementName,
        )
        return apolloClient.query(query)
            .execute()
            .getDataOrThrowErrors()
            .matchCenterQueries
            ?.getMatches
            ?.views
            ?.firstNotNullOfOrNull { it.onMcViewFootball }
            ?.tournaments
            ?.let { tournaments ->
                mapper.mapTournamentsMatches(
                    response = tournaments,
                    config = config,
                    withXg = xgEnabled,
                )
            } ?: error("could not get tournament matches")
    }

    /**
     * Every read of this property creates a new broadcast with its own state and its own
     * subscription flow.
     */
    val matchUpdatesBroadcast: MatchCenterBroadcast<McUpdateEvent.Match>
        get() = createBroadcast {
            // Wrapping the list in Optional.Present means the event types are always sent with the
            // subscription.
            val input = Optional.Present(createEventTypesList())
            val event = MatchCenterEventsSubscription(eventTypes = input)
            apolloClient.subscription(event)
                .toFlow()
                .map { it.getDataOrThrowErrors().matchEvent }
                .mapNotNull { mapper.mapUpdateEvent(it) }
        }

    /**
     * For scores and video apps the code comes from the app language: RU gives "RU" and PT_BR
     * gives "BR". This when must cover every Language value. Other apps uppercase the locale
     * country code, so "by" becomes "BY".
     */
    private val country: String
        get() =
            if (ApplicationConfig.isScoresAndVideo(appConfig)) {
                when (languageManager.language) {
                    Language.RU -> "RU"
                    Language.PT_BR -> "BR"
                }
            } else {
                localeHolder.countryCode.uppercase()
            }

    fun getExtraEventsBroadcast(
        xg: Boolean,
        coefs: Boolean,
    ): MatchCenterBroadcast<McUpdateEvent.Extra> =
        createBroadcast {
            // Asks for the xG timeline, the 1X2 line timeline, or both, depending on the flags.
            val timelines = buildList {
                if (xg) add(statEnumTypeTimeline.XG)
                if (coefs) add(statEnumTypeTimeline.LINE_ONE_X_TWO)
            }
            // With both flags false no subscription starts; the flow completes at once, and the
            // state stays CONNECTING because nothing is emitted.
            if (timelines.isEmpty()) return@createBroadcast emptyFlow()
            val query = MatchCenterExtraEventsSubscription(
                eventTypes = Optional.Present(timelines),
                placementName = placementName,
            )
            apolloClient.subscription(query)
                .toFlow()
                .map { it.getDataOrThrowErrors().matchEvent }
                .mapNotNull { mapper.mapExtraEvent(it) }
        }

    /**
     * The flow builder calls function() on each collection and again on each retry, so every
     * reconnect opens a new subscription. The first item that arrives sets CONNECTED. Any failure
     * is logged, switches the state to ERROR and is retried without limit. The delay is 1000 ms
     * shifted left by the attempt number capped at 5: 1 s, 2 s, 4 s, 8 s and 16 s, then 32 s
     * clipped to 30 s. retryWhen keeps counting attempts across one collection, so after a later
     * reconnect the delay does not drop back to 1 s.
     */
    private fun <T> createBroadcast(function: () -> Flow<T>): MatchCenterBroadcast<T> {
        var error = false
        var attempts = 0
        val broadcastState = MutableStateFlow(MatchCenterBroadcast.State.CONNECTING)
        val eventsFlow = flow {
            emitAll(
                function().onEach {
                    if (broadcastState.value != MatchCenterBroadcast.State.CONNECTED) {
                        broadcastState.value = MatchCenterBroadcast.State.CONNECTED
                    }
                }
            )
        }
            .retryWhen { cause, attempt ->
                Timber.e(cause)
                broadcastState.value = MatchCenterBroadcast.State.ERROR
                error = true
                attempts++
                delay(minOf(1_000L shl attempt.coerceAtMost(5L).toInt(), 30_000L))
                true
            }
        return MatchCenterBroadcast(eventsFlow, broadcastState)
    }

    /**
     * @param categories список категорий, для которых нужно получить список турниров
     * @param date      дата, для которой нужно получить список турниров / матчей
     * @param dayLength при значении >0 передаётся в фильтр в виде "<значение>h",
     * иначе этот фильтр не задаётся.
     */
    private fun createQueryFilter(
        categories: List<Category>? = null,
        date: LocalDate? = null,
        tournamentIds: List<String> = emptyList(),
        dayLength: Int = -1,
    ): McInputFilter {
        // Uses the offset in force at this moment in the system zone, for example "+03:00", or "Z"
        // at UTC, not the offset on the requested date.
        val localZoneOffset = ZoneId.systemDefault()
            .rules
            .getOffset(Instant.now())
            .toString()
        // Null categories leave the sports filter absent. A non-null list whose ids are all
        // unknown to toKindOfSport sends an empty list.
        val categoriesFilter = Optional.presentIfNotNull(
            categories?.mapNotNull { it.toKindOfSport() }
        )
        // An empty tournament list is treated like no filter and is left absent.
        val tournamentsFilter = Optional.presentIfNotNull(
            tournamentIds.takeIf { it.isNotEmpty() }
        )
        // Gives a year-month-day string using the US-locale formatter from the companion; every
        // caller in this class passes a date.
        val dateFilter = dateTimeFormatter.format(date)
        val zoneOffsetFilter = Optional.presentIfNotNull(localZoneOffset)
        // Only a positive value is sent; the default -1 and zero leave the filter absent. The
        // value is sent with an "h" suffix: 30 becomes "30h".
        val dayLengthFilter = Optional.presentIfNotNull(
            dayLength.takeIf { it > 0 }?.let { "${it}h" }
        )
        return McInputFilter(
            sports = categoriesFilter,
            date = dateFilter,
            dayLength = dayLengthFilter,
            timezone = zoneOffsetFilter,
            tournamentIds = tournamentsFilter,
        )
    }

    /**
     * Only 208 and 209 have a sport kind. Any other id, including 210, returns null and is left
     * out of the sports filter.
     */
    private fun Category.toKindOfSport(): mcKindOfSport? =
        when (id) {
            208L -> mcKindOfSport.TEASER_FOOTBALL
            209L -> mcKindOfSport.TEASER_ICEHOCKEY
            else -> null
        }

    /**
     * The thirteen timeline event types asked for by the match update subscription; a type left
     * off this list is never delivered to matchUpdatesBroadcast.
     */
    private fun createEventTypesList(): List<statEnumTypeTimeline> =
        listOf(
            statEnumTypeTimeline.BEFORE_STARTED,
            statEnumTypeTimeline.BREAK_START,
            statEnumTypeTimeline.MATCH_ENDED,
            statEnumTypeTimeline.MATCH_STARTED,
            statEnumTypeTimeline.PENALTY_SHOOTOUT,
            statEnumTypeTimeline.PERIOD_SCORE,
            statEnumTypeTimeline.PERIOD_START,
            statEnumTypeTimeline.SCORE_CHANGE,
            statEnumTypeTimeline.DELETE_SCORE_CHANGE,
            statEnumTypeTimeline.RED_CARD,
            statEnumTypeTimeline.DELETE_RED_CARD,
            statEnumTypeTimeline.YELLOW_RED_CARD,
            statEnumTypeTimeline.DELETE_YELLOW_RED_CARD,
        )

    /**
     * FLAGMAN, TRIBUNE_BY and TRIBUNE_UA use the same three ids, ETALON_SPORT uses the single
     * configured sportId, and every other type gets 208 alone.
     */
    private val categoriesIds: List<Long>
        get() = when (appConfig.applicationType) {
            ApplicationType.FLAGMAN -> listOf(208L, 209L, 210L)
            ApplicationType.TRIBUNE_BY -> listOf(208L, 209L, 210L)
            ApplicationType.TRIBUNE_UA -> listOf(208L, 209L, 210L)
            ApplicationType.ETALON_SPORT -> listOf(sportEtalonConfig.sportId)
            else -> listOf(208L)
        }

    /**
     * Uses the same scores and video check as country, so the two values switch together.
     */
    private val placementName: String
        get() = if (ApplicationConfig.isScoresAndVideo(appConfig)) MATCHES_OF_THE_DAY else MATCH_CENTER

    /**
     * The preference keys name data already stored on devices, so renaming one makes the matching
     * getter fall back to its default.
     */
    companion object {
        private const val PREF_KEY_MATCH_CENTER_DEFAULT_CATEGORY =
            "match_center_default_category_id"
        private const val PREF_KEY_MATCH_CENTER_LAST_CATEGORY =
            "match_center_last_category_id"
        private const val PREF_KEY_MATCH_CENTER_XG = "match_center_xg_enabled"
        private const val PREF_KEY_MATCH_CENTER_COEFS = "match_center_coefs_enabled"
        private const val MATCHES_OF_THE_DAY = "SV_MATCH_DNYA"
        private const val MATCH_CENTER = "MOBILE_MATCH_CENTER1"
        private val dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    }
}
