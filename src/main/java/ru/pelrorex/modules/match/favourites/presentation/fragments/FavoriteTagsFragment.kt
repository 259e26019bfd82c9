/*
 * Shows the user's favourite tags in a list with a saved mode for browsing and an edit mode for
 * removing and reordering. On view creation it builds a FavouritesAdapter, wraps it in a
 * ModeManager, sends each FavouritesViewModel state into that ModeManager, and attaches an
 * ItemTouchHelper whose callback works on the ModeManager's current mode. The options menu
 * switches modes, and saving passes the deletions, plus the new order outside push-settings mode,
 * to the view model. Each removal raises an undoable snackbar, and view-bound objects live only
 * from onViewCreated to onDestroyView.
 */
package ru.pelrorex.modules.match.favourites.presentation.fragments

import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.quickFavoritesCount
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.assist.FabConfig
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.FavoriteEvents
import ru.pelrorex.modules.match.applinks.FavoritesApplinks
import ru.pelrorex.modules.match.databinding.FragmentFavouritesBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.favourites.domain.ModeManager
import ru.pelrorex.modules.match.favourites.presentation.FavoriteTagsMode
import ru.pelrorex.modules.match.favourites.presentation.list.FavouritesAdapter
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouriteItemAnimator
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouriteItemTouchHelperCallback
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouritesItemDecorator
import ru.pelrorex.modules.match.favourites.presentation.viewmodels.FavouritesViewModel
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class FavoriteTagsFragment : BaseFragment(R.layout.fragment_favourites) {
    private val binding by viewBinding(FragmentFavouritesBinding::bind)

    private val viewModel by viewModels<FavouritesViewModel> { viewModelFactory }

    /**
     * Both values are read from the fragment arguments through BundleDelegate; changeMode writes
     * the mode back, so a view rebuilt later starts in the last chosen mode.
     */
    private var mode: FavoriteTagsMode by BundleDelegate(null, null, Fragment::ensureArgs)
    private var isPushSettingsMode: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject internal lateinit var favTagManager: FavoriteTagsManager
    @Inject internal lateinit var searchNavigator: SearchNavigator
    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var applinkHandler: IAppLinkHandler

    /**
     * These are created in onViewCreated and cleared in onDestroyView, so any callback arriving
     * outside that span finds null and does nothing.
     */
    private var modeManager: ModeManager? = null
    private var adapter: FavouritesAdapter? = null
    private var itemTouchHelperCallback: ItemTouchHelper.Callback? = null
    private var touchHelper: ItemTouchHelper? = null
    private var appLink: AppLink? = null

    override fun getTitleRes() = R.string.favourites_title

    override fun inject(injector: Injector) {
        (injector.component() as MatchComponent).inject(this)
    }

    companion object {
        /**
         * With no arguments the screen opens in SAVED_MODE and treats quick favourites as enabled.
         */
        fun newInstance(
            mode: FavoriteTagsMode = FavoriteTagsMode.SAVED_MODE,
            isPushSettingsMode: Boolean = false
        ) = FavoriteTagsFragment().apply {
            this.mode = mode
            this.isPushSettingsMode = isPushSettingsMode
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // In push-settings mode the view model is told to leave out quick favourites.
            viewModel.withQuickFavorites = !isPushSettingsMode
            // The flow is collected in the view lifecycle scope; the safe call skips any emission
            // that arrives while no ModeManager exists.
            viewModel.stateFlow
                    .onEach { modeManager?.setNewItems(it) }
                    .launchIn(viewLifecycleScope)

            toolbarActivity?.setupFab(FabConfig.FAB_ADD, true) {
                searchNavigator.openSearch(requireContext(), SearchOrigin.FAVORITES, appLink)
                analytics.track(FavoriteEvents.ClickAddTag(), appLink)
            }

            // Push-settings mode gets no quick slots; otherwise a negative config value is
            // clamped, e.g. -3 becomes 0, while 4 stays 4.
            val quickFavoritesCount = if (isPushSettingsMode) 0 else appConfig.quickFavoritesCount.coerceAtLeast(0)
            adapter = initAdapter(quickFavoritesCount)
            modeManager = ModeManager(adapter!!, ::showSnackbar, analytics, appConfig)
            // This runs after the ModeManager exists so setCurrentMode reaches it; the touch
            // callback does not exist yet and gets its mode in createItemTouchHelper.
            changeMode(mode)

            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter
            recycler.addItemDecoration(FavouritesItemDecorator(requireContext(), quickFavoritesCount, isPushSettingsMode))
            recycler.itemAnimator = FavouriteItemAnimator()
            // This must follow changeMode, because it force-unwraps the ModeManager's current
            // mode.
            createItemTouchHelper()

            // The explanatory text is shown only when at least one quick slot exists.
            text.isVisible = quickFavoritesCount > 0
        }
    }

    override fun onStart() {
        super.onStart()
        // The list is reloaded each time the fragment starts, not only on first creation.
        viewModel.getFavouriteItems()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarActivity?.removeFab()
        adapter = null
        modeManager = null
        itemTouchHelperCallback = null
        touchHelper = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_favourites, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Exactly one of the edit and save actions is visible, matching the current mode.
        menu.findItem(R.id.menu_edit_favorites).isVisible = mode == FavoriteTagsMode.SAVED_MODE
        menu.findItem(R.id.menu_save_favorites).isVisible = mode == FavoriteTagsMode.EDIT_MODE
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_edit_favorites -> {
            changeMode(FavoriteTagsMode.EDIT_MODE)
            requireActivity().invalidateOptionsMenu()
            trackScreen()
            analytics.track(FavoriteEvents.EditFavorites(), appLink)
            // Edit mode turns off the FAB scroll behaviour; saving turns it back on.
            toolbarActivity?.setFabScrollBehavior(false)
            true
        }
        R.id.menu_save_favorites -> {
            // Deletions are always sent; the order is sent only outside push-settings mode, where
            // the adapter is also built with its flag turned off.
            viewModel.saveDeletedFavourites(modeManager!!.getDeletedItems())

            if(!isPushSettingsMode)
                viewModel.saveFavouritesOrder(modeManager!!.items)
            changeMode(FavoriteTagsMode.SAVED_MODE)
            requireActivity().invalidateOptionsMenu()
            trackScreen()
            toolbarActivity?.setFabScrollBehavior(true)
            analytics.track(FavoriteEvents.SaveFavorites(), appLink)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun trackScreen() {
        analytics.trackScreen(appLink)
    }

    private fun initAdapter(quickFavoritesCount: Int) = FavouritesAdapter(
            imageLoader,
            quickFavoritesCount,
            !isPushSettingsMode,
            ::removeItem,
            ::favoriteClick,
            ::startDrag,
            viewModel::getFavouriteItems
    )

    private fun removeItem(position: Int) {
        modeManager?.deleteItem(position)
    }

    private fun startDrag(holder: RecyclerView.ViewHolder) {
        touchHelper?.startDrag(holder)
    }

    private fun favoriteClick(item: Item) {
        val favouriteItem = item as FavouriteItem
        val model = favouriteItem.favourite

        // This uses the raw config value, not the clamped count, e.g. a count of 3 marks positions
        // 0 to 2 as quick, and a count of 0 or less makes the range empty so nothing is quick.
        val quickFavCount = appConfig.quickFavoritesCount
        val position = model.position
        val isQuickFav = position in 0 until quickFavCount

        analytics.track(FavoriteEvents.ClickTag(favouriteItem,isQuickFav), appLink)
        applinkHandler.handleAppLink(model.createTagAppLink())
    }

    // Tags without an object id are always opened as TagType.OTHER
    private fun Favorite.createTagAppLink(): AppLink {
        // With a non-zero object id, a null tagType also falls back to TagType.OTHER.
        val tagType = if (objectId != 0L) tagType ?: TagType.OTHER else TagType.OTHER
        val link = TagApplinks.Tag(tagType, tagId)
        link.categoryId = categoryId
        return link
    }

    private fun showSnackbar() {
        // The message is always built for a quantity of one.
        val message = resources.getQuantityString(R.plurals.x_items_deleted, 1, 1)
        toolbarActivity?.toolbar
        // The activity's coordinator is used when available, else the layout's own.
        val container = toolbarActivity?.coordinator ?: binding.coordinator
        val snackbar = Snackbar.make(container, message, Snackbar.LENGTH_SHORT)
        // The snackbar view tag marks that the removal was cancelled
        snackbar.setAction(R.string.cancel) {
                    modeManager?.onRestoreLastRemoved()
                    snackbar.view.tag = true
                }
                .setActionTextColor(ContextCompat.getColorStateList(requireContext(), R.color.sel_accent_accent))
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // onDismissed also fires after the cancel action, so the tag tells the
                        // cases apart: a null tag casts to null, fails the check against true, and
                        // the removal is committed through onItemRemoved.
                        if ((snackbar.view.tag as Boolean?) != true) {
                            modeManager?.onItemRemoved()
                        }
                    }
                })
                .show()
    }

    /**
     * The app link is rebuilt with an edit flag so screen tracking and analytics events report the
     * mode, and the touch callback is pointed at the ModeManager's new current mode.
     */
    private fun changeMode(mode: FavoriteTagsMode) {
        this.mode = mode
        this.appLink = FavoritesApplinks.Favorites(mode == FavoriteTagsMode.EDIT_MODE)
        modeManager?.setCurrentMode(mode)
        (itemTouchHelperCallback as? FavouriteItemTouchHelperCallback)?.adapter = modeManager?.getCurrentMode()
    }

    private fun createItemTouchHelper() {
        // The callback gets the same flag as the adapter and starts on the ModeManager's current
        // mode, which changeMode later swaps.
        itemTouchHelperCallback = FavouriteItemTouchHelperCallback(!isPushSettingsMode).withAdapter(modeManager?.getCurrentMode()!!)
        touchHelper = ItemTouchHelper(itemTouchHelperCallback!!)
        touchHelper!!.attachToRecyclerView(binding.recycler)
    }

}
