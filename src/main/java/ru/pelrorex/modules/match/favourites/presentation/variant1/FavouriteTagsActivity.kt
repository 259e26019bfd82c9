/*
 * Shows the user's favourites in a list and lets them switch between a read-only saved mode and an
 * edit mode where rows can be deleted and dragged. The view model's item list is handed to a
 * ModeManager that is built around the adapter, and deletions, drags and mode switches all go
 * through that manager. Saving sends the deleted items, and outside push-settings mode the new
 * order, back to the view model. In onCreate the adapter must exist before the ModeManager, and
 * the ModeManager before the mode is applied and the touch helper is attached.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBindingActivity

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.quickFavoritesCount
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.assist.FabConfig
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FragmentFavouritesBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.favourites.domain.ModeManager
import ru.pelrorex.modules.match.favourites.presentation.list.FavouritesAdapter
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.EmptyFavouriteAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouriteZeroViewAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouritesAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouriteItemAnimator
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouriteItemTouchHelperCallback
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouritesItemDecorator

import rx.subscriptions.CompositeSubscription

class FavouriteTagsActivity : ToolbarActivity() {
	@Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject internal lateinit var imageLoader: ImageLoader
	@Inject internal lateinit var applinkHandler: IAppLinkHandler
	@Inject internal lateinit var searchNavigator: SearchNavigator
	@Inject lateinit var favManager: FavoritesManager

	private lateinit var adapter: FavouritesAdapter
	private lateinit var editButton: MenuItem
	private lateinit var saveButton: MenuItem
	/**
	 * Read from the intent extra; when true, quick-favourite slots drop to zero, the order is not
	 * saved, and false is passed to the row delegate and the touch callback.
	 */
	private var isPushSettingsMode = false

	/**
	 * Stays null until createItemTouchHelper runs, so the safe cast in changeMode skips the
	 * callback update on its first call from onCreate.
	 */
	private var itemTouchHelperCallback: ItemTouchHelper.Callback? = null
	internal lateinit var modeManager: ModeManager
	private var touchHelper: ItemTouchHelper? = null

	private val viewModel: FavouritesViewModel by viewModels { viewModelFactory }
	private val binding: FragmentFavouritesBinding by viewBindingActivity()
	private var mode: Mode = Mode.SAVED_MODE

	/**
	 * Each avatar load adds its target here; onStop clears the list.
	 */
	private val glideTargets: MutableList<Target<GlideDrawable>> = ArrayList()
	private val favSubscription = CompositeSubscription()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.fragment_favourites)
		setTitle(R.string.sidebar_subscriptions)

		intent.extras?.let {
			// The StateMode value must be the name of a Mode constant, as createIntent writes it,
			// or valueOf throws.
			mode = Mode.valueOf(it["StateMode"] as String)
			isPushSettingsMode = it.getBoolean(EXTRA_IS_PUSH_SETTINGS_MODE)
		}
		// Quick favourites are requested only when the screen is not opened for push settings.
		viewModel.setWithQuickFavorites(!isPushSettingsMode)
		viewModel.items.observe(this) {
			modeManager.setNewItems(it)
		}
		setupFab(FabConfig.FAB_ADD, true) {
			searchNavigator.openSearch(this)
			analytics.track("favourite_add", 0, TeamScreenName)

		}

		// With a configured count of 3 this is 3, a negative count becomes 0, and push-settings
		// mode is always 0.
		val quickFavoritesCount = if (isPushSettingsMode) 0 else config.quickFavoritesCount.coerceAtLeast(0)
		adapter = initAdapter(quickFavoritesCount)
		// ModeManager needs the adapter, so initAdapter must run first; the snackbar callback lets
		// each deletion be undone.
		modeManager = ModeManager(adapter, { showSnackbar() }, analytics, config)

		// createItemTouchHelper reads modeManager.currentMode with !!, so the mode is set here
		// first.
		changeMode()
		binding.recycler.apply {
			layoutManager = LinearLayoutManager(this@FavouriteTagsActivity)
			adapter = this@FavouriteTagsActivity.adapter
			addItemDecoration(FavouritesItemDecorator(baseContext, quickFavoritesCount, isPushSettingsMode))
			itemAnimator = FavouriteItemAnimator()
		}
		createItemTouchHelper()
		// The hint text shows only when at least one quick slot exists.
		binding.text.isVisible = quickFavoritesCount > 0
	}

	override fun onStart() {
		super.onStart()
		// Reloads on every start, so the list is refreshed after returning from the search screen
		// opened by the FAB.
		viewModel.getFavouriteItems()
	}

	override fun onResume() {
		super.onResume()
		trackScreen()
	}

	override fun onStop() {
		glideTargets.clear()
		RxUtils.safeUnsubscribe(favSubscription)
		super.onStop()
	}

	private fun trackScreen() {
		if (mode === Mode.EDIT_MODE) {
			analytics.trackScreenStart(FavouriteScreenEdit)
		} else {
			analytics.trackScreenStart(FavouriteScreen)
		}
	}

	private fun initAdapter(quickFavoritesCount: Int): FavouritesAdapter {
		val manager = AdapterDelegatesManager<Item>().apply {
			// The favourite row gets the avatar, delete, click and drag callbacks; its last flag
			// is false in push-settings mode.
			addDelegate(FavouritesAdapterDelegate.VIEW_TYPE,
				FavouritesAdapterDelegate(loadAvatar(), removeItem(), ::favouriteClick, startDrag(), !isPushSettingsMode)
			)
			addDelegate(EmptyFavouriteAdapterDelegate.VIEW_TYPE, EmptyFavouriteAdapterDelegate())
			// An error row retries by requesting the items again.
			addDelegate(ErrorAdapterDelegate.VIEW_TYPE, ErrorAdapterDelegate { viewModel.getFavouriteItems() })
			addDelegate(ProgressAdapterDelegate.VIEW_TYPE, ProgressAdapterDelegate())
			addDelegate(FavouriteZeroViewAdapterDelegate.VIEW_TYPE, FavouriteZeroViewAdapterDelegate())
		}
		return FavouritesAdapter(manager, quickFavoritesCount)
	}
	/**
	 * A null URL is passed as an empty string, and the default player drawable is given as the
	 * fallback image.
	 */
	private fun loadAvatar(): (String?, ImageView) -> Unit = { logoUrl, imgV ->
		val target = imageLoader.loadCircleImage(imgV, logoUrl ?: "", R.drawable.default_player_small)
		glideTargets.add(target)
	}

	private fun removeItem(): (Int) -> Unit = { modeManager.deleteItem(it) }
	/**
	 * Does nothing until createItemTouchHelper has set touchHelper.
	 */
	private fun startDrag(): (RecyclerView.ViewHolder) -> Unit = { touchHelper?.startDrag(it) }
	private fun favouriteClick(item: Item) {
		// The cast assumes only favourite rows call this handler.
		item as FavouriteItem
		val favourite = item.favourite
		val quickFavoritesCount = config.quickFavoritesCount
		val favouritePosition = favourite.position
		// Uses the unclamped config count: with a count of 3, positions 0 to 2 are tracked as
		// quick, and 3 or -1 as main.
		val screenName = if (favouritePosition >= 0 && favouritePosition < quickFavoritesCount)
			FAVOURITE_QUICK else FAVOURITE_MAIN
		analytics.track(screenName, item.getId(), FavouriteScreenName)

		val appLink = AppLink.createFromFavourite(favourite)
		applinkHandler.handleAppLink(appLink)
	}

	private fun showSnackbar() {
		// Each snackbar reports exactly one deleted item.
		val message = resources.getQuantityString(R.plurals.x_items_deleted, 1, 1)
		val snackbar = Snackbar.make(binding.recycler, message, Snackbar.LENGTH_SHORT)
		// Cancel restores the last removed item and tags the snackbar view so the dismiss callback
		// knows not to commit.
		snackbar.setAction(R.string.cancel) {
				modeManager.onRestoreLastRemoved()
				// marks the deletion as undone
				snackbar.view.setTag(true)
			}
			.setActionTextColor(ContextCompat.getColorStateList(baseContext, R.color.sel_accent_accent))
			.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
				override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
					// A dismissal for any reason but the cancel action commits the removal.
					if (snackbar.view.tag != true) {
						modeManager.onItemRemoved()
					}
					// Clears the undo marker once the dismissal has been handled.
					snackbar.view.tag = null
				}
			})
		snackbar.show()
	}

	private fun changeMode() {
		// After the mode changes, the touch callback is pointed at the manager's new current mode
		// so drag handling follows it.
		modeManager.setCurrentMode(mode)
		(itemTouchHelperCallback as? FavouriteItemTouchHelperCallback)?.setAdapter(modeManager.currentMode)
	}

	private fun createItemTouchHelper() {
		val callback = FavouriteItemTouchHelperCallback(!isPushSettingsMode)
		// withAdapter's result is the callback the ItemTouchHelper uses, and it is kept so
		// changeMode can update it later.
		itemTouchHelperCallback = callback.withAdapter(modeManager.currentMode!!)
		touchHelper = ItemTouchHelper(itemTouchHelperCallback!!)
		touchHelper!!.attachToRecyclerView(binding.recycler)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_favourites, menu)
		// These lateinit buttons exist only after the menu is created, so isEditMode must not run
		// before this point.
		editButton = menu.findItem(R.id.menu_edit_favorites)
		saveButton = menu.findItem(R.id.menu_save_favorites)
		when (mode) {
			Mode.EDIT_MODE -> isEditMode(true)
			Mode.SAVED_MODE -> isEditMode(false)
		}
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.menu_edit_favorites -> {
				isEditMode(true)
				mode = Mode.EDIT_MODE
				trackScreen()
				analytics.track("favourite_edit", null, FavouriteScreenEdit)
				changeMode()
				// The FAB scroll behaviour is turned off in edit mode and turned back on when
				// saving.
				setFabScrollBehavior(false)
				return true
			}
			R.id.menu_save_favorites -> {
				// Saving sends the deletions every time, but the order only outside push-settings
				// mode, and then returns the screen to saved mode.
				viewModel.saveDeletedFavourites(modeManager.deletedItems)
				if (!isPushSettingsMode) {
					viewModel.saveFavouritesOrder(modeManager.items)
				}
				isEditMode(false)
				mode = Mode.SAVED_MODE
				trackScreen()
				changeMode()
				setFabScrollBehavior(true)
				analytics.track("favourite_save", null, FavouriteScreenName)
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Exactly one of the edit and save buttons is visible at a time.
	 */
	private fun isEditMode(isEdit: Boolean) {
		if (isEdit) {
			editButton.isVisible = false
			saveButton.isVisible = true
		} else {
			editButton.isVisible = true
			saveButton.isVisible = false
		}
	}

	override fun inject(injector: Injector) {
		(injector.component() as MatchComponent).inject(this)
	}

	enum class Mode {
		EDIT_MODE, SAVED_MODE
	}

	companion object {
		private const val EXTRA_IS_PUSH_SETTINGS_MODE = "isPushSettingsMode"
		private const val FAVOURITE_QUICK = "favourite_quick"
		private const val FAVOURITE_MAIN = "favourite_main"

		/**
		 * Writes the extras that onCreate reads, storing the mode by its enum name.
		 */
		fun createIntent(context: Context, mode: Mode, isPushSettingsMode: Boolean = false): Intent {
			return Intent(context, FavouriteTagsActivity::class.java)
				.putExtra("StateMode", mode.name)
				.putExtra(EXTRA_IS_PUSH_SETTINGS_MODE, isPushSettingsMode)
		}

		/**
		 * FavouriteScreenName and FavouriteScreen share the same value, and TeamScreenName points
		 * to FavouriteScreen.
		 */
		private const val FavouriteScreenName = "favourites"
		private const val FavouriteScreenEdit = "favourites/edit_mode"
		private const val FavouriteScreen = "favourites"
		private const val TeamScreenName = FavouriteScreen
	}
}
