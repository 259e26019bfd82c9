/*
 * Shows a three-column grid of searchable tags for the personal feed and lets the user mark tags
 * as favorites. A button that opens the personal feed turns on once at least three favorites
 * exist. Query text arrives through a flow passed to subscribe and goes to performQuery. Results
 * arrive in showData as a Deferred, which replaces the grid with a progress item, awaits the
 * result, builds items off the main thread and swaps them in. Favorite changes from favTagManager
 * update matching grid items in place and recount the favorites. Image transformations for each
 * tag type are built once in onCreate and shared by every item of that type.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.mikepenz.materialize.util.KeyboardUtil
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.entities.search.SearchTagInfo
import ru.pelrorex.modules.core.entities.search.toFavorite
import ru.pelrorex.modules.core.ui.fragments.BaseTagSearchFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.SearchFavoriteTagItem
import ru.pelrorex.modules.core.ui.util.AppBarScrollingManager
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.gilde.CircleTransformation
import ru.pelrorex.modules.core.ui.util.gilde.CropPixelsTransformation
import ru.pelrorex.modules.core.ui.util.gilde.ScaleTransformation
import ru.pelrorex.modules.feed.extended.applinks.PersonalFeedApplinks
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed.extended.ui.adapters.pagers.PersonalTagSearchAdapter
import ru.pelrorex.modules.feed.extended.ui.holders.personalsearch.PersonalSearchViewHolder
import ru.pelrorex.modules.feed.extended.ui.items.personalsearch.PersonalProgressItem
import ru.pelrorex.modules.feed.extended.ui.items.personalsearch.PersonalZeroDataItem
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.FragmentPersonalSearchBinding
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.match.legacy.ui.adapters.util.LastItemDecoration
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.utils.DevUtils
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

class PersonalFeedTagSearchFragment : BaseTagSearchFragment(R.layout.fragment_personal_search),
    PersonalTagSearchAdapter.Callback {
    /**
     * Set in onAttach and cleared in onDetach; the refresh button's click listener dereferences it
     * with !!, so it must only fire while the fragment is attached.
     */
    private var callback: Callback? = null

    private val binding by viewBinding(FragmentPersonalSearchBinding::bind)

    @Inject
    lateinit var appBarScrollingManager: AppBarScrollingManager

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var adapter: PersonalTagSearchAdapter
    /**
     * Filled in onCreate for each type in types. buildItem looks entries up by tag type, so a type
     * missing from types gives an item a null transformation array.
     */
    private lateinit var transformations: MutableMap<TagType, Array<BitmapTransformation>>

    private var keyboardUnregister: Unregistrar? = null
    /**
     * Holds the coroutine for the latest result so the next showData can cancel it, keeping an
     * older, slower result from overwriting a newer one.
     */
    private var searchResultJob: Job? = null

    private val appLink = PersonalFeedApplinks.PersonalFeedTagSearch()
    private val zeroDataItem: Item = PersonalZeroDataItem()

    private val progressItem: Item = PersonalProgressItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so the adapter and its items outlive view
        // recreation.
        adapter = PersonalTagSearchAdapter(imageLoader, this)
        transformations = EnumMap(TagType::class.java)
        // requireContext is usable here because onCreate runs after onAttach.
        for (type in types) {
            transformations[type] = createBitmapTransformationForType(type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        showTags(savedInstanceState)

        // The same params object is mutated and reassigned, because reassigning layoutParams is
        // what triggers a relayout. The inequality check skips relayouts when the scroll offset
        // has not changed.
        val params = footer.layoutParams as ViewGroup.MarginLayoutParams
        appBarScrollingManager.onScroll().onEach {
            if (params.bottomMargin != it) {
                params.bottomMargin = it
                footer.layoutParams = params
            }
        }.launchIn(viewLifecycleScope)

        // For each change, looks for a shown favorite-tag item with the same tagId; tags not
        // currently in the adapter are skipped. Items found get the new flag and animate when
        // rebound. The count is refreshed once per event, not once per change.
        favTagManager.changes.onEach { event ->
            val items = adapter.getItems(SearchFavoriteTagItem.VIEW_TYPE)
            val changes = event.changes
            for (change in changes) {
                val item = CollectionUtils.find(items) { (it as SearchFavoriteTagItem).searchTagInfo.tagId == change.tagId }
                if (item is SearchFavoriteTagItem) {
                    item.isFavourite = change.isAdded
                    item.animateFavoriteTransitionOnBinding = true
                    adapter.notifyItemChanged(item)
                }
            }
            checkFavoritesCount()
        }.launchIn(viewLifecycleScope)

        keyboardUnregister = KeyboardVisibilityEvent.registerEventListener(activity) { isOpen ->
            if (isOpen) {
                // Posting delays the scroll to a later main-thread pass, after the layout has
                // reacted to the keyboard opening.
                Handler().post { scrollToSearchView() }
            }
        }

        // Sets the button state on first display, before any favorite change arrives.
        checkFavoritesCount()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    private fun checkFavoritesCount() {
        // Runs in the view's scope because updateButtonState touches binding, so the work is
        // cancelled when the view is destroyed.
        viewLifecycleScope.launch(logExceptionHandler) {
            val count = favTagManager.getTagsCount()
            updateButtonState(count)
        }
    }

    private fun updateButtonState(count: Int) = binding.run {
        val context = activity!!
        val resources = context.resources

        favoritesCount.text = count.toString()

        // For example, with 2 favorites the button shows the hint text and has no listener; with 3
        // it turns green, uses upper-case text and opens the personal feed.
        if (count >= 3) {
            refreshButton.background = ContextCompat.getDrawable(context, R.drawable.bg_button_green_square)
            refreshButton.typeface = Typefaces.getMedium()
            refreshButton.text = getString(R.string.search_refresh)
            refreshButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_primary))
            refreshButton.isAllCaps = true
            refreshButton.setOnClickListener { callback!!.goToPersonalFeed() }
        } else {
            refreshButton.background = ContextCompat.getDrawable(context, R.drawable.bg_personal_search_button)
            refreshButton.typeface = Typefaces.getRegular()
            refreshButton.text = getString(R.string.tag_search_favorites_hint)
            refreshButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_secondary))
            refreshButton.isAllCaps = false
            refreshButton.setOnClickListener(null)
        }
    }

    /**
     * Only the query text is used; the submit flag is handled in subscribe.
     */
    private fun search(info: PersonalSearchViewHolder.QueryInfo) {
        performQuery(info.query)
    }

    private lateinit var layoutManager: GridLayoutManager

    private fun initRecycler() {
        layoutManager = GridLayoutManager(context, COLUMN_NUMBERS).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The first two positions, plus the progress and zero-data items, take all three
                // columns. Every other item takes one span, so tags lay out three per row.
                override fun getSpanSize(position: Int): Int {
                    val item = adapter.getItem(position)
                    return if (position == 0 || position == 1
                        || item is PersonalZeroDataItem || item is PersonalProgressItem
                    ) COLUMN_NUMBERS else 1
                }
            }
        }
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        // Gives LastItemDecoration the refresh button's layout height.
        binding.recycler.addItemDecoration(LastItemDecoration(binding.refreshButton.layoutParams.height))
    }

    override fun showData(resultDeferred: Deferred<List<SearchTagInfo>>, scrollToTop: Boolean, hideKeyboard: Boolean) {
        searchResultJob?.cancel()
        // On failure the error is logged and the grid falls back to the zero-data item.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            showError(e)
        }
        searchResultJob = viewLifecycleScope.launch(exceptionHandler) {
            showProgress()
            val tagInfoList = resultDeferred.await()
            // items are built off the main thread
            val items = withContext(Dispatchers.Default) {
                tagInfoList.map { buildItem(it) }
            }
            // checkEmpty clears the adapter and, for an empty result, leaves only the zero-data
            // item. For a non-empty result, updateList then clears it again and inserts the tags.
            checkEmpty(items)
            if (items.isNotEmpty()) updateList(items, scrollToTop) else if (scrollToTop) scrollToSearchView()
            if (hideKeyboard) this@PersonalFeedTagSearchFragment.hideKeyboard()
        }
    }

    /**
     * Assigning popularTagsDeferred inside its own async block reads the previous value, because
     * the block starts running only after the assignment target is evaluated.
     */
    override fun showPopularTags() {
        // The new deferred is built from the previous one. When popular tags were loaded before
        // and that load did not fail, only their favorite flags are refreshed; otherwise the
        // zero-data tag list is fetched. It runs in the fragment's lifecycle scope, not the view's,
        // so it can survive view recreation and be reused.
        popularTagsDeferred = lifecycleScope.async {
            popularTagsDeferred
                ?.takeUnless { it.isCancelled }
                ?.let { tagManager.refreshFavoritesTagsInfo(it.await()) }
                ?: tagManager.getPersonalFeedZeroData()
        }

        // The !! cannot fail here, since the field was assigned just above.
        showData(popularTagsDeferred!!, false, false)
    }

    private fun updateList(items: List<Item>, scrollToTop: Boolean) {
        // Removes the progress item added when loading started, before the new items are set.
        hideProgress()
        adapter.clear()
        adapter.setItems(items)

        if (scrollToTop) scrollToSearchView()
    }

    private fun checkEmpty(items: List<Item?>?) {
        // Both null and an empty list count as empty.
        if (items.isNullOrEmpty()) showEmptyData()
        else hideZeroData()
    }

    private fun hideProgress() {
        adapter.clear()
    }

    private fun showProgress() {
        adapter.clear()
        adapter.addItem(progressItem)
    }

    private fun showError(e: Throwable) {
        // Whatever the error, the user sees the same zero-data item as for an empty result.
        hideProgress()
        showEmptyData()
    }

    private fun showEmptyData() {
        adapter.clear()
        adapter.addItem(zeroDataItem)
    }

    private fun hideZeroData() {
        adapter.clear()
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(activity)
    }

    private fun buildItem(info: SearchTagInfo): Item {
        return SearchFavoriteTagItem().apply {
            text = info.tagName
            imageUrl = info.logoUrl
            searchTagInfo = info
            // Items of the same tag type share one array from the map.
            transformations = this@PersonalFeedTagSearchFragment.transformations[info.tagType]
        }
    }

    private fun scrollToSearchView() {
        // The adapter reports -1 when no search field is among its items, in which case nothing
        // scrolls.
        val position = adapter.editTextPosition
        if (position != -1) {
            // An offset of 0 puts the search field at the very top of the grid.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun subscribe(flow: Flow<PersonalSearchViewHolder.QueryInfo>) {
        // Each emitted query triggers a search, and the keyboard is hidden only for submitted
        // queries. Collection stops when the view is destroyed.
        flow.onEach { info ->
            if (info.isFromSumbit) hideKeyboard()
            search(info)
        }.launchIn(viewLifecycleScope)
    }

    override fun onFavouriteItemClick(item: SearchFavoriteTagItem) {
        val searchTag = item.searchTagInfo
        // The grid is not updated here. The toggle reaches favTagManager.changes, and the
        // collector in onViewCreated marks the item and recounts. Failures are only logged, so the
        // item keeps its old state.
        viewLifecycleScope.launchWhenCreated {
            try {
                val isMarkFavorite = !searchTag.isFavorite() // if false - mark as unfavorite
                val tag = searchTag.toFavorite()
                favTagManager.toggle(tag, isMarkFavorite)
                if (isMarkFavorite) {
                    Timber.d("added to favourite %s", item.searchTagInfo)

                } else {
                    Timber.d("remove from favourite %s", item.searchTagInfo)
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements Callback takes precedence over the activity. If
        // neither implements it, DevUtils.errorHere reports it and callback stays null.
        val parent = parentFragment
        if (parent is Callback) {
            callback = parent

        } else if (context is Callback) {
            callback = context

        } else {
            DevUtils.errorHere("Activity or Fragment must implement " + Callback::class.java.simpleName)
        }
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // The keyboard listener is registered once per view in onViewCreated, so it is removed
        // here to avoid a listener that outlives the view.
        keyboardUnregister?.unregister()
        keyboardUnregister = null
        super.onDestroyView()
    }

    interface Callback {
        fun goToPersonalFeed()
    }

    /**
     * Builds the transformation list for one tag type in this order: a PLAYER gets a plain circle.
     * A TEAM or TOURNAMENT gets a 4-pixel crop, a scale by 0.7, then a circle with a white fill
     * and a gray border. Any other type gets an empty array. A new circle is created on each call,
     * so these settings never leak between types.
     */
    private fun createBitmapTransformationForType(type: TagType): Array<BitmapTransformation> {

        val context = requireContext()
        val transformationsList: MutableList<BitmapTransformation> = ArrayList()
        val circleTransformation = CircleTransformation()

        when (type) {
            TagType.PLAYER -> {
                transformationsList.add(circleTransformation)
            }

            TagType.TEAM, TagType.TOURNAMENT -> {
                transformationsList.add(CropPixelsTransformation(TEAM_CROP_PIXELS_COUNT))
                transformationsList.add(ScaleTransformation(TEAM_SCALE_FACTOR))

                circleTransformation.backgroundColor = ContextCompat.getColor(context, R.color.white)
                circleTransformation.fillBackground = true
                circleTransformation.borderColor = ContextCompat.getColor(context, R.color.gray1)
                circleTransformation.drawBorder = true
                circleTransformation.borderWidth = context.resources.getDimension(R.dimen.search_item_border_width)
                transformationsList.add(circleTransformation)
            }

            else -> {}
        }

        return transformationsList.toTypedArray()
    }

    override fun inject(injector: Injector) {
        (injector.component() as ExtendedFeedComponent).inject(this)
    }

    companion object {

        /**
         * Used both as the grid's span count and as the full-row span size.
         */
        private const val COLUMN_NUMBERS = 3

        private const val TEAM_SCALE_FACTOR = 0.7f
        private const val TEAM_CROP_PIXELS_COUNT = 4

        @JvmStatic
        fun newInstance(): PersonalFeedTagSearchFragment {
            // Passes every TagType to createArgs.
            val args: Bundle = createArgs(TagType.values())
            return PersonalFeedTagSearchFragment().apply { arguments = args }
        }
    }
}
