/*
 * Builds the item list for a category picker. Each buildItems call creates a fresh Impl holding
 * the header, grouping flag and check predicate. It loads all categories from the manager and
 * removes the excluded IDs. It then emits a header followed either by one flat list or by a
 * popular group and an other group split by a divider. The predicate runs once for each shown
 * category to set its checked state.
 */
package ru.pelrorex.modules.core.ui.util

import androidx.annotation.StringRes
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryHeaderItem
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryTitleItem
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.storage.model.categories.Category

public class ChooseCategoriesItemsBuilder @Inject constructor(private val categoriesManager: CategoriesManager, private val resourceManager: ResourceManager) {

    public suspend fun buildItems(@StringRes headerResId: Int, withGroups: Boolean, isCategoryChecked: (Category) -> Boolean): List<Item> {
        return Impl(headerResId, withGroups, isCategoryChecked).buildItems()
    }

    /**
     * It is an inner class so that it can reach the builder's categoriesManager and
     * resourceManager.
     */
    @Suppress("NestedBlockDepth")
    private inner class Impl (
        @param:StringRes private val headerResId: Int,
        private val withGroups: Boolean,
        private val isCategoryChecked: (Category) -> Boolean
    ) {
        suspend fun buildItems(): List<Item> {
            val categories = ArrayList(categoriesManager.getAll())
            // The removal runs on a copy, so the list returned by the manager is left unchanged.
            categories.removeAll { SIDEBAR_EXCLUDE.contains(it.id) }

            // When no category is left, not even the header is returned.
            if (categories.isEmpty()) {
                return emptyList()
            }

            val items = ArrayList<Item>()
            items.add(ChooseCategoryHeaderItem(headerResId))

            if (withGroups) {
                items.addGroup(categories.filter { it.isPopular }, R.string.popular)
                // The divider is added even if a group turns out empty. With no popular
                // categories, the list reads header, divider, "other" title, items.
                items.add(DividerItem())
                items.addGroup(categories.filter { !it.isPopular }, R.string.other)
            } else {
                items.addAll(categories.map { buildCategoryItem(it) })
            }

            return items
        }

        private fun MutableList<Item>.addGroup(categories: List<Category>, @StringRes titleResId: Int) {
            val categoryItems = categories.map { buildCategoryItem(it) }

            // An empty group adds no title at all.
            if (categoryItems.isNotEmpty()) {
                add(ChooseCategoryTitleItem(resourceManager.getString(titleResId)))
                addAll(categoryItems)
            }
        }

        private fun buildCategoryItem(category: Category) = ChooseCategoryItem(category, isCategoryChecked(category))
    }

    companion object {
        /**
         * Category IDs removed before building, so they never appear as choices.
         */
        private val SIDEBAR_EXCLUDE = arrayOf(
            Categories.ALL.id,
            Categories.MAIN_PAGE.id,
            Categories.MAIN_NEWS.id,
            Categories.PERSONAL_FEED.id
        )
    }
}
