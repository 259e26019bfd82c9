/*
 * Builds the item list for a favorites onboarding tour, fetches suggested tags and saves the
 * user's choices. getInitialItems puts the stored favorite tags ahead of the category list. The
 * category list comes from the onboarding API, or from locally stored categories if that call
 * fails. Suggestions take two steps: getMoreTagIds asks for recommended tag ids from the chosen
 * tournaments and teams, then getMoreItems turns those ids into items whose selection state is
 * read from the holder. saveFavorites writes categories and tags in two concurrent child
 * coroutines.
 */
package ru.pelrorex.modules.tour.new_tour.repository

import dagger.Reusable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.api.TagApi
import ru.pelrorex.modules.core.api.model.SearchTagResult
import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.core.api.services.TagSearchApi
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.CategoriesIconUtils
import ru.pelrorex.modules.core.util.extensions.stringNullable
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.tour.new_tour.TourFavoritesSelectionHolder
import ru.pelrorex.modules.tour.new_tour.api.Item2ItemApi
import ru.pelrorex.modules.tour.new_tour.api.OnboardingApi
import ru.pelrorex.modules.tour.new_tour.api.model.Item2ItemRequest
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteSearchItem
import timber.log.Timber

@Reusable
class TourFavoritesRepository @Inject constructor(
    private val onboardingApi: OnboardingApi,
    private val item2ItemApi: Item2ItemApi,
    private val tagApi: TagApi,
    private val tagSearchApi: TagSearchApi,
    private val categoriesManager: CategoriesManager,
    private val favTagManager: FavoriteTagsManager,
    private val pushManager: PushManager,
    appPreferences: AppPreferences,
) {

    /**
     * Holds only the categories the user picked, as ids joined with joinToString's default ", "
     * separator, so ids 1 and 4 are stored as "1, 4".
     */
    private var selectedCategoriesPref by appPreferences.adapter.preferences.stringNullable("tour_selected_categories")

    suspend fun getInitialItems(): List<TourFavoriteItem> {
        // Tags with an image come first, because false sorts before true, and within each group
        // tags are ordered by name.
        val favTags = favTagManager.getTags()
            .sortedWith(compareBy<Favorite> { it.imageUrl.isNullOrEmpty() }.thenBy { it.name })
            .map { it.mapToTagItem() }
        val favCategories = categoriesManager.getAllFavoritesIds().toSet()
        val allCategories = try {
            onboardingApi.getCategories()
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Timber.e(cause)
            categoriesManager.getAll()
        }
        // Drops the ALL pseudo-category and moves favorites to the front; sortedWith is stable, so
        // each group keeps its source order.
        val categoryItems = allCategories
            .filter { it.id != Categories.ALL.id }
            .map { it.mapToCategoryItem(favCategories) }
            .sortedWith(compareBy<TourFavoriteItem.Category> { !it.isFavorite })
        return favTags + categoryItems
    }

    suspend fun getMoreTagIds(
        query: String?,
        tournamentIds: List<Long>,
        teamIds: List<Long>,
        limit: Int,
    ): List<Long> {
        val request = Item2ItemRequest(tournamentIds, teamIds, limit = limit)
        val response = item2ItemApi.getMoreTags(query, request)
        // Ids come in the order tournaments, teams, players, others, with null groups treated as
        // empty; duplicates are not removed.
        return (response.tournaments.orEmpty() + response.teams.orEmpty() +
            response.players.orEmpty() + response.others.orEmpty())
    }

    suspend fun getMoreItems(tagIds: List<Long>, holder: TourFavoritesSelectionHolder): List<TourFavoriteItem> {
        val response = tagApi.getTagsInfo(tagIds)
        // Skips null entries and entries with a non-positive tagId or an empty name; the output
        // follows the order of the response map's values.
        return response.tags?.values.orEmpty()
            .filterNotNull()
            .filter { it.tagId > 0 && it.name.isNotEmpty() }
            .map { it.mapToItem(holder) }
    }

    /**
     * coroutineScope returns only after both children finish, and a failure in either cancels the
     * other and is rethrown. The returned Job is the tag-saving launch, which is already complete
     * at that point.
     */
    suspend fun saveFavorites(selectedItems: List<Item>): Job = coroutineScope {
        launch { saveFavoriteCategories(selectedItems) }
        launch { saveFavoriteTags(selectedItems) }
    }

    private suspend fun saveFavoriteCategories(list: List<Item>) {
        var selected = list.filterIsInstance<TourFavoriteItem.Category>().map { it.category }
        // Push subscriptions are changed only when at least one category was picked.
        if (selected.isNotEmpty()) {
            categoriesManager.savePushSubscriptions(selected.map { it.id })
            pushManager.updatePushSubscriptions()
        }
        // Written before padding, so the preference never includes the filler categories.
        selectedCategoriesPref = selected.joinToString { it.id.toString() }
        // Fill the selection up to three categories with the first available ones
        if (selected.size < 3) {
            // Only the first three categories from getAll are candidates. That is always enough,
            // because the filter removes at most selected.size of them. For example, if the user
            // picked B and getAll starts A, B, C, this gives [B, A, C].
            selected += categoriesManager.getAll().take(3).filter { it !in selected }.take(3 - selected.size)
        }
        withContext(Dispatchers.IO) {
            // The list position becomes the custom sort value, so the user's picks come first, in
            // the order they were given, followed by any filler categories.
            selected.mapIndexed { index, category -> Pair(category.id, index) }.also {
                categoriesManager.fillCustomSort(it)
            }
        }
    }

    private suspend fun saveFavoriteTags(list: List<Item>) {
        val tags = list.filterIsInstance<TourFavoriteItem.Tag>().map { it.toFavorite() }
        val selectedTagIds = tags.map { it.tagId }.toSet()
        val favTags = favTagManager.getTags()
        val currentTagIds = favTags.map { it.tagId }.toSet()
        // Reconciles the stored set with the selection: stored tags that were not selected are
        // removed, newly selected tags are added, and tags present in both are left untouched.
        favTags.filterNot { it.tagId in selectedTagIds }.forEach {
            favTagManager.remove(it)
        }
        tags.filterNot { it.tagId in currentTagIds }.forEach {
            favTagManager.add(it)
        }
    }

    suspend fun searchTags(query: String?, holder: TourFavoritesSelectionHolder): List<TourFavoriteSearchItem> {
        // A null query is sent as an empty string.
        return tagSearchApi.search(query.orEmpty())
            .map { it.mapToItem(holder) }
    }

    private fun Category.mapToCategoryItem(favoriteIds: Set<Long>): TourFavoriteItem.Category {
        val iconRes = CategoriesIconUtils.getCategoryIcon(id)
        val isFavorite = id in favoriteIds
        return TourFavoriteItem.Category(this, iconRes, isFavorite)
    }

    private fun Favorite.mapToTagItem(): TourFavoriteItem.Tag {
        // Stored favorites always start selected, and a null name becomes empty.
        return TourFavoriteItem.Tag(objectId, tagId, categoryId, type, imageUrl, name.orEmpty(), isSelected = true)
    }

    private fun TagInfo.mapToItem(holder: TourFavoritesSelectionHolder): TourFavoriteItem.Tag {
        val isSelected = holder.isSelected(tagId)
        // sportId is widened to Long to serve as the item's category id.
        return TourFavoriteItem.Tag(id, tagId, sportId.toLong(), tagType, bigLogo, name, isSelected = isSelected)
    }

    private fun SearchTagResult.mapToItem(holder: TourFavoritesSelectionHolder): TourFavoriteSearchItem {
        val isSelected = holder.isSelected(tagId)
        return TourFavoriteSearchItem(
            id = id,
            objectId = tagId,
            categoryId = sportId,
            type = tagType,
            imageUrl = imageUrl,
            name = tagName,
            categoryName = sportName,
            tagType = type,
            isSelected = isSelected,
        )
    }

    private fun TourFavoriteItem.Tag.toFavorite() = Favorite().apply {
        objectId = this@toFavorite.objectId
        tagId = this@toFavorite.tagId
        // The item's tagType is converted through Favorite.fromTagType rather than copied as is.
        type = Favorite.fromTagType(this@toFavorite.tagType)
        imageUrl = this@toFavorite.imageUrl
        name = this@toFavorite.name
        categoryId = this@toFavorite.categoryId
    }

    companion object
}
