/*
 * Shows a searchable grid of tags of one TagType, with popular tags for an empty query and search
 * results for a query of three or more characters, and lets the user toggle each tag as a
 * favourite. Search view events pass through performQuery, which picks a cached Observable from
 * TagManager and hands it to showData; showData subscribes, builds SearchFavoriteTagItem rows and
 * puts them under a full-width stub in the adapter. Because the instance is retained, the adapter
 * and the cached observables outlive the view, so viewCreated can replay the last results without
 * a new request. Favourite clicks go to FavoritesManager, and its changes flow refreshes the
 * matching rows.
 */
package ru.pelrorex.modules.tour.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.mikepenz.materialize.util.KeyboardUtil

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.api.internal.TagManager
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.entities.search.SearchTagInfo
import ru.pelrorex.modules.core.entities.search.toFavorite
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.adapters.list.search.TagSearchAdapter
import ru.pelrorex.modules.core.ui.holders.search.TourFavouriteTagItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.SearchFavoriteTagItem
import ru.pelrorex.modules.core.ui.items.search.StubItem
import ru.pelrorex.modules.core.ui.util.gilde.CircleTransformation
import ru.pelrorex.modules.core.ui.util.gilde.CropPixelsTransformation
import ru.pelrorex.modules.core.ui.util.gilde.ScaleTransformation
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.analytics.Events
import ru.pelrorex.modules.tour.databinding.FragmentTourSearchBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.utils.TypedValueUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.ui.ViewUtils

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class TourSearchFragment : TourFragment(), TourFavouriteTagItemHolder.FavouriteTagItemClickListener {

    private var _binding: FragmentTourSearchBinding? = null
    /**
     * Valid only between inflateView and onDestroyView; reading it after onDestroyView nulls
     * _binding throws.
     */
    private val binding get() = _binding!!

    private lateinit var type: TagType
    private var screenName: String? = null

    @Inject
    lateinit var tagManager: TagManager

    @Inject
    lateinit var favoritesManager: FavoritesManager

    private lateinit var adapter: TagSearchAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var transformations: List<BitmapTransformation>
    private lateinit var stubItem: StubItem

    /**
     * Cached search results, kept across view recreation so viewCreated can replay them.
     */
    private var searchResultObservable: Observable<List<SearchTagInfo>>? = null
    /**
     * Cached popular tags; showPopularTags reuses this on later calls instead of loading zero-data
     * tags again.
     */
    private var popularTagsObservable: Observable<List<SearchTagInfo>>? = null
    /**
     * The single active load; showData replaces it and onDestroyView cancels it.
     */
    private var loadResultsSubscription: Subscription? = null
    private var searchSubscription: Subscription? = null

    private var subtitleRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the adapter and the cached observables across configuration changes; viewCreated
        // depends on this to reuse them.
        retainInstance = true
        // Arguments are set by newInstance, and the keys read below must match the keys it writes.
        val arguments = arguments ?: throw IllegalStateException("args are null")
        type = arguments.getSerializable("type") as TagType
        arguments.getInt("title")
        subtitleRes = arguments.getInt("subtitle")
        screenName = arguments.getString("screen_name")

        // Built once per instance, because the image styling depends only on the tag type.
        transformations = bitmapTransformations(context, type)
        // Height of the full-width row at position 0, 72dp converted to pixels.
        stubItem = StubItem(TypedValueUtils.dpToPx(72, resources).toInt())
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentTourSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        initRecycler()
        initSearchView()
        Timber.d("show data from cache")
        // Order of fallbacks: replay retained search results, else rerun the saved query, else
        // show popular tags. A saved query that is null or empty still ends in popular tags
        // through performQuery.
        searchResultObservable?.let { observable -> showData(observable, false, true) } ?: let {
            if (savedInstanceState != null) {
                val query = savedInstanceState.getString("previous_query")
                performQuery(query)
            } else {
                showPopularTags()
            }
        }

        setTitle(titleRes)
        setSubtitle(subtitleRes)

        nextButton.setOnClickListener {
            onNextButtonClicked()
        }

        // Runs while the view lifecycle is alive. For each change it finds the displayed item with
        // the same tagId, sets its favourite state and rebinds it with an animated transition.
        favoritesManager.changes
                .onEach { entityChanges ->
                    entityChanges.changes.forEach { change ->
                        val item = CollectionUtils.find(adapter.getItems(SearchFavoriteTagItem.VIEW_TYPE)) { model ->
                            (model as SearchFavoriteTagItem).searchTagInfo.tagId == change.tagId
                        }
                        // The type check also skips changes for tags that are not in the current
                        // list.
                        if (item is SearchFavoriteTagItem) {
                            item.setFavourite(change.isAdded)
                            item.setAnimateFavoriteTransitionOnBinding(true)
                            adapter.notifyItemChanged(item)
                        }
                    }
                }.launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenStart(screenName)
    }

    override fun inject(injector: Injector) {
        injector.component<TourComponent>().inject(this)
    }

    override fun onDestroyView() {
        // Cancelled before the binding is nulled, so a late result cannot reach a destroyed view.
        RxUtils.safeUnsubscribe(loadResultsSubscription)
        RxUtils.safeUnsubscribe(searchSubscription)
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view may already be destroyed when state is saved, which is possible for a retained
        // fragment, so the binding is checked first.
        if (_binding != null && binding.searchView.query != null) {
            outState.putString("previous_query", binding.searchView.query.toString())
        }
    }

    private fun initSearchView() {
        val filterNullQueries = Observable.Transformer<String, String> { queryObservable ->
            queryObservable.filter { it != null }
        }
        // Typed text waits for a 1 second pause, while a submit passes at once and hides the
        // keyboard. distinctUntilChanged drops a submit equal to the text just searched, so typing
        // "abc" and then submitting "abc" runs only one query.
        searchSubscription = binding.searchView.observeQuery()
                .skip(1) // skip first emit
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(filterNullQueries)
                .mergeWith(
                        binding.searchView.observeSubmit().compose(filterNullQueries)
                                .doOnNext { hideKeyboard() }
                )
                .distinctUntilChanged()
                .subscribe { query -> performQuery(query) }
    }

    private fun initRecycler() {
        // The adapter survives view recreation, and its items stay until the next showData clears
        // them.
        if (!::adapter.isInitialized) {
            adapter = TagSearchAdapter()
        }
        adapter.setFavouriteTagItemClickListener(this)
        val numberOfColumnInSearch = resources.getInteger(R.integer.tour_number_of_column_in_search)

        layoutManager = GridLayoutManager(context, numberOfColumnInSearch)
        // the stub item at the top spans the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 is always the stub that updateList inserts. With 3 columns the stub takes
            // all 3 spans and each tag takes 1.
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    numberOfColumnInSearch
                } else 1
            }
        }
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }

    private fun onNextButtonClicked() {
        nextButtonHandler?.handleNextButtonClick()
    }

    private fun performQuery(query: String?) {
        Timber.d("load data")
        // An empty query restores popular tags, and a query of 1 or 2 characters leaves the
        // current list unchanged. So "ab" does nothing, while "abc" runs a search.
        if (StringUtils.emptyOrNull(query)) {
            showPopularTags()
        } else if (query != null && query.length >= 3) {
            trackSearch(query)
            // cache() lets the retained observable replay on view recreation without repeating the
            // request; 0 is passed as the offset argument.
            val resultDataObservable = tagManager.search(query, 0, type).cache()
            this.searchResultObservable = resultDataObservable
            showData(resultDataObservable, false, true)
        }
    }

    private fun trackSearch(query: String) {
        analytics.track("search/request", query, screenName)
    }

    private fun showPopularTags() {
        // The first call loads zero-data tags. Later calls pass the previous observable to
        // refreshFavoritesTagsInfo and store what it returns, so each refresh builds on the last
        // one.
        val resultDataObservable: Observable<List<SearchTagInfo>> = popularTagsObservable?.let { tagsObservable ->
            tagManager.refreshFavoritesTagsInfo(tagsObservable, type)
        } ?: run {
            tagManager.getZeroDataTags(type).cache()
        }
        popularTagsObservable = resultDataObservable
        // Popular tags scroll the grid to the top and leave the keyboard as it is.
        showData(resultDataObservable, true, false)
    }

    private fun showData(dataObservable: Observable<List<SearchTagInfo>>, scrollToTop: Boolean, hideSoftKeyboard: Boolean) = with(binding) {
        // Only the latest request may fill the adapter, so the previous one is cancelled first.
        RxUtils.safeUnsubscribe(loadResultsSubscription)
        // An empty source becomes an empty list, so the empty message still appears. On subscribe
        // the adapter is cleared and progress shown, and checkEmpty sets the zero-data view before
        // updateList fills the grid.
        this@TourSearchFragment.loadResultsSubscription = dataObservable
                .defaultIfEmpty(emptyList())
                .map { list -> CollectionUtils.convert(list) { obj -> buildItem(obj) } }
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe { adapter.clear() }
                .doOnSubscribe { showProgress() }
                .doOnNext { list -> checkEmpty(list) }
                .subscribe(
                        { items ->
                            updateList(items, scrollToTop)
                            // Set only for search results, so the keyboard closes once results
                            // arrive.
                            if (hideSoftKeyboard) {
                                ViewUtils.hideSoftKeyboard(requireContext(), searchView)
                            }
                        },
                        { error -> showError0Data(error) }
                )
    }

    private fun buildItem(info: SearchTagInfo): Item {
        // The item keeps its SearchTagInfo, which favourite clicks and the tagId matching in
        // viewCreated both need.
        return SearchFavoriteTagItem().apply {
            setText(info.tagName)
            setImageUrl(info.logoUrl)
            this.searchTagInfo = info
            setTransformations(this@TourSearchFragment.transformations)
        }
    }

    /**
     * Clears and then re-adds the stub first, keeping the position 0 rule that the span lookup
     * relies on.
     */
    private fun updateList(items: List<Item>, scrollToTop: Boolean) {
        hideProgress()
        adapter.clear()
        adapter.addItem(stubItem)
        adapter.addItems(items)
        if (scrollToTop) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun checkEmpty(list: List<Item>?) {
        // A null or empty list shows the not-found message, and any other list hides it.
        if (list == null || list.isEmpty()) {
            showEmpty0Data()
        } else {
            hide0Data()
        }
    }

    private fun showProgress() = with(binding) {
        progress.visibility = View.VISIBLE
        // Hides a leftover empty message while a new load runs.
        hide0Data()
    }

    private fun hideProgress() = with(binding) {
        progress.visibility = View.GONE
    }

    /**
     * A load error shows the same not-found message as an empty result.
     */
    private fun showError0Data(error: Throwable) {
        hideProgress()
        showEmpty0Data()
    }

    private fun showEmpty0Data() = with(binding) {
        zeroData.setText(R.string.tour_not_found)
        zeroData.visibility = View.VISIBLE
    }

    private fun hide0Data() = with(binding) {
        zeroData.visibility = View.GONE
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(lifecycleActivity)
    }

    override fun onFavouriteItemClick(item: SearchFavoriteTagItem) {
        val searchTagInfo = item.searchTagInfo
        val favorite = searchTagInfo.toFavorite()
        // The item's own favourite flag is not changed here. Its star updates when
        // FavoritesManager.changes emits to the collector set up in viewCreated.
        viewLifecycleScope.launchWhenCreated {
            // Failures are logged with Timber and never reach the caller.
            runCatching {
                val add = !item.isFavourite
                favoritesManager.toggle(favorite, add)
                if (add) {
                    val eventName = Events.getAddToFavoritesEvent(type)
                    // Tag types with no add event name are not tracked.
                    if (eventName != null) {
                        analytics.track(eventName, item.id, screenName)
                    }
                    Timber.d("added to favourite %s", item.searchTagInfo)
                } else {
                    Timber.d("remove from favourite %s", item.searchTagInfo)
                }
            }.onFailure { error -> Timber.e(error) }
        }
    }

    override fun onBackClick(): Boolean {
        // Back presses are not consumed here.
        return false
    }

    companion object {

        @JvmStatic
        fun newInstance(type: TagType, titleRes: Int, subTitle: Int, screenName: String?): TourSearchFragment {
            val args = Bundle()
            args.putSerializable("type", type)
            args.putInt("title", titleRes)
            args.putInt("subtitle", subTitle)
            args.putString("screen_name", screenName)
            val fragment = TourSearchFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * PLAYER gets only a circle crop. TEAM and TOURNAMENT get a 4px crop, a 0.7 scale and a
         * circle with a white fill and a gray border, in that list order. Any other type, or null,
         * gets an empty list.
         */
        private fun bitmapTransformations(context: Context?, type: TagType?): List<BitmapTransformation> = ArrayList<BitmapTransformation>().apply {
            val circleTransformation = CircleTransformation(context)
            when (type) {
                TagType.PLAYER -> {
                    add(circleTransformation)
                }
                TagType.TEAM, TagType.TOURNAMENT -> {
                    add(CropPixelsTransformation(context, 4))
                    add(ScaleTransformation(context, 0.7f))
                    // For TEAM and TOURNAMENT a null context throws here.
                    circleTransformation.backgroundColor = ContextCompat.getColor(context!!, R.color.white)
                    circleTransformation.setFillBackground(true)
                    circleTransformation.borderColor = ContextCompat.getColor(context, R.color.gray1)
                    circleTransformation.setDrawBorder(true)
                    val borderWidth = context.resources.getDimension(R.dimen.tour_search_item_border_width)
                    circleTransformation.borderWidth = borderWidth
                    add(circleTransformation)
                }
            }
        }
    }
}
