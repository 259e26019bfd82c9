/*
 * Base for tag search screens, which show either popular tags or search results for the typed
 * query. Subclasses render results through showData, which always receives a Deferred list and so
 * can show results before they finish loading. performQuery starts a search through TagManager and
 * falls back to popular tags when the query is cleared. showTags picks what to display when the
 * view appears: it reuses a live search, restores the saved query, or loads popular tags. The tag
 * types come from the fragment arguments in onCreate and limit every TagManager call.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.pelrorex.modules.core.api.internal.TagManager
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.entities.search.SearchTagInfo
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.storage.model.match.TagType

abstract class BaseTagSearchFragment : BaseFragment {

    constructor()

    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * Kept across showPopularTags calls so the next load can refresh the favorite flags on the
     * earlier list instead of fetching it again.
     */
    protected var popularTagsDeferred: Deferred<List<SearchTagInfo>>? = null
    protected var searchResultDeferred: Deferred<List<SearchTagInfo>>? = null
    private var previousQuery: String? = null

    /**
     * Set in onCreate; reading it earlier throws.
     */
    protected lateinit var types: Array<TagType>

    @Inject
    lateinit var tagManager: TagManager

    @Inject
    lateinit var favTagManager: FavoriteTagsManager

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to all tag types when none were passed in the arguments
        @Suppress("UNCHECKED_CAST")
        types = arguments?.getSerializable(ARG_TYPES) as Array<TagType>? ?: TagType.values()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only null or a query of at least MINIMAL_QUERY_LENGTH is ever stored, so showTags
        // restores either popular tags or a real search.
        outState.putString(STATE_PREVIOUS_QUERY, previousQuery)
    }

    protected abstract fun showData(
        data: Deferred<List<SearchTagInfo>>,
        showLoading: Boolean,
        search: Boolean
    )

    fun showTags(savedInstanceState: Bundle?) {
        val searchResultDeferred = searchResultDeferred
        // A search that outlived the view is shown again without a loading state, since it may
        // already be complete.
        if (searchResultDeferred != null) {
            showData(searchResultDeferred, showLoading = false, search = true)
        } else {
            if (savedInstanceState != null) {
                performQuery(savedInstanceState.getString(STATE_PREVIOUS_QUERY))
            } else {
                showPopularTags()
            }
        }
    }

    protected fun performQuery(query: String?) {
        if (query.isNullOrEmpty()) {
            searchResultDeferred = null
            previousQuery = null
            showPopularTags()
        } else if (query.length >= MINIMAL_QUERY_LENGTH) {
            previousQuery = query
            val searchResultDeferred = lifecycleScope.async {
                tagManager.search(query, 0L, types)
            }
            showData(searchResultDeferred, true, true)
            this.searchResultDeferred = searchResultDeferred
        }
    }

    protected open fun showPopularTags() {
        val deferred = lifecycleScope.async {
            // lifecycleScope uses the immediate main dispatcher, so from the main thread this read
            // runs before the field is replaced below and sees the earlier list.
            val popularTagsDeferred = popularTagsDeferred
            if (popularTagsDeferred != null) {
                val data = tagManager.refreshFavoritesTagsInfo(
                    popularTagsDeferred.await(),
                    types = types
                )
                // A null refresh result falls through to a full popular-tags request.
                if (data != null) {
                    return@async data
                }
            }
            return@async tagManager.getPopularTags(types = types)
        }
        popularTagsDeferred = deferred
        showData(deferred, false, false)
    }

    companion object {

        private const val STATE_PREVIOUS_QUERY = "previous_query"
        private const val MINIMAL_QUERY_LENGTH = 3

        private const val ARG_TYPES = "types"

        /**
         * The array is stored as a Serializable and read back under the same key in onCreate.
         */
        fun createArgs(types: Array<TagType>): Bundle {
            return bundleOf(
                ARG_TYPES to types
            )
        }
    }
}
