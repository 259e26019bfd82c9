/*
 * Runs a search screen that passes SearchView text to SearchViewModel, shows the model's item list
 * through UniversalSearchAdapter, and turns clicks on tags, users, blogs and posts into app-link
 * or profile navigation with analytics events. Collecting state and side effects starts in
 * onViewCreated and runs only while the view lifecycle is at least STARTED. Glide targets that the
 * adapter reports are kept so their requests can be cleared when the view is destroyed. The view
 * model is built lazily by viewModelFactory, so the factory must be injected before viewModel is
 * first read.
 */
package ru.pelrorex.modules.search.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.doOnBackPressed
import ru.pelrorex.modules.search.R
import ru.pelrorex.modules.search.analytics.SearchEvents
import ru.pelrorex.modules.search.databinding.FragmentUniversalSearchBinding
import ru.pelrorex.modules.search.di.SearchComponent
import ru.pelrorex.modules.search.ui.adapters.UniversalSearchAdapter
import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem
import ru.pelrorex.modules.search.ui.items.TagSearchItem
import ru.pelrorex.modules.search.ui.items.UserSearchItem
import ru.pelrorex.modules.search.ui.util.SearchResultsItemDecoration
import ru.pelrorex.modules.search.ui.util.SearchResultsItemDivider
import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class UniversalSearchFragment : BaseFragment(R.layout.fragment_universal_search) {

    private val binding: FragmentUniversalSearchBinding by viewBinding()
    /**
     * Created on first access: the lambda's argument goes unchanged to the injected factory's
     * create.
     */
    private val viewModel: SearchViewModel by savedStateViewModels { viewModelFactory.create(it) }

    @Inject
    internal lateinit var viewModelFactory: SearchViewModel.Factory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    internal lateinit var profileNavigator: ProfileNavigator

    @Inject
    internal lateinit var applinkHandler: IAppLinkHandler

    /**
     * Filled by onLoadImage each time the adapter starts an image load, and emptied in
     * onDestroyView.
     */
    private val glideTargets = mutableListOf<Target<Drawable>>()

    /**
     * Set again every time the view is created; reading it before the first onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: UniversalSearchAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            // The toolbar arrow goes through the activity's back dispatcher, the same path as the
            // system back button.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        // Only tracks the back press; returning false leaves it unconsumed
        requireActivity().doOnBackPressed(viewLifecycleOwner) {
            analytics.track(SearchEvents.ClickBackOld(viewModel.query), viewModel.appLink)
            false
        }

        initSearchView()

        // Built before the list is wired and before observing starts, because observeViewModel
        // writes items into adapter.
        adapter = initAdapter()
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SearchResultsItemDecoration(requireContext()))
            addItemDecoration(SearchResultsItemDivider(requireContext()))
            // The qualifier is needed because inside apply a bare adapter means
            // RecyclerView.adapter.
            adapter = this@UniversalSearchFragment.adapter
        }

        viewLifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and launched again in a
            // new scope when it returns.
            viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeViewModel(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including a return from a result opened here.
        viewModel.trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Glide targets outlive the view, so each pending request is cleared here; without this a
        // late image could load into a destroyed view's item. The list is emptied afterwards, so
        // no target from an earlier view is kept.
        glideTargets.forEach { it.request?.clear() }
        glideTargets.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item records the same back event as the back-press callback.
        if (item.itemId == android.R.id.home) {
            analytics.track(SearchEvents.ClickBackOld(viewModel.query), viewModel.appLink)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initSearchView() {
        binding.searchView.apply {
            queryHint = getString(R.string.search)
            // Not iconified, so the field is expanded as soon as the screen opens.
            isIconified = false
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.onQueryChange(newText)
                    // Every change goes to the view model; returning false keeps SearchView's
                    // default handling.
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onQuerySubmit(query)
                    return false
                }
            })
            // Clears the text without submitting it; returning true consumes the close, so
            // SearchView skips its own close handling.
            setOnCloseListener {
                setQuery("", false)
                true
            }
        }
    }

    /**
     * Favorite, friend, subscribe and searchMore actions go straight to the view model, while
     * navigation clicks stay in the fragment because they need the activity, the navigators and
     * analytics.
     */
    private fun initAdapter(): UniversalSearchAdapter = UniversalSearchAdapter(
        imageLoader = imageLoader,
        onTagClick = ::onTagClick,
        onToggleTagFavoriteClick = viewModel::onToggleTagFavoriteClick,
        onUserClick = ::onUserClick,
        onToggleUserFriendClick = viewModel::onToggleFriendClick,
        onBlogClick = ::onBlogClick,
        onBlogSubscribeClick = viewModel::onBlogSubscribeClick,
        onBlogpostClick = ::onBlogpostClick,
        onBlogpostBlogClick = ::onBlogpostBlogClick,
        searchMore = viewModel::searchMore,
        onSuggestionTagClick = ::onSuggestionTagClick,
        onLoadImage = ::onLoadImage
    )

    /**
     * Only records the target; clearing it is left to onDestroyView.
     */
    private fun onLoadImage(target: Target<Drawable>) {
        glideTargets.add(target)
    }

    // Renders state updates and handles one-off side effects within the given scope.
    private fun observeViewModel(scope: CoroutineScope) {
        viewModel.stateFlow
            .onEach { items -> adapter.setItems(items) }
            .launchIn(scope)

        viewModel.sideEffects
            .onEach { effect -> handleSideEffect(effect) }
            .launchIn(scope)
    }

    /**
     * Only HideKeyboard is handled; any other effect is ignored here.
     */
    private fun handleSideEffect(effect: SearchViewModel.SideEffect) {
        when (effect) {
            SearchViewModel.SideEffect.HideKeyboard -> {
                inputMethodManager.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
            }
            else -> Unit
        }
    }

    private fun onTagClick(item: TagSearchItem) {
        val appLink = AppLink(item.appLink).apply {
            // The sport id is copied into categoryId only when it is positive; for example, a
            // sportId of 0 leaves the link's categoryId as AppLink set it.
            if (item.sportId > 0) categoryId = item.sportId
        }
        trackOpenResult(DocType.TAG, item.tagId)
        // The open event is tracked before the link is handled.
        applinkHandler.handleAppLink(appLink)
    }

    private fun onUserClick(item: UserSearchItem) {
        trackOpenResult(DocType.USER, item.userId)
        profileNavigator.openProfile(requireActivity(), item.userId)
    }

    private fun onBlogClick(item: BlogSearchItem) {
        trackOpenResult(DocType.BLOG, item.blogId)
        // The item's web link is set as fallbackUrl for the app-link handler.
        applinkHandler.handleAppLink(AppLink(item.appLink).apply { fallbackUrl = item.link })
    }

    private fun onBlogpostClick(item: BlogpostSearchItem) {
        trackOpenResult(DocType.BLOG_POST, item.blogId)
        applinkHandler.handleAppLink(AppLink(item.appLink).apply { fallbackUrl = item.link })
    }

    /**
     * Opening a post's blog sends no analytics event.
     */
    private fun onBlogpostBlogClick(item: BlogpostSearchItem) {
        applinkHandler.handleAppLink(AppLink(item.blogApplink))
    }

    /**
     * Navigates first, then sends two events: one keyed by the current query and one by the tag
     * id.
     */
    private fun onSuggestionTagClick(tag: SuggestionTag) {
        applinkHandler.handleAppLink(AppLink(tag.appLink))
        analytics.track(SearchEvents.OpenSuggestionOld(viewModel.query), viewModel.appLink)
        analytics.track(SearchEvents.OpenSuggestion(tag.tagId), viewModel.appLink)
    }

    /**
     * Every result open carries viewModel.appLink as context.
     */
    private fun trackOpenResult(docType: DocType, docId: Long) {
        analytics.track(SearchEvents.OpenSearchResult(docType, docId), viewModel.appLink)
    }

    companion object {

        @JvmStatic
        fun newInstance(origin: SearchOrigin): UniversalSearchFragment {
            return UniversalSearchFragment().apply {
                // The origin is stored under the "EXTRA_ORIGIN" key; bundleOf throws
                // IllegalArgumentException if SearchOrigin is not a type a Bundle can hold.
                arguments = bundleOf("EXTRA_ORIGIN" to origin)
            }
        }
    }

    override fun inject(injector: Injector) {
        // Fills the @Inject fields from SearchComponent; the lateinit fields are unusable until
        // this has run.
        injector.component<SearchComponent>().inject(this)
    }
}
