/*
 * Backs a screen for choosing the match center's default category. items starts as a single
 * progress item, and init replaces it with a "not selected" row followed by the repository's
 * categories, each checked by comparing against repository.defaultCategoryId. save reads whichever
 * ChooseCategoryItem is checked in the current items, writes its id to the repository, then
 * resolves the old and new categories in a coroutine and tracks a change event. Every event and
 * screen view is reported with the same appLink.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels

import androidx.lifecycle.viewModelScope

import com.snowplowanalytics.snowplow.event.Structured

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.data.repositories.MatchCenterRepository
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.settings.ui.util.ChooseCategoriesItemsBuilder
import ru.pelrorex.modules.storage.model.categories.Category

class MatchCenterDefaultCategoryViewModel @Inject constructor(
    private val repository: MatchCenterRepository,
    private val itemsBuilder: ChooseCategoriesItemsBuilder,
    private val resourceManager: ResourceManager,
    private val categoriesManager: CategoriesManager,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Holds a progress placeholder so the screen shows loading until init swaps in the real list.
     */
    private val _items = MutableStateFlow(listOf<Item>(ProgressItem()))
    val items: StateFlow<List<Item>> = _items.asStateFlow()
    /**
     * A fixed app link that is attached to every event and screen view this model reports.
     */
    val appLink: AppLink = MatchCenterApplinks.DefaultCategory()

    init {
        // The whole list is built before a single assignment, so observers go straight from the
        // progress item to the complete list.
        viewModelScope.launch {
            // The first row is a synthetic "not selected" entry with id -1. It is checked
            // when the stored default id is negative.
            _items.value = listOf<Item>(
                ChooseCategoryItem(
                    Category(
                        id = -1,
                        name = resourceManager.getString(R.string.match_center_category_not_selected)
                    ),
                    repository.defaultCategoryId < 0,
                )
            ) + itemsBuilder.buildItems(
                categories = repository.getCategories(),
                // Single choice: the adapter keeps only the clicked category checked
                isCategoryChecked = { it.id == repository.defaultCategoryId }
            )
        }
    }

    fun save() {
        // Read before the write below so that the event can report the previous choice.
        val oldCategoryId = repository.defaultCategoryId
        // Depends on isChecked in the current items reflecting the user's pick. If no row is
        // checked, it returns without saving or tracking. Picking "not selected" stores -1.
        val newCategoryId = items.value
            .filterIsInstance<ChooseCategoryItem>()
            .firstOrNull { it.isChecked }
            ?.category?.id ?: return
        // The write happens synchronously; only the category lookups and the event run in the
        // coroutine.
        repository.defaultCategoryId = newCategoryId
        viewModelScope.launch {
            val oldCategory = categoriesManager.get(oldCategoryId)
            val newCategory = categoriesManager.get(newCategoryId)
            trackEvent(MatchCenterEvents.ChangeDefaultSport(oldCategory, newCategory))
        }
    }

    /**
     * Public so the screen can send its own events tagged with this model's app link.
     */
    fun trackEvent(event: Structured) {
        analytics.track(event, appLink)
    }

    /**
     * pageData is passed to analytics as is, together with the app link.
     */
    fun trackScreenView(pageData: Map<String, Any>) {
        analytics.trackScreen(appLink, pageData)
    }
}
