/*
 * Keeps the user's favorite tags in sync between local storage and the remote repository by
 * implementing the AbsFavoritesSyncManager hooks under the "tag" key. Local ids come from
 * FavoriteTagsManager, after tournament favorites without a tag id get one from remote tournament
 * data. Remote favorites are converted from tag fragments, filtered by application type and
 * deduplicated by tag id. Adds and removes go to the lazily created repository, local replacement
 * goes through FavoriteTagsManager, and a change of user favorites triggers cache cleanup.
 */
package ru.pelrorex.modules.core.favorites.tags

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.cache.ICleanUpManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.favorites.core.AbsFavoritesSyncManager
import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.core.repositories.FavoriteTagsRemoteRepository
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.graphql.toFavorite
import ru.pelrorex.modules.storage.dao.FavoritesSyncOperationDao
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType

class FavoriteTagsSyncManager @Inject constructor(
    private val applicationScope: CoroutineScope,
    dao: FavoritesSyncOperationDao,
    appPreferences: AppPreferences,
    authManager: AuthManager,
    private val favTagManager: FavoriteTagsManager,
    private val appConfig: ApplicationConfig,
    private val sportEtalonConfig: Provider<SportEtalonConfig>,
    private val tournamentEtalonConfig: Provider<TournamentEtalonConfig>,
    private val cleanUpManager: ICleanUpManager,
    private val repository: Lazy<FavoriteTagsRemoteRepository>
) : AbsFavoritesSyncManager<Favorite>(applicationScope, dao, authManager, appPreferences, "tag") {

    /**
     * Hands the base class the change events of FavoriteTagsManager.
     */
    override val changes: Flow<FavoritesChangeEvent<*>>
        get() = favTagManager.changes

    override suspend fun getLocalIds(): List<Long> {
        // Favorites still without a positive tag id after the tournament lookup are dropped, so the
        // lookup works on all items before this filter.
        return favTagManager.getTags().completeTournamentsWithTagId().filter { it.tagId > 0 }.map { it.tagId }
    }

    override suspend fun loadRemoteFavorites(): List<Favorite> {
        // Filtering runs before deduplication, and distinctBy keeps the first favorite per tagId:
        // two fragments with tagId 10 yield one Favorite.
        return repository.get().getFavorites()
            .map { it.tagFragment.toFavorite() }
            .filterFavoritesByApplicationType()
            .distinctBy { it.tagId }
    }

    override suspend fun addRemoteFavorites(values: List<Favorite>) {
        repository.get().addFavoriteTags(values)
    }

    override suspend fun removeRemoteFavorites(values: List<Favorite>) {
        repository.get().removeFavoriteTags(values)
    }

    override suspend fun addLocalFavorites(values: List<Favorite>) {
        favTagManager.replaceAll(values, false)
    }

    override suspend fun onUserFavoritesChanged() {
        cleanUpManager.cleanUpOnUserFavoritesChanged()
    }

    // Tournament favorites (type 4) without a tag id get it from the remote tournament data
    private suspend fun List<Favorite>.completeTournamentsWithTagId(): List<Favorite> {
        val tournamentIds = filter { it.type == TagType.TOURNAMENT.id && it.tagId == 0L && it.objectId > 0 }
            .map { it.objectId }

        return if (tournamentIds.isNotEmpty()) {
            // A single remote request covers every tournament that lacks a tag id, and it is
            // skipped when there are none.
            val tournaments = repository.get().getTournamentsData(tournamentIds)

            // onEach sets tagId on the existing Favorite objects and returns the same list. For
            // example, objectId 7 with tagId 0 and a tournament with id 7 and tagId 55 gives tagId
            // 55. With no matching tournament, tagId stays 0, so getLocalIds drops that favorite.
            onEach { favorite ->
                if (favorite.type == TagType.TOURNAMENT.id && favorite.tagId == 0L)
                    favorite.tagId = tournaments.firstOrNull { it.id == favorite.objectId }?.tagId ?: favorite.tagId
            }
        } else {
            this
        }
    }

    private fun List<Favorite>.filterFavoritesByApplicationType(): List<Favorite> {
        // The when is an expression with no else branch, so a new ApplicationType value will not
        // compile until it is given a branch here.
        return when (appConfig.applicationType) {
            ApplicationType.FLAGMAN,
            ApplicationType.TRIBUNE_BY,
            ApplicationType.TRIBUNE_UA,
            ApplicationType.SCORES_AND_VIDEO -> {
                this
            }
            ApplicationType.ETALON_SPORT -> {
                // Keeps only tags whose categoryId equals the configured sportId, and the Provider
                // is queried for each element.
                filter { it.categoryId == sportEtalonConfig.get().sportId }
            }
            ApplicationType.ETALON_TOURNAMENT -> {
                // Drops tournament tags entirely and keeps other tags of the configured sport.
                filter { it.type != TagType.TOURNAMENT.id && it.categoryId == tournamentEtalonConfig.get().sportId }
            }
            ApplicationType.ETALON_TEAM,
            ApplicationType.TRANSFERS -> {
                // For these application types, no remote tag favorites are kept.
                emptyList<Favorite>()
            }
        }
    }
}
