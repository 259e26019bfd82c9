/*
 * Brings the server's push subscriptions in line with what the device has locally. It reads the
 * stored push token, fetches every remote subscription, and builds local lists of favorite match
 * ids, category ids and tag ids. It sends the additions first and the removals after, in batches
 * of at most 1000 ids per kind.
 */
package ru.pelrorex.modules.core.push.task

import javax.inject.Inject

import ru.pelrorex.modules.core.api.PushApiWrapper
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.util.MyFavTeam

/**
 * Keeps no mutable state of its own, so each run() call recomputes every list from its injected
 * sources.
 */
class UpdatePushSubscriptionsTask @Inject constructor(
    private val api: PushApiWrapper,
    private val pushPrefs: PushPreferences,
    private val favTagManager: FavoriteTagsManager,
    private val favMatchManager: FavoriteMatchesManager,
    private val categoriesManager: CategoriesManager,
    private val appConfig: ApplicationConfig,
    private val teamEtalonConfig: TeamEtalonConfig,
    private val tournamentEtalonConfig: TournamentEtalonConfig,
    private val myFavTeam: MyFavTeam,
    ) {


    /**
     * Any exception from the API propagates; if one is thrown during removals, the additions
     * already sent stay applied.
     */
    suspend fun run() {
        // takeIf turns an empty token into null, so checkNotNull throws IllegalStateException and
        // nothing is fetched or sent.
        val pushToken = checkNotNull(pushPrefs.pushToken.takeIf { it.isNotEmpty() }) { "Push token isn't set" }
        val remoteSubs = api.getAllSubscriptions(pushToken)

        val localStoriesIds = getLocalMatchIds()
        val localCategoriesIds = categoriesManager.getPushSubscriptionsIds()
        val localTagsIds = getLocalTagIds()

        // Example: 2500 tag ids to add become chunks of 1000, 1000 and 500.
        val tagsToAdd = getToAdd(localTagsIds, remoteSubs.tags).chunked(1000)
        val eventsToAdd = getToAdd(localStoriesIds, remoteSubs.events).chunked(1000)
        val categoriesToAdd = getToAdd(localCategoriesIds, remoteSubs.categories).chunked(1000)

        // One request per batch index sends all three kinds together; with 3 tag chunks and 1
        // event chunk, calls two and three carry empty event and category lists.
        for (idx in 0 until maxOf(tagsToAdd.size, eventsToAdd.size, categoriesToAdd.size)) {
            api.addSubscriptions(
                pushToken,
                tagsToAdd.getOrNull(idx).orEmpty(),
                eventsToAdd.getOrNull(idx).orEmpty(),
                categoriesToAdd.getOrNull(idx).orEmpty(),
            )
        }

        // Both diffs use the remote snapshot taken before the additions, so ids added above never
        // appear here.
        val tagsToRemove = getToRemove(localTagsIds, remoteSubs.tags).chunked(1000)
        val eventsToRemove = getToRemove(localStoriesIds, remoteSubs.events).chunked(1000)
        val categoriesToRemove = getToRemove(localCategoriesIds, remoteSubs.categories).chunked(1000)

        for (idx in 0 until maxOf(tagsToRemove.size, eventsToRemove.size, categoriesToRemove.size)) {
            api.removeSubscriptions(
                pushToken,
                tagsToRemove.getOrNull(idx).orEmpty(),
                eventsToRemove.getOrNull(idx).orEmpty(),
                categoriesToRemove.getOrNull(idx).orEmpty()
            )
        }
    }

    // Категории, по которым синхронизируются подписки на матчи.
    private val matchCategories: List<Long> = listOf(Categories.FOOTBALL.id, Categories.HOCKEY.id)

    /**
     * Concatenates the football and hockey match ids; the cutoff time is computed again for each
     * category.
     */
    private suspend fun getLocalMatchIds() : List<Long> = matchCategories.flatMap { category ->
        favMatchManager.getMatchIds(category, getSkipMatchTime())
    }

    /**
     * TRANSFERS yields no tags, so all of its remote tags get removed; ETALON_TOURNAMENT always
     * keeps the tournament tag but drops the other two ids when they are zero or negative.
     */
    private suspend fun getLocalTagIds() = when (appConfig.applicationType) {
        ApplicationType.FLAGMAN,
        ApplicationType.TRIBUNE_UA,
        ApplicationType.TRIBUNE_BY,
        ApplicationType.SCORES_AND_VIDEO,
        ApplicationType.ETALON_SPORT -> favTagManager.getTagIds()

        ApplicationType.TRANSFERS -> listOf()
        ApplicationType.ETALON_TEAM -> listOf(teamEtalonConfig.teamTagId)
        ApplicationType.ETALON_TOURNAMENT -> listOfNotNull(
            tournamentEtalonConfig.tournamentTagId,
            tournamentEtalonConfig.uberTournamentTagId.takeIf { it > 0 },
            myFavTeam.tagId.takeIf { it > 0 },
        )
    }

    /**
     * Получаем список элементов для добавления на сервер.
     * @param local - все элементы локальной подписки
     * @param remote - все элементы серверной подписки
     * @return список элементов, которые есть в local и нет в remote
     */
    private fun getToAdd(local: List<Long>, remote: List<Long>) = when {
        // With an empty remote list, local is returned as is, duplicates included.
        remote.isEmpty() -> local
        local.isEmpty() -> listOf()
        else -> local.filter { it !in remote }
    }

    /**
     * Получаем список элементов для удаления на сервере.
     * @param local - все элементы локальной подписки
     * @param remote - все элементы серверной подписки
     * @return список элементов, которые есть в remote и нет в local
     */
    private fun getToRemove(local: List<Long>, remote: List<Long>) = when {
        // An empty local list means every remote id is removed, while an empty remote list means
        // nothing is removed.
        remote.isEmpty() -> listOf()
        local.isEmpty() -> remote
        else -> remote.filter { it !in local }
    }

    // Время в миллисекундах: неделя назад от текущего момента.
    private fun getSkipMatchTime() = System.currentTimeMillis() - 60 * 60 * 24 * 7 * 1000

    companion object
}
