/*
 * Shows the user's favourites in a list and switches between a viewing mode and an edit mode,
 * where rows can be removed with an undo snackbar or reordered by dragging. The view model loads
 * the items, and its LiveData passes them to a ModeManager, which fills the adapter and holds the
 * current mode. On each mode switch the drag callback is pointed at that mode. Saving sends the
 * ModeManager's deleted items and current order to the view model, and any favourites change
 * reported while the activity is started triggers a reload.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import javax.inject.Inject
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.activities.UniversalSearchActivity
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.assist.FabConfig
import ru.pelrorex.modules.match.R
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
import ru.pelrorex.modules.match.ui.activities.PlayerActivity
import ru.pelrorex.modules.match.ui.activities.TagActivity
import ru.pelrorex.modules.match.ui.activities.TeamActivity
import ru.pelrorex.modules.match.ui.activities.TournamentActivity
import ru.pelrorex.modules.utils.callbacks.ACallback
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class FavouriteTagsActivityWithEditMode : ToolbarActivity() {

  companion object {

    /**
     * The mode is stored by its enum name under "StateMode", and onCreate turns it back with
     * Mode.valueOf, so the key and the names must match on both sides.
     */
    fun createIntent(context: Context, mode: Mode): Intent {
      return Intent(context, FavouriteTagsActivityWithEditMode::class.java).putExtra("StateMode", mode.name)
    }
  }

  @Inject
  lateinit var favouriteManager: FavoritesManager

  @Inject
  lateinit var imageLoader: ImageLoader

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Created lazily on first access, so viewModelFactory must be injected before onCreate first
   * touches viewModel.
   */
  private val viewModel: FavouritesWithEditModeViewModel by viewModels { viewModelFactory }

  private var touchHelper: ItemTouchHelper? = null
  private var itemTouchHelperCallback: ItemTouchHelper.Callback? = null

  private lateinit var editButton: MenuItem
  private lateinit var saveButton: MenuItem

  private lateinit var adapter: FavouritesAdapter
  private lateinit var modeManager: ModeManager
  /**
   * Stays SAVED_MODE when the intent carries no extras.
   */
  private var mode = Mode.SAVED_MODE

  /**
   * Each avatar load from loadAvatar adds its target here, and onStop empties the list.
   */
  private val glideTargets: MutableList<Target<GlideDrawable>> = ArrayList()
  private val favSubscription = CompositeSubscription()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.fragment_favourites)

    setTitle(R.string.sidebar_subscriptions)

    // If any extras are present, "StateMode" must hold a Mode name: a missing key fails the String
    // cast, and an unknown name makes valueOf throw.
    intent.extras?.let {
      mode = Mode.valueOf(it["StateMode"] as String)
    }

    with(viewModel) {
      // LiveData delivers only once the activity is started, which is after onCreate has assigned
      // modeManager further down.
      items.observe(this@FavouriteTagsActivityWithEditMode, Observer {
        modeManager.setNewItems(it)
      })
    }

    val clickListener = ACallback {
      startActivity(UniversalSearchActivity.createIntent(baseContext))
      analytics.track("favourite_add", 0, "favourites")
    }
    setupFab(FabConfig.FAB_ADD, true, clickListener)

    // The adapter must exist before ModeManager, which takes it. changeMode then sets the initial
    // mode, which createItemTouchHelper needs.
    adapter = initAdapter()
    modeManager = ModeManager(adapter, ::showSnackbar, analytics)
    // itemTouchHelperCallback is still null here, so changeMode only sets the mode on modeManager.
    changeMode()

    with(findViewById<RecyclerView>(R.id.recycler)) {
      layoutManager = LinearLayoutManager(this@FavouriteTagsActivityWithEditMode)
      adapter = this@FavouriteTagsActivityWithEditMode.adapter
      addItemDecoration(FavouritesItemDecorator(baseContext))
      itemAnimator = FavouriteItemAnimator()
    }

    // Relies on changeMode above, because setAdapter is given getCurrentMode()!!, which throws if
    // no mode is set.
    createItemTouchHelper()

    viewModel.getFavouriteItems()
  }

  override fun onStart() {
    super.onStart()
    // Subscribed on every start and cleared in onStop, so only one subscription is active at a
    // time.
    favSubscription.add(favouriteManager.favouritesChangeSubject
        .subscribe({ viewModel.getFavouriteItems() }) { Timber.e(it) })
  }

  override fun onResume() {
    // Edit mode is reported as a screen start on every resume, not only when the user enters it.
    if (mode == Mode.EDIT_MODE) {
      analytics.trackScreenStart("favourites/edit_mode")
    }
    super.onResume()
  }

  override fun onStop() {
    glideTargets.clear()
    favSubscription.clear()
    super.onStop()
  }

  private fun initAdapter(): FavouritesAdapter {
    // Each delegate is registered under its own VIEW_TYPE, and the error row's retry callback
    // reloads the favourites.
    val favouriteDelegate = AdapterDelegatesManager<Item?>().apply {
      addDelegate(FavouritesAdapterDelegate.VIEW_TYPE, FavouritesAdapterDelegate(
          loadAvatar(), removeItem(), favouriteClick(), startDrag()))
      addDelegate(EmptyFavouriteAdapterDelegate.VIEW_TYPE, EmptyFavouriteAdapterDelegate())
      addDelegate(ErrorAdapterDelegate.VIEW_TYPE, ErrorAdapterDelegate(ACallback<Any?> { viewModel.getFavouriteItems() }))
      addDelegate(ProgressAdapterDelegate.VIEW_TYPE, ProgressAdapterDelegate())
      addDelegate(FavouriteZeroViewAdapterDelegate.VIEW_TYPE, FavouriteZeroViewAdapterDelegate())
    }
    return FavouritesAdapter(favouriteDelegate)
  }

  /**
   * A null URL is passed as an empty string, along with the default player drawable.
   */
  private fun loadAvatar(): (String?, ImageView) -> Unit = { url, view ->
    glideTargets += imageLoader.loadCircleImage(view, url ?: "", R.drawable.default_player_small)
  }

  private fun removeItem(): (Int) -> Unit = { pos -> modeManager.deleteItem(pos) }

  private fun startDrag(): (RecyclerView.ViewHolder) -> Unit = { vh -> touchHelper?.startDrag(vh) }

  /**
   * The cast throws for any item that is not a FavouriteItem. Positions 0 to 2 are tracked as
   * "favourite_quick" and any other position as "favourite_main", so position 2 gives
   * "favourite_quick" and position 3 gives "favourite_main".
   */
  private fun favouriteClick(): (Item) -> Unit = { item ->
    item as FavouriteItem
    val fav = item.favourite
    val position = fav.position
    val speCode = if (position in 0..2) "favourite_quick" else "favourite_main"
    analytics.track(speCode, item.id, "favourites")
    // 2 - player, 1 - team, 4 - tournament, anything else opens a tag
    when {
      // Player and team screens open by tagId, while tournament and tag screens open by objectId.
      fav.type == 2 -> PlayerActivity.start(this, fav.tagId)
      fav.type == 1 -> TeamActivity.start(this, fav.tagId)
      fav.type == 4 -> TournamentActivity.start(this, fav.objectId)
      else -> TagActivity.start(baseContext, fav.objectId)
    }
  }

  /**
   * The text always uses a count of one, since each swipe or delete removes a single row.
   */
  private fun showSnackbar() {
    val snackbarTextRes = resources.getQuantityString(R.plurals.x_items_deleted, 1, 1)
    val snackbar = Snackbar.make(findViewById(R.id.recycler), snackbarTextRes, Snackbar.LENGTH_SHORT)

    with(snackbar) {
      setAction(R.string.cancel) {
        modeManager.onRestoreLastRemoved()
        // Marks this snackbar's view so that onDismissed, which runs after the undo action as
        // well, does not confirm the removal.
        view.tag = true
      }
      setActionTextColor(ContextCompat.getColorStateList(baseContext, R.color.sel_accent_accent))
      addCallback(object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
          // An untagged view means undo was not pressed, so the deletion is committed through
          // onItemRemoved.
          val isRestored = (view.tag as? Boolean) ?: false
          if (!isRestored) {
            modeManager.onItemRemoved()
          }
        }
      })
      show()
    }
  }

  /**
   * Sets the mode first, so that getCurrentMode returns the new mode handler for the drag
   * callback.
   */
  private fun changeMode() {
    modeManager.setCurrentMode(mode)
    (itemTouchHelperCallback as? FavouriteItemTouchHelperCallback)?.setAdapter(modeManager.getCurrentMode())
  }

  private fun createItemTouchHelper() {
    // A single callback is created here, and later mode switches only swap the adapter it points
    // at.
    itemTouchHelperCallback = FavouriteItemTouchHelperCallback().apply {
      setAdapter(modeManager.getCurrentMode()!!)
    }
    touchHelper = ItemTouchHelper(itemTouchHelperCallback!!)
    touchHelper?.attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler))
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.favourites, menu)
    editButton = menu.findItem(R.id.menu_edit_favorites)
    saveButton = menu.findItem(R.id.menu_save_favorites)

    // Matches the edit and save buttons to the mode read from the intent. The menu items are
    // lateinit, so isEditMode must not run before this method.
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
        analytics.trackScreenStart("favourites/edit_mode")
        analytics.track("favourite_edit", null, "favourites/edit_mode")
        changeMode()
        // Turns off the FAB's scroll behaviour while editing and turns it back on after saving.
        setFabScrollBehavior(false)
        return true
      }
      R.id.menu_save_favorites -> {
        // Deletions and the final order are both read from modeManager before the mode switches
        // back to SAVED_MODE.
        val deleted = modeManager.getDeletedItems()
        viewModel.saveDeletedFavourites(deleted)
        viewModel.saveFavouritesOrder(modeManager.getItems())
        isEditMode(false)
        mode = Mode.SAVED_MODE
        changeMode()
        setFabScrollBehavior(true)
        analytics.track("favourite_save", null, "favourites")
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Exactly one of the two menu items is visible: save while editing, edit otherwise.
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
    injector.component<MatchComponent>().inject(this)
  }

  /**
   * createIntent and onCreate pass these constants by name.
   */
  enum class Mode {EDIT_MODE, SAVED_MODE}
}
