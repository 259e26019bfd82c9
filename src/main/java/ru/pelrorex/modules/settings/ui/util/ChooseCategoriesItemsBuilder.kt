/*
 * Builds the rows for a category picker. The public buildItems wraps its arguments in an Impl that
 * uses the given categories, or loads all categories and drops the excluded ids. It then emits an
 * optional header, followed by either popular and other groups split by a divider or a flat list.
 * Each row takes its checked state from the caller's predicate.
 */
package ru.pelrorex.modules.settings.ui.util

import androidx.annotation.StringRes
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryHeaderItem
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryTitleItem
import ru.pelrorex.modules.storage.model.categories.Category

class ChooseCategoriesItemsBuilder @Inject constructor(
    private val categoriesManager: CategoriesManager,
    private val resourceManager: ResourceManager
) {

    private inner class Impl(
        @StringRes private val headerResId: Int,
        private val withGroups: Boolean,
        private val categories: List<Category>?,
        private val isCategoryChecked: (Category) -> Boolean
    ) {

        suspend fun buildItems(): List<Item> {
            // Given categories are used as is; loaded ones skip the service categories
            val list = categories ?: categoriesManager.getAll().filter { !SIDEBAR_EXCLUDE.contains(it.id) }
            // An empty source list gives no rows at all, not even the header.
            if (list.isEmpty()) {
                return emptyList()
            }

            val items = ArrayList<Item>()
            // Zero is the default and means no header row.
            if (headerResId != 0) {
                items.add(ChooseCategoryHeaderItem(headerResId))
            }

            if (withGroups) {
                addGroup(items, list.filter(Category::isPopular), R.string.popular)
                // The divider is added even when a group is empty and left out. For example, if
                // every category is popular, the rows are the Popular title, the category rows and
                // then a trailing divider.
                items.add(DividerItem())
                addGroup(items, list.filter { !it.isPopular }, R.string.other)
            } else {
                items.addAll(list.map { category -> buildCategoryItem(category) })
            }

            return items
        }

        private fun addGroup(items: MutableList<Item>, categories: List<Category>, @StringRes textResId: Int) {
            val categoryItems = categories.map { category -> buildCategoryItem(category) }
            // A group with no categories adds neither its title nor any rows.
            if (categoryItems.isNotEmpty()) {
                items.add(ChooseCategoryTitleItem(resourceManager.getString(textResId)))
                items.addAll(categoryItems)
            }
        }

        private fun buildCategoryItem(category: Category): ChooseCategoryItem {
            // The predicate runs once per category at build time, so the flag is a snapshot of the
            // state at that moment.
            return ChooseCategoryItem(category, isCategoryChecked(category))
        }
    }

    suspend fun buildItems(
        @StringRes headerResId: Int = 0,
        withGroups: Boolean = true,
        categories: List<Category>? = null,
        isCategoryChecked: (Category) -> Boolean
    ) = Impl(headerResId, withGroups, categories, isCategoryChecked).buildItems()

    companion object {
        // These ids are filtered only when the builder loads categories itself. A list passed in
        // by the caller keeps them.
        private val SIDEBAR_EXCLUDE = arrayOf(Categories.ALL.id, Categories.MAIN_PAGE.id, Categories.MAIN_NEWS.id, Categories.PERSONAL_FEED.id)
    }
}
