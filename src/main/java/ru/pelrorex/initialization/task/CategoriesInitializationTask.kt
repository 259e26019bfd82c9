/*
 * Loads the category list from the API during app initialization, after the core and remote config
 * tasks, and stores it through CategoriesManager. execute refreshes only when no categories are
 * stored or the last successful load is over a day old. Otherwise, or on timeout, it returns null.
 */
package ru.pelrorex.initialization.task

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.TimeoutCancellationException

import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.CoreInitializationTask
import ru.pelrorex.modules.core.initialization.task.RemoteConfigInitializationTask
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.long
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.withOptionalTimeout
import ru.pelrorex.modules.utils.text.StringUtils

class CategoriesInitializationTask @Inject constructor(
	private val categoriesManager: CategoriesManager,
	private val api: CoreApi,
    prefs: AppPreferences,
) : InitializationTask<Unit, List<Category>>() {

	/**
	 * Kept in preferences so it survives restarts; it is written only after a non-empty load.
	 */
	private var lastCacheTime: Long by prefs.adapter.preferences.long(StringUtils.md5("key_last_cache_time"))
	override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
            CoreInitializationTask::class.java,
            RemoteConfigInitializationTask::class.java
        )

	override suspend fun execute(
		before: Unit?, dependencies: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
	): List<Category>? {
        val isCategoriesEmpty = categoriesManager.isEmpty()
		// cached categories are refreshed once a day
		if (isCategoriesEmpty || now() - lastCacheTime > 86400000L) {
            try {
                // The timeout flag is true only when a cache exists; a swallowed
                // TimeoutCancellationException falls through to null and keeps the old categories.
                return withOptionalTimeout(10000, !isCategoriesEmpty) { loadCategories() }
            } catch (ignored: TimeoutCancellationException) {
            }
		}
		return null
	}

    private suspend fun loadCategories(): List<Category> {
		val categories = api.getCategories()
		// An empty response leaves categories, favorites and lastCacheTime untouched, so the
		// refresh is retried next start.
		if (categories.isEmpty()) {
			return categories
		}
		removeAbsentCategoriesFromFavorites(categories)
		categoriesManager.replaceAll(categories)
		lastCacheTime = now()
        return categories
	}

	/**
	 * Убирает из избранного категории, которых нет в загруженном списке
	 */
	private suspend fun removeAbsentCategoriesFromFavorites(categories: List<Category>) {
		// For example, loaded ids {1, 2} and favorites [2, 5] give toRemove [5].
		val ids = categories.mapTo(HashSet(categories.size), Category::id)
		val favorites = categoriesManager.getAllFavoritesIds()
		val toRemove = favorites.filterNot(ids::contains)
		categoriesManager.removeFromFavorites(toRemove)
	}

	private fun now(): Long {
        return Calendar.getInstance().timeInMillis
	}
}
