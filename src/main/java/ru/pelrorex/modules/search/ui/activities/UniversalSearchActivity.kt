/*
 * Hosts a search screen: text typed into a SearchView is normalized, debounced and filtered into a
 * stream of queries that drive SearchViewModel, whose results LiveData feeds a delegate-based
 * RecyclerView adapter. Row holders report taps through callback objects, which send them to the
 * app-link handler, the profile navigator, the favorites manager or back to the view model.
 * initSearchView must run in onCreate before onResume subscribes to queryWatcher, and onPause
 * drops that subscription. Every Glide target started by a row callback is collected in
 * glideTargets so onDestroy can clear the pending requests.
 */
package ru.pelrorex.modules.search.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.AppLinkHost
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.adapters.delegates.search.LoadingAdapterDelegate
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.search.SuggestionTagView
import ru.pelrorex.modules.core.util.customtabs.CustomTabActivityHelper
import ru.pelrorex.modules.search.R
import ru.pelrorex.modules.search.databinding.ActivityUniversalSearchBinding
import ru.pelrorex.modules.search.di.SearchComponent
import ru.pelrorex.modules.search.ui.adapters.UniversalSearchAdapter
import ru.pelrorex.modules.search.ui.adapters.delegates.BlogpostsSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.BlogsSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.MagnifierAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.SearchBlockAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.SearchZeroDataAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.ShowMoreAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.SuggestionsAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.TagSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.UsersSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.holders.BlogSearchHolder
import ru.pelrorex.modules.search.ui.adapters.holders.BlogpostSearchHolder
import ru.pelrorex.modules.search.ui.adapters.holders.TagSearchHolder
import ru.pelrorex.modules.search.ui.adapters.holders.UserSearchHolder
import ru.pelrorex.modules.search.ui.util.SearchResultsItemDecoration
import ru.pelrorex.modules.search.ui.util.SearchResultsItemDivider
import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.ToastUtils
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class UniversalSearchActivity : ToolbarActivity(R.layout.activity_universal_search) {

    @Inject
    internal lateinit var profileNavigator: ProfileNavigator

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var applinkHandler: IAppLinkHandler

    @Inject
    internal lateinit var favManager: FavoritesManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null until initSearchView builds it; because it comes from Observable.create, each new
     * subscription installs a fresh query listener on the search view.
     */
    private var queryWatcher: Observable<String>? = null
    private val binding: ActivityUniversalSearchBinding by viewBinding()
    private val searchViewModel: SearchViewModel by viewModels { viewModelFactory }

    /**
     * Runs during construction, before onCreate, handing the helper this activity's lifecycle; no
     * reference to it is kept here.
     */
    init {
        CustomTabActivityHelper(this, lifecycle, null)
    }

    /**
     * Holds only the query subscription made in onResume; it is emptied again in onPause.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Last query emitted by queryWatcher, reused as the label for the analytics events; it stays
     * empty until the first search fires.
     */
    private var query = ""

    /**
     * Grows with every image load any row makes and is only read in onDestroy.
     */
    private val glideTargets = ArrayList<Target<GlideDrawable>>()

    /**
     * Assigned in onCreate before the LiveData observers are attached, since both they and
     * onCheckBlogDataReceived touch it.
     */
    lateinit var adapter: UniversalSearchAdapter

    private val tagCallback = object : TagSearchHolder.Callback {
        override fun handleTap(applinkUrl: String) {
            val applink = AppLink(applinkUrl, "")
            applinkHandler.handleAppLink(applink)
        }

        override fun loadImage(url: String, view: ImageView) {
            glideTargets.add(imageLoader.loadTagLogo(url, view))
        }

        // Both favourite actions go through toggleFavorite, which runs the change in a coroutine,
        // so the holder gets no result back.
        @SuppressLint("CheckResult")
        override fun addToFavourites(fav: Favorite) {
            toggleFavorite(fav, true)
        }

        @SuppressLint("CheckResult")
        override fun removeFromFavourites(fav: Favorite) {
            toggleFavorite(fav, false)
        }

    }

    private val userCallback = object : UserSearchHolder.Callback {
        override fun handleUserTap(userId: Long) {
            profileNavigator.openProfile(this@UniversalSearchActivity, userId)
        }

        override fun loadUserAvatar(url: String, view: ImageView) {
            glideTargets.add(imageLoader.loadUserAvatar(url, view))
        }

        override fun addFriend(userId: Long) {
            searchViewModel.addFriend(userId)
        }

        override fun removeFriend(userId: Long) {
            searchViewModel.removeFriend(userId)
        }

    }

    private val blogCallback = object : BlogSearchHolder.Callback {
        override fun loadBlogImage(url: String, view: ImageView) {
            glideTargets.add(imageLoader.loadTagLogo(url, view, R.drawable.ic_search_results_blog))
        }

        // The blog id is the last path segment of the app link, so a link ending in /42 opens blog
        // 42; a link with no path gives 0, and a non-numeric segment makes toLong throw. Only the
        // last segment of blogName is passed on as blog_name.
        override fun handleBlogTap(applinkUrl: String, blogName: String) {
            val link = Uri.parse(applinkUrl)
            val blogUri = Uri.parse(blogName)
            val appLink = AppLink(
                AppLinkHost.BLOG_POSTS,
                link.lastPathSegment?.toLong() ?: 0L)
            val params = Bundle()
            params.putString("blog_name", blogUri.lastPathSegment)
            appLink.params = params
            applinkHandler.handleAppLink(appLink)
        }

        // The row position goes to the view model with the id, so its answer can come back through
        // checkBlogSubscriptionLiveData and update that one row.
        override fun checkSubscription(blogId: Long, position: Int) {
            searchViewModel.checkSubscription(blogId, position)
        }

        override fun subscribe(blogId: Long, position: Int) {
            searchViewModel.subscribeToBlog(blogId, position)
        }

        override fun unsubscribe(blogId: Long, position: Int) {
            searchViewModel.unsubscribeFromBlog(blogId, position)
        }

    }

    private val blogpostCallback = object : BlogpostSearchHolder.Callback {
        override fun handleTap(applinkUrl: String, fallbackUrl: String) {
            val postApplink = AppLink(applinkUrl, fallbackUrl)
            applinkHandler.handleAppLink(postApplink)
        }

        // Builds the blog link the same way as blogCallback.handleBlogTap: last path segment as
        // the numeric id, last segment of blogName in the blog_name param.
        override fun handleBlogTap(blogApplink: String, blogName: String) {
            val link = Uri.parse(blogApplink)
            val blogUri = Uri.parse(blogName)
            val appLink = AppLink(
                AppLinkHost.BLOG_POSTS,
                link.lastPathSegment?.toLong() ?: 0L)
            val params = Bundle()
            params.putString("blog_name", blogUri.lastPathSegment)
            appLink.params = params
            applinkHandler.handleAppLink(appLink)
        }

        override fun loadImage(url: String, view: ImageView) {
            glideTargets.add(imageLoader.loadTagLogo(url, view))
        }

    }

    private val suggestionTagCallback = object : SuggestionTagView.Callback {
        override fun loadTagImage(url: String, view: ImageView) {
            glideTargets.add(imageLoader.loadTagLogo(url, view))
        }

        override fun handleTap(url: String) {
            applinkHandler.handleAppLink(AppLink(url, ""))
            // Tagged with the current query, so a tap before any search sends an empty label.
            analytics.track("search/popular", query, "search")
        }
    }

    /**
     * Given to ShowMoreAdapterDelegate; the two ids from the tapped row go to the view model
     * unchanged.
     */
    private val onShowMoreTap: Function2<Int, Int, Unit> =
        { contentId, categoryId -> searchViewModel.searchMore(contentId, categoryId) }

    /**
     * The decorations are added before the adapter is set, and the adapter must exist before the
     * observers below can deliver results to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initSearchView()
        adapter = initAdapter()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(SearchResultsItemDecoration(this))
        binding.list.addItemDecoration(SearchResultsItemDivider(this))
        binding.list.adapter = adapter

        // The observers are bound to this activity as lifecycle owner, so results arriving while
        // it is stopped are delivered when it starts again.
        with(searchViewModel) {
            resultsLiveData.observe(this@UniversalSearchActivity) { results ->
                adapter.setItems(results)
            }

            loadingMoreErrorLiveData.observe(this@UniversalSearchActivity) {
                showLoadingMoreError()
            }

            checkBlogSubscriptionLiveData.observe(this@UniversalSearchActivity) { data ->
                onCheckBlogDataReceived(data)
            }
        }
    }

    /**
     * Subscribes again on every resume. Each debounced query hides the keyboard, is stored in
     * query, starts a new search and is logged, all on the main thread because of observeOn.
     */
    override fun onResume() {
        super.onResume()
        subscriptions.add(queryWatcher?.subscribe { text ->
            inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            query = text
            searchViewModel.newSearch(query)
            trackSearchEvent(query)
        })
    }

    /**
     * clear() unsubscribes and removes the query subscription but leaves the composite usable, so
     * onResume can add a new one; typing while paused starts no search.
     */
    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    /**
     * The system back press and the toolbar home button below both log the same search/back event
     * with the current query.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analytics.track("search/back", query, "search")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            analytics.track("search/back", query, "search")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears each collected Glide request so no image load outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        glideTargets.forEach { it.request.clear() }
    }

    private fun trackSearchEvent(query: String) {
        analytics.track("search/request", query, "search")
    }

    /**
     * The pair is (row position, subscribed). For (5, true) row 5 is rebound with the payload
     * Pair(0, true), a partial update instead of a full rebind; posting puts the change on the
     * main thread.
     */
    private fun onCheckBlogDataReceived(data: Pair<Int, Boolean>) {
        val handler = Handler(Looper.getMainLooper())
        handler.post { adapter.notifyItemChanged(data.first, Pair(0, data.second)) }
    }

    private fun showLoadingMoreError() {
        ToastUtils.show(this, R.string.error_loading_search_results)
    }

    /**
     * Runs in lifecycleScope and only while the activity is at least created; any exception from
     * toggle is logged and dropped, so the user sees no error.
     */
    private fun toggleFavorite(favorite: Favorite, add: Boolean) {
        lifecycleScope.launchWhenCreated {
            try {
                favManager.toggle(favorite, add)
                if (add) {
                    Timber.d("added to favourite %s", favorite)
                } else {
                    Timber.d("Removed to favourite %s", favorite)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * isIconified = false opens the search view expanded instead of as an icon.
     */
    private fun initSearchView() {
        binding.searchView.queryHint = getString(R.string.search)
        binding.searchView.isIconified = false
        // Emits the lowercased, trimmed query once typing pauses, ignoring queries shorter than 3 chars
        queryWatcher = Observable.create<String> { subscriber: Subscriber<in String> ->
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false keeps SearchView's default handling. Every edit is pushed into
                // the stream; with the debounce below, typing "cat" and then "cats" within one
                // second emits only "cats".
                override fun onQueryTextChange(newText: String?): Boolean {
                    subscriber.onNext(newText!!)
                    return false
                }

                // A submitted query goes through the same map, debounce and filter, so it also
                // waits one second and is dropped if under three characters; a submit matching the
                // last text change can cause a second identical search.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    subscriber.onNext(query!!)
                    return false
                }
            })
        }
            .map { input: String -> input.lowercase(Locale.getDefault()).trim() }
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { text: String -> text.length >= 3 }
        // Returning true replaces SearchView's own close handling, so the view stays expanded with
        // its text cleared; the empty text that results is dropped by the length filter and starts
        // no search.
        binding.searchView.setOnCloseListener {
            binding.searchView.setQuery("", false)
            true
        }
    }

    /**
     * Each delegate is registered under its own VIEW_TYPE and gets the callback for its row kind;
     * with a manager typed as Any, every item in the results list is offered to the delegates in
     * turn.
     */
    private fun initAdapter(): UniversalSearchAdapter {
        val adapterDelegatesManager = AdapterDelegatesManager<Any>()
        adapterDelegatesManager
            .addDelegate(SearchBlockAdapterDelegate.VIEW_TYPE, SearchBlockAdapterDelegate())
            .addDelegate(TagSearchAdapterDelegate.VIEW_TYPE, TagSearchAdapterDelegate(tagCallback))
            .addDelegate(UsersSearchAdapterDelegate.VIEW_TYPE, UsersSearchAdapterDelegate(userCallback))
            .addDelegate(BlogsSearchAdapterDelegate.VIEW_TYPE, BlogsSearchAdapterDelegate(blogCallback))
            .addDelegate(BlogpostsSearchAdapterDelegate.VIEW_TYPE, BlogpostsSearchAdapterDelegate(blogpostCallback))
            .addDelegate(ShowMoreAdapterDelegate.VIEW_TYPE, ShowMoreAdapterDelegate(onShowMoreTap))
            .addDelegate(MagnifierAdapterDelegate.VIEW_TYPE, MagnifierAdapterDelegate())
            .addDelegate(SearchZeroDataAdapterDelegate.VIEW_TYPE, SearchZeroDataAdapterDelegate())
            .addDelegate(LoadingAdapterDelegate.VIEW_TYPE, LoadingAdapterDelegate())
            .addDelegate(SuggestionsAdapterDelegate.VIEW_TYPE, SuggestionsAdapterDelegate(suggestionTagCallback))
        return UniversalSearchAdapter(adapterDelegatesManager)
    }

    /**
     * Assumes the component from the injector is a SearchComponent; any other type fails the cast
     * with ClassCastException.
     */
    override fun inject(injector: Injector) {
        (injector.component() as SearchComponent).inject(this)
    }

    companion object {
        /**
         * Builds an explicit intent to this activity with no extras, since the screen reads no
         * launch parameters.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UniversalSearchActivity::class.java)
        }
    }
}
