/*
 * Runs a search screen where a SearchView feeds typed and submitted text through an Rx pipeline.
 * The pipeline lowercases and trims the text, waits for a one-second pause and drops queries
 * shorter than three characters. Each query that gets through goes to SearchViewModel.newSearch
 * and is logged to analytics. The view model's LiveData fills a RecyclerView adapter built from
 * several delegates, and their holders call back into this activity to open app links, load
 * images, toggle favorites, manage friends and check or change blog subscriptions. The query
 * pipeline is built once in onCreate but subscribed only from onResume to onPause, and image
 * requests gathered by the callbacks are cleared in onDestroy.
 */
package ru.pelrorex.modules.core.ui.activities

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
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.services.TagSearchApi
import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.AppLinkHost
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.databinding.ActivityUniversalSearchBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.ui.adapters.delegates.search.BlogpostsSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.BlogsSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.LoadingAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.MagnifierAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.SearchBlockAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.SearchZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.ShowMoreAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.SuggestionsAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.TagSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.UsersSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.list.UniversalSearchAdapter
import ru.pelrorex.modules.core.ui.holders.search.BlogSearchHolder
import ru.pelrorex.modules.core.ui.holders.search.BlogpostSearchHolder
import ru.pelrorex.modules.core.ui.holders.search.TagSearchHolder
import ru.pelrorex.modules.core.ui.holders.search.UserSearchHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.itemdecoration.SearchResultsItemDecoration
import ru.pelrorex.modules.core.ui.util.itemdecoration.SearchResultsItemDivider
import ru.pelrorex.modules.core.ui.view.search.SuggestionTagView
import ru.pelrorex.modules.core.ui.viewmodels.SearchViewModel
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.customtabs.CustomTabActivityHelper
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.ToastUtils
import timber.log.Timber

@SuppressLint("CheckResult", "RestrictedApi")
class UniversalSearchActivity : ToolbarActivity(R.layout.activity_universal_search) {

    private val binding: ActivityUniversalSearchBinding by viewBinding(ActivityUniversalSearchBinding::bind)

    /**
     * Created lazily through the injected viewModelFactory, so it must not be read before inject
     * has run.
     */
    private val searchViewModel: SearchViewModel by viewModels { viewModelFactory }

    init {
        // The helper gets this activity and its lifecycle at construction; no reference to it is
        // kept here.
        CustomTabActivityHelper(this, lifecycle, null)
    }

    /**
     * Holds only the query subscription; onPause empties it and onResume refills it.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Every image load started by a holder callback adds its target here and nothing is removed
     * before onDestroy, so the list grows with each bound image.
     */
    private val glideTargets: MutableList<Target<GlideDrawable>> = ArrayList()
    /**
     * Stays null until initSearchView runs; each subscription to it sets a new query listener on
     * the SearchView.
     */
    private var queryWatcher: Observable<String>? = null
    /**
     * Last query that passed the pipeline (lowercased, trimmed, at least three characters), reused
     * as the label of analytics events; empty before the first search.
     */
    private var query: String = ""
    /**
     * Adapter и его делегаты
     */
    lateinit var adapter: UniversalSearchAdapter

    override fun inject(injector: Injector) = injector.component<CoreComponent>().inject(this)

    /**
     * Read by the searchViewModel delegate on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var favManager: FavoritesManager

    @Inject
    internal lateinit var api: TagSearchApi

    @Inject
    internal lateinit var applinkHandler: IAppLinkHandler

    @Inject
    internal lateinit var imageLoader: ImageLoader


    /**
     * Tag rows report taps, favorite changes and logo loads through this object.
     */
    private val tagCallback = object : TagSearchHolder.Callback {
        @SuppressLint("CheckResult")
        override fun addToFavourites(fav: Favorite) {
            toggleFavorite(fav, true)
        }

        @SuppressLint("CheckResult")
        override fun removeFromFavourites(fav: Favorite) {
            toggleFavorite(fav, false)
        }

        override fun handleTap(applinkUrl: String) {
            // Tag taps carry no fallback URL, so an empty one is passed.
            val applink = AppLink(applinkUrl, "")
            applinkHandler.handleAppLink(applink)
        }

        override fun loadImage(url: String, view: ImageView) {
            // The returned target is kept so its request can be cleared in onDestroy.
            glideTargets.add(imageLoader.loadTagLogo(url, view))
        }
    }

    private val userCallback = object : UserSearchHolder.Callback {
        override fun handleUserTap(url: String) {
            LinkUtils.openInBrowser(this@UniversalSearchActivity, url)
        }

        override fun loadUserAvatar(url: String, view: ImageView) {
            glideTargets.add(imageLoader.loadUserAvatar(url, view))
        }

        // Friend actions go straight to the view model; nothing is refreshed here.
        override fun addFriend(userId: Long) = searchViewModel.addFriend(userId)

        override fun removeFriend(userId: Long) = searchViewModel.removeFriend(userId)
    }

    private val blogCallback = object : BlogSearchHolder.Callback {
        override fun loadBlogImage(url: String, view: ImageView) {
            glideTargets.add(imageLoader.loadTagLogo(url, view, R.drawable.ic_search_results_blog))
        }

        override fun handleBlogTap(applinkUrl: String, blogName: String) {
            // The blog id is the last path segment of applinkUrl, so a path ending in /42 opens
            // posts of blog 42. A URI with no path gives 0, and a segment that is not a number
            // makes toLong throw.
            val idUri = Uri.parse(applinkUrl)
            val nameUri = Uri.parse(blogName)
            val applink = AppLink(AppLinkHost.BLOG_POSTS, idUri.lastPathSegment?.toLong() ?: 0L)
            val bundle = Bundle()
            // The blog name is likewise the last path segment of blogName parsed as a URI, and it
            // is passed to the app link under the "blog_name" key.
            bundle.putString("blog_name", nameUri.lastPathSegment)
            applink.setParams(bundle)
            applinkHandler.handleAppLink(applink)
        }

        // The position is passed on with the id; onCheckBlogDataReceived treats the first value of
        // the view model's reply as an adapter position.
        override fun checkSubscription(blogId: Long, position: Int) = searchViewModel.checkSubscription(blogId, position)

        override fun subscribe(blogId: Long, position: Int) = searchViewModel.subscribeToBlog(blogId, position)

        override fun unsubscribe(blogId: Long, position: Int) = searchViewModel.unsubscribeFromBlog(blogId, position)
    }

    private val blogpostCallback = object : BlogpostSearchHolder.Callback {
        override fun handleTap(applinkUrl: String, fallbackUrl: String) {
            // Unlike tag taps, blog post taps pass a fallback URL along with the app link.
            val applink = AppLink(applinkUrl, fallbackUrl)
            applinkHandler.handleAppLink(applink)
        }

        // Same id and name extraction as the blog callback's handleBlogTap.
        override fun handleBlogTap(blogApplink: String, blogName: String) {
            val idUri = Uri.parse(blogApplink)
            val nameUri = Uri.parse(blogName)
            val applink = AppLink(AppLinkHost.BLOG_POSTS, idUri.lastPathSegment?.toLong() ?: 0L)
            val bundle = Bundle()
            bundle.putString("blog_name", nameUri.lastPathSegment)
            applink.setParams(bundle)
            applinkHandler.handleAppLink(applink)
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
            // The tracked label is the current query, not the tapped tag.
            analytics.track("search/popular", query, "search")
        }
    }


    /**
     * Block type and position go to the view model, which loads more results for that block.
     */
    private val onShowMoreTap: (blockType: Int, position: Int) -> Unit = { blockType, position ->
        searchViewModel.searchMore(blockType, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initSearchView()
        adapter = initAdapter()
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@UniversalSearchActivity)
            addItemDecoration(SearchResultsItemDecoration(this@UniversalSearchActivity))
            addItemDecoration(SearchResultsItemDivider(this@UniversalSearchActivity))

            // With no animator, item changes, including the payload updates from
            // onCheckBlogDataReceived, are drawn without animation.
            itemAnimator = null
            adapter = this@UniversalSearchActivity.adapter
        }
        // Each emission replaces the whole item list of the adapter.
        searchViewModel.resultsLiveData.observe(this) { data ->
            adapter.setItems(data)
        }

        // возникли ошибки подгрузки контента
        searchViewModel.loadingMoreErrorLiveData.observe(this) { showLoadingMoreError() }

        // получена инфа по подпискам на блоги
        searchViewModel.checkBlogSubscriptionLiveData
                .observe(this) { data -> onCheckBlogDataReceived(data) }
    }

    override fun onResume() {
        super.onResume()
        // For each query that passes the filter, this hides the keyboard, stores the query, starts
        // a new search and logs it, in that order.
        subscriptions.add(queryWatcher?.subscribe { query ->
            inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            this@UniversalSearchActivity.query = query
            searchViewModel.newSearch(this@UniversalSearchActivity.query)
            trackSearchEvent(this@UniversalSearchActivity.query)
        })
    }

    override fun onPause() {
        super.onPause()
        // clear unsubscribes the pipeline but leaves the composite usable, so the next onResume
        // can add a fresh subscription.
        subscriptions.clear()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super has handled the back press.
        analytics.track("search/back", query, "search")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's home button is logged with the same event as the back key.
        if (item.itemId == android.R.id.home) {
            analytics.track("search/back", query, "search")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every image request that was started through the callbacks.
        for (target in glideTargets) {
            target.request.clear()
        }
    }

    private fun trackSearchEvent(changedText: String) {
        analytics.track("search/request", changedText, "search")
    }


    /**
     * Пришла инфа о подписке на блог.
     * Необходимо обновить адаптер
     */
    private fun onCheckBlogDataReceived(data: Pair<Int, Boolean>) {
        // Posting to the main looper runs the update on the UI thread, after the current frame's
        // work.
        val handler = Handler(Looper.getMainLooper())
        // A reply of (5, true) calls notifyItemChanged(5, Pair(0, true)), so row 5 gets a partial
        // rebind with a payload instead of a full rebind.
        handler.post { adapter.notifyItemChanged(data.first, Pair(0, data.second)) }
    }


    private fun showLoadingMoreError() {
        ToastUtils.show(this, R.string.error_loading_search_results)
    }

    private fun toggleFavorite(favorite: Favorite, add: Boolean) {
        // The block waits until the activity is at least created. Failures are only logged and the
        // user gets no message.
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

    private fun initSearchView() {
        binding.searchView.apply {
            queryHint = (getString(R.string.search))
            isIconified = false
        }

        // Submitted and changed text both enter the same stream. Typing "Cats" and then, within a
        // second, deleting back to "ca" yields "ca" after the pause. The length filter drops it,
        // so no search starts and the last results stay on screen. Emissions are delivered on the
        // main thread so the subscriber can touch views.
        queryWatcher = Observable.create<String> { emitter ->
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // The !! throws if the SearchView ever passes null. Returning false leaves the
                    // SearchView's default handling in place.
                    emitter.onNext(query!!)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    emitter.onNext(newText!!)
                    return false
                }
            })
        }.map { it.lowercase(Locale.getDefault()).trim() }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.length >= 3 }

        // Clearing the text emits an empty string, which the length filter drops. Returning true
        // marks the close as handled, so the view is not collapsed to its icon.
        binding.searchView.setOnCloseListener {
            binding.searchView.setQuery("", false)
            true
        }
    }

    /**
     * Создание адаптера и его делегатов
     */
    private fun initAdapter(): UniversalSearchAdapter {
        // Each delegate is registered under its own VIEW_TYPE, and those with callbacks route row
        // actions back to the objects above.
        return UniversalSearchAdapter(AdapterDelegatesManager()
                .addDelegate(SearchBlockAdapterDelegate.VIEW_TYPE, SearchBlockAdapterDelegate())
                .addDelegate(TagSearchAdapterDelegate.VIEW_TYPE, TagSearchAdapterDelegate(tagCallback))
                .addDelegate(UsersSearchAdapterDelegate.VIEW_TYPE, UsersSearchAdapterDelegate(userCallback))
                .addDelegate(BlogsSearchAdapterDelegate.VIEW_TYPE, BlogsSearchAdapterDelegate(blogCallback))
                .addDelegate(BlogpostsSearchAdapterDelegate.VIEW_TYPE, BlogpostsSearchAdapterDelegate(blogpostCallback))
                .addDelegate(ShowMoreAdapterDelegate.VIEW_TYPE, ShowMoreAdapterDelegate(onShowMoreTap))
                .addDelegate(MagnifierAdapterDelegate.VIEW_TYPE, MagnifierAdapterDelegate())
                .addDelegate(SearchZeroDataAdapterDelegate.VIEW_TYPE, SearchZeroDataAdapterDelegate())
                .addDelegate(LoadingAdapterDelegate.VIEW_TYPE, LoadingAdapterDelegate())
                .addDelegate(SuggestionsAdapterDelegate.VIEW_TYPE, SuggestionsAdapterDelegate(suggestionTagCallback)))
    }

    companion object {

        /**
         * Starts this screen; the intent carries no extras.
         */
        fun createIntent(context: Context): Intent =
                Intent(context, UniversalSearchActivity::class.java)
    }
}
