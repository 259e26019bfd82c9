/*
 * Serves the fantasy league list and remembers the user's last chosen league, keeping both in app
 * preferences. getLeagues first emits the cached list, or a one-item default when the cache is
 * empty. It then loads from FantasyApi, maps each DTO to an item with a full URL and flag icon,
 * stores the list and emits it again. getLastLeagueOrDefault matches the saved URL against that
 * cache, so it can only find leagues that an earlier getLeagues run stored.
 */
package ru.pelrorex.modules.fantasy.runners.data.repositories

import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.createUrlWithPath
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.extensions.custom
import ru.pelrorex.modules.core.util.extensions.stringNullable
import ru.pelrorex.modules.fantasy.R
import ru.pelrorex.modules.fantasy.runners.data.api.FantasyApi
import ru.pelrorex.modules.fantasy.runners.data.model.FantasyLeagueDto
import ru.pelrorex.modules.fantasy.runners.ui.items.FantasyLeagueItem

class FantasyRepository @Inject constructor(
    private val api: FantasyApi,
    preferences: AppPreferences,
    private val resourceManager: ResourceManager,
    private val appConfig: ApplicationConfig,
    private val flagHelper: FlagHelper
) {

    private val prefs = preferences.adapter.preferences

    /**
     * Compared with FantasyLeagueItem.url in getLastLeagueOrDefault, so a match needs the same
     * form that createLeagueUrl produces.
     */
    var lastLeagueUrl: String? by prefs.stringNullable("fantasy_last_league_url")

    fun getLastLeagueOrDefault(): FantasyLeagueItem {
        val lastLeagueOrDefaultUrl = lastLeagueUrl
            ?: createLeagueUrl("/fantasy/football/russia/")

        return leagues.find { it.url == lastLeagueOrDefaultUrl } ?: createDefaultLeague()
    }

    /**
     * Cached list in preferences. Unreadable stored data falls back to the empty default instead
     * of throwing.
     */
    private var leagues: List<FantasyLeagueItem> by prefs.custom(
        object : TypeToken<List<FantasyLeagueItem>>() {},
        "fantasy_leagues", swallowDeserializationErrors = true, defaultValue = emptyList(), commit = true
    )

    fun getLeagues(refresh: Boolean = true): Flow<List<FantasyLeagueItem>> = flow {
        if (leagues.isEmpty()) {
            emit(listOf(createDefaultLeague()))
        } else {
            emit(leagues)
        }

        // With refresh false, a non-empty cache ends the flow. An empty cache still triggers the
        // network load.
        if (leagues.isNotEmpty() && !refresh) {
            return@flow
        }

        // A failing request throws out of the flow after the first emission, leaving the cache
        // unchanged.
        api.getFantasyLeagues()
            .map(::createItem)
            .also { leagues = it }
            .also { emit(leagues) }
    }

    private fun createDefaultLeague(): FantasyLeagueItem {
        return resourceManager.getString(R.string.fantasy_default_league)
            .let { name ->
                FantasyLeagueDto(
                    name = name,
                    path = "/fantasy/football/russia/",
                    flagId = 1285
                )
            }
            .let(::createItem)
    }

    private fun createItem(dto: FantasyLeagueDto): FantasyLeagueItem {
        val logo = flagHelper.getFlagResId(Countries.get(dto.flagId))
        return FantasyLeagueItem(dto.name, createLeagueUrl(dto.path), logo)
    }

    private fun createLeagueUrl(url: String): String = appConfig.createUrlWithPath(url)
}
