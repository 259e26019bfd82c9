/*
 * Tracks the selected fantasy league and the list of leagues, and derives from the selection a
 * page url and an app link. Construction starts a league load that retries without end, plus a
 * collector that picks a league each time a non-empty list arrives. It prefers a league matching a
 * requested app link, then the current league's url, then the first item, and stores the chosen
 * url in the repository. Each change of leagueUrl marks history invalidated, and the UI resets the
 * flag through onHistoryCleared.
 */
package ru.pelrorex.modules.fantasy.runners.ui.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.createUrlWithPath
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.extensions.waitForConnection
import ru.pelrorex.modules.fantasy.runners.applinks.FantasyApplinks
import ru.pelrorex.modules.fantasy.runners.data.repositories.FantasyRepository
import ru.pelrorex.modules.fantasy.runners.ui.items.FantasyLeagueItem
import ru.pelrorex.modules.utils.ConnectivityUtils

class FantasyViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val repository: FantasyRepository,
    private val appConfig: ApplicationConfig
) : BaseViewModel() {

    companion object {
        /**
         * Key under which SavedStateHandle carries the app link the screen was opened with.
         */
        const val EXTRA_LEAGUE_APP_LINK = "EXTRA_LEAGUE_APP_LINK"
    }

    /**
     * Seeded from the repository's remembered league, so a league is selected before any list has
     * loaded.
     */
    private val _league = MutableStateFlow(repository.getLastLeagueOrDefault())
    val league = _league.asStateFlow()

    private val _leagues = MutableStateFlow(emptyList<FantasyLeagueItem>())
    val leagues = _leagues.asStateFlow()

    /**
     * Stays set until leagueUrl uses it, so selectLeague keeps preferring its league across list
     * updates until then.
     */
    private var requestedAppLink = savedStateHandle.get<AppLink>(EXTRA_LEAGUE_APP_LINK)

    /**
     * Starts true, so the first url shown already counts as needing a fresh history.
     */
    var historyInvalidated = true
        private set

    // A requested app link supported by the league overrides its url once, then is consumed
    val leagueUrl = league
        .map { league ->
            val link = requestedAppLink?.takeIf { isSupportedByLeague(it, league) }
            // This map runs only while leagueUrl has subscribers, so a pending link is consumed on
            // the first collected league that supports it.
            link?.let { createUrl(it) }?.also { requestedAppLink = null } ?: league.url
        }
        .distinctUntilChanged()
        .onEach {
            // Runs for each distinct upstream url, including the first one emitted after
            // subscription.
            historyInvalidated = true
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            league.value.url
        )

    /**
     * Holds AppLink.Empty until a subscriber starts collection and the first league is mapped.
     */
    val appLink = league.map { FantasyApplinks.Fantasy(it.url) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            AppLink.Empty()
        )

    init {
        // The initial empty list is skipped because selectLeague ends in first(), which throws on
        // an empty list.
        leagues.filter { it.isNotEmpty() }
            .onEach { leagues ->
                val currentLeague = league.value
                val league = selectLeague(leagues)
                if (league != currentLeague) {
                    _league.value = league
                    // Writes to the repository only when the stored url differs.
                    if (league.url != repository.lastLeagueUrl) {
                        repository.lastLeagueUrl = league.url
                    }
                }
            }
            .launchIn(viewModelScope)

        loadLeagues()
    }

    fun onLeagueSelected(leagueItem: FantasyLeagueItem) {
        _league.value = leagueItem
        repository.lastLeagueUrl = leagueItem.url
    }

    fun onHistoryCleared() {
        historyInvalidated = false
    }

    /**
     * Given leagues A, B and C, with the current url matching B and a link supported by C, the
     * result is C; with no link it is B; if neither matches it is A.
     */
    private fun selectLeague(leagues: List<FantasyLeagueItem>): FantasyLeagueItem {
        val currentLeague = league.value
        return requestedAppLink
            ?.let { link -> leagues.find { isSupportedByLeague(link, it) } }
            ?: leagues.find { it.url == currentLeague.url }
            ?: leagues.first()
    }

    private fun loadLeagues() {
        repository.getLeagues()
            // Retries indefinitely: waits for connectivity, or backs off linearly when online
            .retryWhen { _, attempt ->
                if (!ConnectivityUtils.isConnected(context)) {
                    context.waitForConnection()
                } else {
                    // The delay grows with each retry: attempt 0 waits 5000 ms, attempt 1 waits
                    // 10000 ms and attempt 2 waits 15000 ms.
                    delay(((attempt + 1) * 5000))
                }
                // Returning true means no error ever ends the flow.
                true
            }
            .onEach {
                _leagues.value = it
            }
            .launchIn(viewModelScope)
    }

    private fun isSupportedByLeague(link: AppLink, league: FantasyLeagueItem): Boolean {
        val leagueLink = FantasyApplinks.Fantasy(league.url)
        // The match ignores case and is a prefix test, so links to deeper paths under the league's
        // link also count as supported.
        return link.toString().startsWith(leagueLink.toString(), true)
    }

    /**
     * The link's encoded path is appended after "fantasy", and a null path leaves just "fantasy".
     */
    private fun createUrl(appLink: AppLink) = appConfig.createUrlWithPath("fantasy${appLink.uri.encodedPath.orEmpty()}")

    @AssistedFactory
    interface Factory {
        // SavedStateHandle is passed in at creation, while the other constructor parameters are
        // injected.
        fun create(savedStateHandle: SavedStateHandle): FantasyViewModel
    }
}
