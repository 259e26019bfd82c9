/*
 * Loads the user's push-subscribed category ids and shows them as a checkable category list, with
 * a progress item shown until loading finishes. When the user saves, the checked categories are
 * compared as a set with the last saved selection. Only a real change is stored, and then the push
 * subscriptions are refreshed. Saving must come after loading, because the saved set is first
 * filled by the load in init.
 */
package ru.pelrorex.modules.settings.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.settings.ui.util.ChooseCategoriesItemsBuilder

class CategoriesPushSettingsViewModel @Inject constructor(
        private val categoriesManager: CategoriesManager,
        private val pushManager: PushManager,
        private val itemsBuilder: ChooseCategoriesItemsBuilder,
        private val applicationScope: CoroutineScope
) : BaseViewModel() {

    /**
     * Filled in init before the category items are built, so it is set whenever category items
     * exist. The empty check in saveSettings therefore keeps it from being read before it is set.
     */
    private lateinit var lastSelectedCategoryIds: HashSet<Long>

    /**
     * Starts with one progress item, so observers see a loading state until init replaces the
     * list.
     */
    private val _items: MutableStateFlow<List<Item>> = MutableStateFlow(listOf(ProgressItem()))
    val items: StateFlow<List<Item>>
        get() = _items.asStateFlow()

    init {
        viewModelScope.launch {
            lastSelectedCategoryIds = categoriesManager.getPushSubscriptionsIds().toHashSet()
            _items.value = itemsBuilder.buildItems(
                    R.string.categories_push_settings_header,
                    isCategoryChecked = { it.id in lastSelectedCategoryIds }
            )
        }
    }

    fun saveSettings() {
        val categoryItems = this._items.value.filterIsInstance<ChooseCategoryItem>()

        // Nothing to save while the category list is not loaded yet
        if (categoryItems.isEmpty()) return

        val selectedCategoryIds = categoryItems
            .filter { it.isChecked }
            .map { it.category.id }
        // Compares as sets, so order and repeats are ignored: saved {1, 2} and checked [2, 1] are
        // equal and nothing is written.
        if (lastSelectedCategoryIds == selectedCategoryIds.toHashSet()) return
        lastSelectedCategoryIds = selectedCategoryIds.toHashSet()

        // Runs in the application scope, so the save and refresh can finish after this view model
        // is cleared. Subscriptions are stored before the push refresh runs, one after the other
        // in the same coroutine.
        applicationScope.launch {
            categoriesManager.savePushSubscriptions(selectedCategoryIds)
            pushManager.updatePushSubscriptions()
        }
    }
}
