/*
 * Shows the user's favourites as a list that can be reordered by dragging and trimmed by swiping
 * or a remove action, with an undo snackbar after each removal. FavouritesViewModel loads the
 * items into LiveData, and the observer pushes every new list into a FavouritesAdapter built from
 * several adapter delegates. While the activity is started, changes reported by FavoritesManager
 * trigger a reload. When the screen pauses, the adapter's current items are handed back to the
 * view model so that deletions and the new order are saved.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_favourites.*

import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.activities.UniversalSearchActivity
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.assist.FabConfig
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.favourites.presentation.list.FavouritesAdapter
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.EmptyFavouriteAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouriteZeroViewAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouritesAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouriteItemAnimator
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouriteItemTouchHelperCallback
import ru.pelrorex.modules.match.favourites.presentation.list.utils.FavouritesItemDecorator
import ru.pelrorex.modules.utils.callbacks.ACallback

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Toolbar screen whose injected fields are filled through inject() by the MatchComponent.
 */
class FavouriteTagsActivity : ToolbarActivity() {

    companion object {

        /**
         * Builds a plain explicit intent with no extras, so callers need nothing beyond a context.
         */
        fun createIntent(context: Context) =
            Intent(context, FavouriteTagsActivity::class.java)
    }

    @Inject lateinit var applinkHandler: IAppLinkHandler
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var favouriteManager: FavoritesManager

    /**
     * Holds the image load targets returned by loadAvatar; onStop only drops these references.
     */
    private val glideTargets = mutableListOf<Target<GlideDrawable>>()
    /**
     * clear() in onStop, rather than unsubscribe(), keeps this container usable so onStart can add
     * a new subscription each time.
     */
    private val favSubscription = CompositeSubscription()

    private lateinit var viewModel: FavouritesViewModel
    private lateinit var adapter: FavouritesAdapter

    private var itemTouchHelperCallback: ItemTouchHelper.Callback? = null
    private var touchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_favourites)
        setTitle(R.string.sidebar_subscriptions)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FavouritesViewModel::class.java)
        // LiveData delivers values only once the activity is started, which is after adapter is
        // assigned further down in this method. The whole list is replaced and redrawn on each
        // emission.
        viewModel.items.observe(this, Observer {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        })
        // The add button opens universal search, where new favourites are presumably picked, and
        // logs the tap with label 0.
        setupFab(FabConfig.FAB_ADD, true, object : ACallback {
            override fun handle() {
                val intent = UniversalSearchActivity.createIntent(baseContext)
                startActivity(intent)

                trackEvent("favourite_add", 0)
            }
        })

        adapter = initAdapter()
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        recycler.addItemDecoration(FavouritesItemDecorator(baseContext))
        recycler.itemAnimator = FavouriteItemAnimator()

        // Must run after recycler.adapter is set, because the callback reads the adapter and the
        // helper attaches to the recycler.
        createItemTouchHelper()

        // Starts the first load; later reloads come from the change subject, the error retry and
        // nothing else in this class.
        viewModel.getFavouriteItems()
    }

    override fun onStart() {
        super.onStart()

        // Any change to the stored favourites reloads the full list; errors are only logged and
        // end the subscription until the next onStart.
        favSubscription.add(favouriteManager.getFavouritesChangeSubject()
            .subscribe({ viewModel.getFavouriteItems() },
                { Timber.e(it) }))
    }

    override fun onPause() {
        super.onPause()

        // Both calls receive the adapter's live list, so swipes, drags and undo restores made on
        // screen are what get persisted.
        viewModel.saveDeletedFavourites(adapter.items)
        viewModel.saveFavouritesOrder(adapter.items)
    }

    override fun onStop() {
        glideTargets.clear()
        favSubscription.clear()
        super.onStop()
    }

    /**
     * Builds the delegate manager that maps each view type to its delegate;
     * FavouritesAdapterDelegate receives this activity's callbacks for avatar loading, removal,
     * clicks and drag start.
     */
    private fun initAdapter(): FavouritesAdapter {
        val delegateManager = AdapterDelegatesManager<List<Item>>()
        delegateManager.addDelegate(FavouritesAdapterDelegate.VIEW_TYPE,
            FavouritesAdapterDelegate(
                this::loadAvatar,
                this::removeItem,
                this::favouriteClick,
                this::startDrag))
        delegateManager.addDelegate(EmptyFavouriteAdapterDelegate.VIEW_TYPE,
            EmptyFavouriteAdapterDelegate())
        // The error row's retry simply repeats the initial load.
        delegateManager.addDelegate(ErrorAdapterDelegate.VIEW_TYPE,
            ErrorAdapterDelegate(object : ACallback {
                override fun handle() {
                    viewModel.getFavouriteItems()
                }
            }))
        delegateManager.addDelegate(ProgressAdapterDelegate.VIEW_TYPE, ProgressAdapterDelegate())
        delegateManager.addDelegate(FavouriteZeroViewAdapterDelegate.VIEW_TYPE,
            FavouriteZeroViewAdapterDelegate())

        return FavouritesAdapter(delegateManager)
    }

    private fun loadAvatar(avatarUrl: String?, imageView: ImageView) {
        // A null URL becomes an empty string so the loader always receives a value, and
        // default_player_small serves as the placeholder.
        glideTargets.add(imageLoader.loadCircleImage(imageView,
            avatarUrl ?: "",
            R.drawable.default_player_small))
    }

    private fun showSnackbar() {
        // Quantity and format argument are both 1, since each removal shows its own snackbar.
        val msg = resources.getQuantityString(R.plurals.x_items_deleted, 1, 1)
        val snackbar = Snackbar.make(recycler, msg, Snackbar.LENGTH_SHORT)
        snackbar.setAction(R.string.cancel, object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only the most recent removal kept by the view model can be restored, and nothing
                // happens if it is null.
                viewModel.lastRemoved?.let { onRestoreLastRemoved(it) }
                // Marks the snackbar as cancelled
                snackbar.view.tag = true
            }
        })
        snackbar.setActionTextColor(ContextCompat
            .getColorStateList(baseContext, R.color.sel_accent_accent))

        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                val cancelPressed = snackbar.view.tag
                if (cancelPressed != null) {
                    cancelPressed as Boolean
                }
            }
        })
        snackbar.show()
    }

    /**
     * Puts the saved item back at the position it was removed from, casting the adapter's list to
     * a mutable one.
     */
    private fun onRestoreLastRemoved(item: FavouritesViewModel.DeletedItem) {
        val position = item.deletedPosition
        val deletedItem = item.deletedItem
        // The first three slots are replaced in place, other items are inserted back
        if (position in 0..2) {
            (adapter.items as MutableList<Item>)[position] = deletedItem
            adapter.notifyItemChanged(position)
        } else {
            (adapter.items as MutableList<Item>).add(position, deletedItem)
            adapter.notifyItemInserted(position)
        }
    }

    private fun removeItem(position: Int) {
        // The item is read before the view model and adapter are told about the removal, while the
        // position still points at it.
        val item = adapter.items[position]
        trackEvent("favourite_remove", item.id)

        // Records the removal so lastRemoved can be restored, then removes the row from the
        // adapter.
        viewModel.itemRemoved(position, adapter.items[position])
        adapter.onItemDismiss(position)
        showSnackbar()
    }

    private fun createItemTouchHelper() {
        val callback = FavouriteItemTouchHelperCallback()

        callback.setAdapter(adapter)
        // Swipes are routed to doOnItemRemove, which records the removal and offers undo but does
        // not call onItemDismiss itself.
        callback.doOnSwipe(this::doOnItemRemove)
        // Each move is logged with the id of the item now at the reported position.
        callback.doOnMove { position ->
            val item = adapter.items[position]
            trackEvent("favourite_move", item.id)
        }

        itemTouchHelperCallback = callback

        touchHelper = ItemTouchHelper(itemTouchHelperCallback!!).also {
            it.attachToRecyclerView(recycler)
        }
    }

    private fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        // Does nothing if the touch helper has not yet been created.
        touchHelper?.startDrag(viewHolder)
    }

    private fun favouriteClick(item: Item) {
        val favouriteItem = item as FavouriteItem
        val favourite = favouriteItem.favourite

        val position = favourite.position

        // The favourite's own stored position chooses the event: positions 0 to 2 give
        // "favourite_quick", and for example position 5 gives "favourite_main".
        val event = if (position !in 0..2) "favourite_main" else "favourite_quick"

        analytics.track(event, favouriteItem.id, "favourites")

        // Navigation is delegated to the app link handler using a link built from the favourite.
        applinkHandler.handleAppLink(AppLink.createFromFavourite(favourite))
    }

    private fun trackEvent(action: String, label: Long) {
        // Every event from this screen is tracked under the "favourites" category.
        analytics.track(action, label, "favourites")
    }

    /**
     * Swipe counterpart of removeItem, with the same tracking, view model call and snackbar.
     */
    private fun doOnItemRemove(position: Int) {
        val item = adapter.items[position]
        trackEvent("favourite_remove", item.id)

        viewModel.itemRemoved(position, adapter.items[position])
        showSnackbar()
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }
}
