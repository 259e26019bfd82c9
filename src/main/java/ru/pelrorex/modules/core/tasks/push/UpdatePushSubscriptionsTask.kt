/*
 * Brings the server's push subscriptions for the stored push token in line with the local tags,
 * favorite matches and categories. It fetches one snapshot of the server subscriptions. It then
 * works out which local ids the server lacks and which server ids are no longer local. It sends
 * all additions first and all unsubscriptions second, in batched requests, and runs each network
 * call on Dispatchers.IO.
 */
package ru.pelrorex.modules.core.tasks.push

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.api.PushApi
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.push.PushRequest
import ru.pelrorex.modules.core.util.MyFavTeam

import timber.log.Timber

class UpdatePushSubscriptionsTask @Inject constructor(
        private val api: PushApi,
        private val pushPrefs: PushPreferences,
        private val favManager: FavoritesManager,
        private val categoriesManager: CategoriesManager,
        private val appConfig: ApplicationConfig,
        private val teamEtalonConfig: TeamEtalonConfig,
        private val tournamentEtalonConfig: TournamentEtalonConfig,
        private val myFavTeam: MyFavTeam
) {

    /**
     * Only these sports feed match subscriptions: favorite match ids are fetched once per category
     * id and concatenated.
     */
    private val matchCategories = longArrayOf(
            Categories.FOOTBALL.id,
            Categories.HOCKEY.id
    )

    suspend fun run() {
        val token = pushPrefs.pushTokenId

        // The same snapshot is diffed for both additions and removals, so the removal pass does
        // not reflect the requests sent just before it.
        val subscriptions = withContext(Dispatchers.IO) { api.getAllSubscriptions(token) }

        val matches = mutableListOf<Long>()
        val categories = categoriesManager.getPushSubscriptionsIds()
        val tags = getLocalTagIds()
        // Each lookup is passed skipMatchTime, a cutoff of one week before now.
        matchCategories.forEach { matches.addAll(favManager.getMatchIds(it, skipMatchTime)) }

        // Ids are sent in batches of at most 1000 per request
        val tagsToAddRequests = getToAdd(tags, subscriptions.tags).chunked(1000)
        val matchesToAddRequests = getToAdd(matches, subscriptions.events).chunked(1000)
        val categoriesToAddRequests = getToAdd(categories, subscriptions.categories).chunked(1000)
        // The three kinds are batched independently and merged by index. With 2500 new tags, 300
        // new matches and no new categories, there are 3 tag batches and 1 match batch. The first
        // request carries tags and matches, and the next two carry tags only.
        val maxAddRequestsCount = maxOf(tagsToAddRequests.size, matchesToAddRequests.size, categoriesToAddRequests.size)

        (0 until maxAddRequestsCount).forEach { index ->
            val tagsToAdd = tagsToAddRequests.getOrNull(index)
            val matchesToAdd = matchesToAddRequests.getOrNull(index)
            val categoriesToAdd = categoriesToAddRequests.getOrNull(index)

            // getOrNull yields null once a shorter batch list runs out, and empty or null batches
            // are left off the request.
            val builder = PushRequest.Builder().setToken(token)
            if (!tagsToAdd.isNullOrEmpty()) {
                builder.setTagIds(*tagsToAdd.toLongArray())
            }
            if (!matchesToAdd.isNullOrEmpty()) {
                builder.setEvents(*matchesToAdd.toLongArray())
            }
            if (!categoriesToAdd.isNullOrEmpty()) {
                builder.setCategories(*categoriesToAdd.toLongArray())
            }

            // Additions go through requestResponse with the builder itself, while removals build
            // the request and call UNSUBSCRIBE.
            val response = withContext(Dispatchers.IO) { api.requestResponse(builder) }
            Timber.i("response: %s", response)
        }

        // Removal runs only after every addition request has completed.
        val tagsToRemoveRequests = getToRemove(tags, subscriptions.tags).chunked(1000)
        val matchesToRemoveRequests = getToRemove(matches, subscriptions.events).chunked(1000)
        val categoriesToRemoveRequests = getToRemove(categories, subscriptions.categories).chunked(1000)
        val maxRemoveRequestsCount = maxOf(tagsToRemoveRequests.size, matchesToRemoveRequests.size, categoriesToRemoveRequests.size)

        (0 until maxRemoveRequestsCount).forEach { index ->
            val tagsToRemove = tagsToRemoveRequests.getOrNull(index)
            val matchesToRemove = matchesToRemoveRequests.getOrNull(index)
            val categoriesToRemove = categoriesToRemoveRequests.getOrNull(index)

            val builder = PushRequest.Builder().setToken(token)
            if (!tagsToRemove.isNullOrEmpty()) {
                builder.setTagIds(*tagsToRemove.toLongArray())
            }
            if (!matchesToRemove.isNullOrEmpty()) {
                builder.setEvents(*matchesToRemove.toLongArray())
            }
            if (!categoriesToRemove.isNullOrEmpty()) {
                builder.setCategories(*categoriesToRemove.toLongArray())
            }

            val response = withContext(Dispatchers.IO) { api.execute(PushApi.Method.UNSUBSCRIBE, builder.build()) }
            Timber.i("response: %s", response)
        }
    }

    /**
     * The app type decides where tag ids come from: the favorites manager, fixed ids from an
     * etalon config, or none.
     */
    private suspend fun getLocalTagIds(): List<Long> = when (appConfig.applicationType) {
        ApplicationType.FLAGMAN,
        ApplicationType.TRIBUNE_UA,
        ApplicationType.TRIBUNE_BY,
        ApplicationType.SCORES_AND_VIDEO,
        ApplicationType.ETALON_SPORT -> favManager.getTagIds()
        ApplicationType.ETALON_TEAM -> listOf(teamEtalonConfig.teamTagId)
        // Ids that are zero or negative, or null from takeIf, are dropped, so the list holds one
        // to three ids.
        ApplicationType.ETALON_TOURNAMENT -> listOfNotNull(
                tournamentEtalonConfig.tournamentTagId,
                tournamentEtalonConfig.uberTournamentTagId.takeIf { it > 0 },
                myFavTeam.tagId.takeIf { it > 0 }
        )
        // With no local tags, getToRemove returns every tag the server holds.
        ApplicationType.TRANSFERS -> emptyList()
    }

    /**
     * Returns local ids absent on the server, keeping local order and any duplicates. With local
     * [1,2,3] and server [2,4], the result is [1,3]. If the server list is empty, the whole local
     * list is returned.
     */
    private fun getToAdd(local: List<Long>, server: List<Long>): List<Long> = when {
        server.isEmpty() -> local
        local.isEmpty() -> emptyList()
        else -> buildList {
            local.forEach { id ->
                if (!server.contains(id)) add(id)
            }
        }
    }

    /**
     * Mirrors getToAdd. With local [1,2,3] and server [2,4], the result is [4]. If the local list
     * is empty, every server id is returned.
     */
    private fun getToRemove(local: List<Long>, server: List<Long>): List<Long> = when {
        server.isEmpty() -> emptyList()
        local.isEmpty() -> server
        else -> buildList {
            server.forEach { id ->
                if (!local.contains(id)) add(id)
            }
        }
    }

    // One week before now
    private val skipMatchTime: Long
        get() = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000

    companion object
}
