/*
 * Loads the user's category push subscriptions into a checkable list and saves changes back. The
 * list starts as a single progress item. The init coroutine fetches the subscribed ids, keeps them
 * in lastSelectedCategoryIds and replaces the list with category items checked by those ids.
 * saveSettings saves the checked ids and refreshes push subscriptions only when they differ from
 * that set.
 */
package ru.pelrorex.modules.core.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.core.ui.util.ChooseCategoriesItemsBuilder

class CategoriesPushSettingsViewModel @Inject constructor(
    private val categoriesManager: CategoriesManager,
    private val pushManager: PushManager,
    private val itemsBuilder: ChooseCategoriesItemsBuilder,
    private val applicationScope: CoroutineScope
) : BaseViewModel() {

    private val _items = MutableStateFlow(listOf<Item>(ProgressItem(0L)))
    val items: StateFlow<List<Item>>
        get() = _items.asStateFlow()

    /**
     * Holds the ids last loaded or saved; it is assigned only in the init coroutine and in
     * saveSettings.
     */
    private lateinit var lastSelectedCategoryIds: HashSet<Long>

    init {
        viewModelScope.launch {
            lastSelectedCategoryIds = categoriesManager.getPushSubscriptionsIds().toHashSet()
            _items.value = itemsBuilder.buildItems(R.string.categories_push_settings_header, false) {
                lastSelectedCategoryIds.contains(it.id)
            }
        }
    }

    fun saveSettings() {
        // Before loading finishes, the list holds only the progress item, so takeIf yields null
        // and the method returns without reading the uninitialized set.
        val selectedCategoryIds = _items.value
            .filterIsInstance<ChooseCategoryItem>()
            .takeIf { it.isNotEmpty() }
            ?.filter { it.isChecked }
            ?.map { it.category.id }
            ?: return

        // Skips saving when the checked set matches the one last loaded or saved; order and
        // duplicates are ignored by the set comparison.
        if (lastSelectedCategoryIds == selectedCategoryIds.toHashSet()) return
        // The set is updated before the save is launched, so a repeated call with the same
        // selection returns early even while the save is still running.
        lastSelectedCategoryIds = selectedCategoryIds.toHashSet()
        // Runs in applicationScope, not viewModelScope, so the work is not tied to this view
        // model's lifecycle; the subscription update starts only after the save returns.
        applicationScope.launch {
            categoriesManager.savePushSubscriptions(selectedCategoryIds)
            pushManager.updatePushSubscriptions()
        }
    }

    override fun onEvent(event: UIEvent) {
        // no-op
    }
}
