/*
 * Feeds the sidebar's favourites group by keeping a capped, position-sorted list of favourite
 * tags, turning each into a drawer item, and routing taps to tag details, search or the favourites
 * screen. The list is first loaded at construction and reloaded in the supplied coroutine scope
 * each time the tag manager's changes flow emits, and every load ends with a data-set notification
 * to the base adapter. The companion's mode is shared by all instances: the edit button sets it to
 * edit mode, and the next time this adapter opens the favourites screen it reads that mode and
 * resets it to saved mode.
 */
package ru.pelrorex.runners.sidebar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.quickFavoritesCount
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.CustomUrlPrimaryDrawerItem
import ru.pelrorex.modules.core.ui.sidebar.FavouritesGroupedSidebarAdapter
import ru.pelrorex.modules.match.favourites.presentation.FavoriteTagsMode
import ru.pelrorex.modules.match.favourites.presentation.fragments.FavoriteTagsFragment
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.utils.text.StringUtils
import timber.log.Timber

class FavouritesSidebarAdapter @AssistedInject constructor(@Assisted sidebarItemConfig: SidebarItemConfig,
                                @Assisted private val coroutineScope: CoroutineScope,
                                private val router: MainRouter,
                                appConfig: ApplicationConfig,
                                private val favTagManager: FavoriteTagsManager,
                                private val searchNavigator: SearchNavigator,
                                private val analytics: Analytics
): FavouritesGroupedSidebarAdapter(sidebarItemConfig) {
    
    /**
     * Held in the companion, so one value is shared by every instance of this adapter and survives
     * adapters being rebuilt.
     */
    companion object {
        // Mode used the next time the favourites screen is opened from the sidebar
        var modeToOpen: FavoriteTagsMode = FavoriteTagsMode.SAVED_MODE
    }
    
    /**
     * Acts both as the item cap and as the exclusive upper bound on accepted positions; with a
     * config value of 5, only positions 0 to 4 are kept.
     */
    private val favouritesCount: Int
    /**
     * Replaced as a whole on each load, and every group callback indexes into it, so positions
     * passed in refer to the last loaded list.
     */
    private var favourites: List<Favorite> = emptyList()
    
    init {
        val quickFavoritesCount = appConfig.quickFavoritesCount
        // -1 means no limit
        favouritesCount = if (quickFavoritesCount == -1) Int.MAX_VALUE else quickFavoritesCount
        // The initial load fills the group before any change arrives; errors raised in the changes
        // flow or its onEach are logged rather than propagated.
        loadFavourites()
        favTagManager.changes.onEach { loadFavourites() }
            .catch { Timber.e(it) }
            .launchIn(coroutineScope)
    }
    
    override fun getGroupedItemsCount() = favourites.size
    
    /**
     * favouritePosition indexes the loaded list, while itemPosition is handed to the drawer item
     * as its own position.
     */
    override fun buildGroupedItem(context: Context, favouritePosition: Int, itemPosition: Int): AbstractDrawerItem<*, *> {
        return buildTagDrawerItem(itemPosition, favourites[favouritePosition])
    }
    
    override fun getGroupedItemType(position: Int) = favourites[position].type
    
    /**
     * Linear scan that returns the first index whose id matches, or -1 when no favourite matches
     * or the list is empty.
     */
    override fun getPositionById(id: Long): Int {
        for (i in favourites.indices) {
            if (favourites[i].id == id) return i
        }
        return -1
    }
    
    /**
     * Supported categories use the favourite's own tag type, and unsupported ones open as OTHER. A
     * null tag type opens nothing. The click is tracked first, and false is returned in every
     * case.
     */
    override fun onGroupItemClick(position: Int): Boolean {
        val favorite = favourites[position]
        analytics.track(SidebarEvents.ClickFavoriteTag(favorite.tagId), MainAppLinks.Sidebar())
        val type: TagType? = when {
            Categories.isSupported(favorite.categoryId) -> favorite.tagType
            else -> TagType.OTHER
        }
        type ?: return false
        TagDetailsActivity.start(router.context, favorite.tagId, type)
        return false
    }
    
    override fun onGroupClick() {
        showFavoritesFragment()
    }
    
    override fun onAddButtonClick() {
        analytics.track(SidebarEvents.ClickAddFavorites(), MainAppLinks.Sidebar())
        showUniversalSearchActivity()
        sidebarDelegate.closeDrawer()
    }
    
    /**
     * The mode is set before the sidebar switch, so the favourites screen opened afterwards
     * through showFavoritesFragment picks up edit mode.
     */
    override fun onEditButtonClick() {
        modeToOpen = FavoriteTagsMode.EDIT_MODE
        sidebarDelegate.switchByName("favourite_tags")
        sidebarDelegate.closeDrawer()
    }
    
    /**
     * Keeps positions in 0 until the cap, takes at most the cap, then sorts. With a cap of 3 and
     * positions [5, 2, 0, 1], 5 is dropped, and 2, 0, 1 become 0, 1, 2. Negative positions are
     * always dropped.
     */
    private fun loadFavourites() {
        coroutineScope.launch {
            favourites = favTagManager.getTags()
                .filter { it.position in 0..<favouritesCount }
                .take(favouritesCount)
                .sortedBy { it.position }
            // Runs after the assignment, so the base adapter rebuilds from the new list.
            notifyDataSetChange()
        }
    }
    
    /**
     * The identifier is the favourite id, which is what getPositionById searches for. An icon is
     * set only when the image URL is neither null nor empty.
     */
    private fun buildTagDrawerItem(position: Int, favorites: Favorite): AbstractDrawerItem<*, *> {
        val tagDrawerItem: CustomUrlPrimaryDrawerItem = TagDrawerItem(position)
            .withName(favorites.name)
            .withSelectable(false)
        val imageUrl = favorites.imageUrl
        if (!StringUtils.emptyOrNull(imageUrl)) {
            tagDrawerItem.withIcon(imageUrl)
        }
        tagDrawerItem.withIdentifier(favorites.id)
        return tagDrawerItem
    }
    
    private fun showUniversalSearchActivity() {
        searchNavigator.openSearch(router.context, SearchOrigin.DEFAULT, MainAppLinks.Sidebar())
    }
    
    /**
     * The default is read at call time, and the reset afterwards makes edit mode apply to a single
     * opening only.
     */
    private fun showFavoritesFragment(mode: FavoriteTagsMode = modeToOpen) {
        analytics.track(SidebarEvents.ClickFavorites(), MainAppLinks.Sidebar())
        router.showFragment(FavoriteTagsFragment.newInstance(mode))
        modeToOpen = FavoriteTagsMode.SAVED_MODE
    }
    
    /**
     * Dagger generates the implementation, passing the config and scope from build and injecting
     * the other constructor arguments.
     */
    @AssistedFactory
    
    abstract class Factory : ISidebarItemAdapterFactory {
        abstract override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): FavouritesSidebarAdapter
    }
}
