/*
 * Keeps categories in storage through the DAO, with an in-memory cache of all categories keyed by
 * id, and announces writes on shared flows. replaceAll stores the list, rebuilds the cache and
 * emits on the private change flow. Favourite writes emit on the public favoriteChanges flow
 * instead. The id lookups fill the cache from the whole table on first use; all other reads go
 * straight to the DAO.
 */
package ru.pelrorex.modules.core.categories

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.storage.dao.CategoriesDao
import ru.pelrorex.modules.storage.model.categories.Category

/** One for the app: the screens that change the favourite sports and the sidebar that shows them share its change signals. */
@Singleton
class CategoriesManager @Inject constructor(private val dao: CategoriesDao) {

    /**
     * There is no replay, so a collector that subscribes later misses earlier signals. The one
     * extra buffer slot lets emit return while a slow collector still holds one pending signal.
     */
    private val _changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val changes = _changes.asSharedFlow()

    private val _favoriteChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val favoriteChanges: SharedFlow<Unit> = _favoriteChanges.asSharedFlow()

    /**
     * Null until the first id lookup or replaceAll. Only replaceAll refreshes it, so favourite
     * writes leave it as it is.
     */
    private var categoriesMap: Map<Long, Category>? = null

    suspend fun replaceAll(list: List<Category>) {
        dao.replaceAll(list)
        categoriesMap = list.associateBy { it.id }
        notifyChange()
    }

    suspend fun getAll(): List<Category> {
        return dao.getAll()
    }

    suspend fun get(id: Long): Category? {
        if (categoriesMap == null) {
            categoriesMap = dao.getAllBlocking().associateBy { it.id }
        }
        // An id missing from the cache falls back to a single-row DAO query, and null comes back
        // if that finds nothing.
        return categoriesMap?.get(id) ?: dao.get(id)
    }

    fun getBlocking(id: Long): Category? {
        if (categoriesMap == null) {
            categoriesMap = dao.getAllBlocking().associateBy { it.id }
        }
        return categoriesMap?.get(id) ?: dao.getBlocking(id)
    }

    fun getByLinkBlocking(link: String): Category? {
        return dao.getByLinkBlocking(link)
    }

    suspend fun isNotEmpty(): Boolean {
        return dao.isNotEmpty()
    }

    suspend fun isEmpty(): Boolean {
        return !isNotEmpty()
    }

    suspend fun replaceFavorites(list: List<Category>) {
        dao.replaceFavorites(list)
        notifyFavoritesChange()
    }

    /**
     * The user's own order of sports (the onboarding tour's picks, category id to position): they
     * become the favourite sports, by their positions.
     */
    suspend fun fillCustomSort(order: List<Pair<Long, Int>>) {
        // For [(5,2),(3,1)], the list sorts to 3 then 5. Ids with no category are dropped by
        // mapNotNull.
        replaceFavorites(order.sortedBy { it.second }.mapNotNull { get(it.first) })
    }

    suspend fun saveFavorites(list: List<Category>) {
        dao.saveFavorites(list)
        notifyFavoritesChange()
    }

    suspend fun removeFromFavorites(list: List<Long>) {
        dao.removeFromFavorites(list)
        notifyFavoritesChange()
    }

    suspend fun getAllFavoritesIds(): List<Long> {
        return dao.getAllFavoritesIds()
    }

    suspend fun getAllFavorites(): List<Category> {
        return dao.getAllFavorites()
    }

    @Deprecated("")
    fun getAllFavoritesBlocking(): List<Category> {
        return dao.getAllFavoritesBlocking()
    }

    suspend fun savePushSubscriptions(list: List<Long>) {
        // Unlike the favourite writes, this emits no signal.
        dao.replacePushSubscriptions(list)
    }

    suspend fun getPushSubscriptionsIds(): List<Long> {
        return dao.getPushSubscriptionsIds()
    }

    private suspend fun notifyChange() {
        _changes.emit(Unit)
    }

    private suspend fun notifyFavoritesChange() {
        _favoriteChanges.emit(Unit)
    }

}
