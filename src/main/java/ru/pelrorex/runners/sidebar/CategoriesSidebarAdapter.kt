/*
 * Shows the user's favorite categories as a group of sidebar items under a header. The categories
 * list is loaded synchronously when the adapter is built. After that, each favoriteChanges
 * emission starts a reload in the assisted coroutine scope, which replaces the list and calls
 * notifyDataSetChange. Building an item, handling a click and looking up an id all index that same
 * list, so positions refer to the most recent snapshot. A header click opens the category settings
 * screen, and an item click opens that category's section through MainRouter.
 */
package ru.pelrorex.runners.sidebar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import android.graphics.Color

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.modules.core.ui.sidebar.GroupedSidebarAdapter
import ru.pelrorex.modules.storage.model.categories.Category

import timber.log.Timber

class CategoriesSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    @Assisted private val coroutineScope: CoroutineScope,
    private val categoriesManager: CategoriesManager,
    private val router: MainRouter,
    private val settingsNavigator: SettingsNavigator,
    private val analytics: Analytics
) : GroupedSidebarAdapter(sidebarItemConfig) {

    /**
     * Current snapshot of favorites; this class only reassigns it as a whole and never changes it
     * in place.
     */
    private var categories: List<Category>

    init {
        // A blocking load, so the list is filled before the first count or build; the constructing
        // thread waits until it finishes.
        categories = categoriesManager.getAllFavoritesBlocking()

        // The emitted value is ignored and each emission triggers a full reload. Collection runs
        // in the assisted scope, so it ends when that scope is cancelled.
        categoriesManager.favoriteChanges
            .onEach { loadCategories() }
            .launchIn(coroutineScope)
    }

    private fun loadCategories() {
        // On failure the error is logged and the previous list stays. notifyDataSetChange runs
        // only after a successful assignment.
        coroutineScope.launch {
            try {
                categories = categoriesManager.getAllFavorites()
                notifyDataSetChange()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @DrawableRes
    override fun getGroupImage(): Int {
        return R.drawable.ic_sidebar_categories
    }

    @StringRes
    override fun getGroupTitle(): Int {
        return R.string.sp_home_category_favorite_title
    }

    override fun needCloseSidebarOnGroupClick(): Boolean {
        return false
    }

    override fun getGroupedItemsCount(): Int {
        return categories.size
    }

    override fun buildGroupedItem(context: Context, position: Int, viewType: Int): AbstractDrawerItem<*, *> {
        // Precondition: 0 <= position < categories.size of the current snapshot.
        val category = categories[position]

        return DrawerItem()
            .withName(StringHolder(category.name))
            .withIcon(Categories.byId(category.id)?.iconRes ?: R.drawable.ic_placeholder_category_circle)
            .withIconTintingEnabled(true)
            .withIconColorRes(R.color.news_category_color)
            .withIdentifier(category.id)
            .apply {
                // Only new categories get a badge: the new_badge_title text in white on the
                // bg_label_red drawable, with zero left and right padding.
                if (category.isNewCategory) {
                    withBadge(StringHolder(R.string.new_badge_title))
                    withBadgeStyle(
                        BadgeStyle().apply {
                            withBadgeBackground(ContextCompat.getDrawable(context, R.drawable.bg_label_red))
                            withTextColor(Color.WHITE)
                            withPaddingLeftRightDp(0)
                        }
                    )
                }
            }
    }

    override fun onGroupItemClick(position: Int): Boolean {
        val category = categories[position]
        // The click is tracked before navigation, with the full Category as payload.
        analytics.track(SidebarEvents.ClickCategory(category), MainAppLinks.Sidebar())
        router.showSection(category)
        return false
    }

    override fun onGroupClick() {
        // Tracks with false, while CategoriesMoreSidebarRunner tracks the same event with true.
        analytics.track(SidebarEvents.ClickEditCategories(false), MainAppLinks.Sidebar())
        showChooseCategoriesActivity()
    }

    private fun showChooseCategoriesActivity() {
        settingsNavigator.openCategoriesSidebarSettings(router.context)
    }

    override fun getPositionById(id: Long): Int {
        // A linear scan that returns the first match. For example, with ids [5, 9] and id 9 it
        // returns 1. An unknown id or an empty list gives -1.
        for (i in categories.indices) {
            if (categories[i].id == id) {
                return i
            }
        }

        return -1
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        /**
         * Dagger implements build directly, and the return type narrows SidebarAdapter to
         * CategoriesSidebarAdapter.
         */
        abstract override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): CategoriesSidebarAdapter
    }
}
