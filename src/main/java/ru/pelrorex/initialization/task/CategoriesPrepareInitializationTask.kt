/*
 * Adjusts the stored favourite sports at startup in three fixed steps: seed defaults once, put
 * Kazakhstan first once, then add sports the server flags as new. Two persisted flags and the
 * stored set of added ids carry state between runs. The step order matters: when seeding adds
 * Kazakhstan it sets kzChecked, so the Kazakhstan step returns at once.
 */
package ru.pelrorex.initialization.task

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.GeoInitializationTask
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.text.StringUtils

/**
 * Prepares the user's favourite sports once the sports are loaded: on the first run the first
 * three sports (and Kazakhstan first for users in Kazakhstan), later every sport the server marks
 * as new, once.
 */
class CategoriesPrepareInitializationTask @Inject constructor(
    private val categoriesManager: CategoriesManager,
    private val localeHolder: ILocaleHolder,
    private val sessionManager: SessionManager,
    private val analytics: Analytics,
    private val prefs: AppPreferences,
) : InitializationTask<Unit, Unit>() {

    private var defaultCategoriesSaved by prefs.adapter.preferences.boolean(StringUtils.md5("key_default_categories_saved"))
    /**
     * Set by the seeding when it adds Kazakhstan and at the end of every pass of
     * addKazakhstanIfNeeded, so the move happens on at most one start.
     */
    private var kzChecked by prefs.adapter.preferences.boolean(StringUtils.md5("key_kz_checked"))

    /**
     * execute reads only the GeoInitializationTask entry of dependResults; the sports come
     * straight from categoriesManager.
     */
    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        CategoriesInitializationTask::class.java,
        GeoInitializationTask::class.java
    )

    override suspend fun execute(
        params: Unit?,
        dependResults: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ): Unit? {
        val categories = categoriesManager.getAll()
        // Without sports nothing can be chosen; the next start tries again.
        if (categories.isEmpty()) return null

        // A failed or non-GeoCountry geo result falls back to the locale's country.
        val country = (dependResults[GeoInitializationTask::class.java] as? InitializationState.Success<*>)
            ?.result as? GeoCountry ?: localeHolder.country

        saveDefaultCategoriesIfNeed(categories, country)
        addKazakhstanIfNeeded(categories, country)
        addNewCategories(categories)
        return Unit
    }

    private suspend fun saveDefaultCategoriesIfNeed(categories: List<Category>, country: GeoCountry) {
        if (defaultCategoriesSaved) {
            // Defaults were seeded on an earlier start; while the session counter is at most 1 the
            // current favourites are reported again.
            if (sessionManager.currentSession <= 1) trackFavorites(categoriesManager.getAllFavoritesIds())
            return
        }

        val defaults = mutableListOf<Category>()
        if (country == GeoCountry.KZ) {
            categories.firstOrNull { Categories.isKazakhstan(it.id) }?.let {
                defaults.add(it)
                kzChecked = true
            }
        }
        // Example: sports [A, B, KZ, D] in Kazakhstan give [KZ, A, B, KZ]; a list shorter than
        // three gives fewer.
        defaults.addAll(categories.take(DEFAULT_FAVORITES_COUNT))

        // distinctBy keeps first occurrences, so the example saves [KZ, A, B] with Kazakhstan
        // still first.
        categoriesManager.saveFavorites(defaults.distinctBy { it.id })
        defaultCategoriesSaved = true
        trackFavorites(defaults.map { it.id })
    }

    /** Users in Kazakhstan get Kazakhstan first among their sports, once. */
    private suspend fun addKazakhstanIfNeeded(categories: List<Category>, country: GeoCountry) {
        if (kzChecked) return
        // Reordering can only happen when defaults were seeded on an earlier start: seeding in
        // this run either set kzChecked or found no Kazakhstan sport.
        if (country == GeoCountry.KZ) {
            val favoriteIds = categoriesManager.getAllFavoritesIds()
            val kazakhstan = categories.firstOrNull { Categories.isKazakhstan(it.id) }
            if (kazakhstan != null && kazakhstan.id !in favoriteIds) {
                // The order follows the sports list and drops favourite ids not in it: with sports
                // [A, B, KZ, D], favourites {D, A} give [KZ, A, D].
                val order = listOf(kazakhstan) + categories.filter { it.id in favoriteIds }
                categoriesManager.replaceFavorites(order)
            }
        }
        kzChecked = true
    }

    /**
     * A sport flagged new is added to the favourites once; when the flag is dropped, the sport is
     * forgotten, so a later new flag adds it again.
     */
    private suspend fun addNewCategories(categories: List<Category>) {
        val addedIds = prefs.alreadyAddedCategories
        val toAdd = mutableListOf<Category>()
        for (category in categories) {
            if (category.isNewCategory) {
                if (category.id !in addedIds) {
                    toAdd.add(category)
                    addedIds.add(category.id)
                }
            } else {
                // Ids of sports missing from this list are neither removed nor added.
                addedIds.remove(category.id)
            }
        }
        if (toAdd.isNotEmpty()) categoriesManager.saveFavorites(toAdd)
        // Written even when nothing was added, so forgotten ids persist.
        prefs.setAlreadAddedCategores(addedIds)
    }

    private fun trackFavorites(ids: List<Long>) {
        analytics.trackProperty(UserProperties.FAVORITES_SPORTS, ids.joinToString(","))
    }

    private companion object {
        const val DEFAULT_FAVORITES_COUNT = 3
    }
}
