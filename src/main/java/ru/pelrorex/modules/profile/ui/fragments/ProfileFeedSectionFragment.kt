/*
 * Shows one section of a user's profile feed, either posts or comments as chosen by
 * ProfileFeedSection, as a paged RecyclerView list that can have ads mixed in. onViewCreated
 * builds a ConcatAdapter from the item adapter (or its ad wrapper) followed by a paging footer. It
 * then collects the view model's flows for list state, refresh spinner, toasts, footer state and
 * toolbar title in the view lifecycle scope. Taps on items are reported to the view model and then
 * passed to app-link handling or the content navigator. The adapters and the zero-data holder are
 * dropped in onDestroyView, so each new view builds its own.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.applinks.FeedContentApplinks
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.paginator.PagingFooterAdapter
import ru.pelrorex.modules.feed.applinks.FeedContent
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.BlogpostsAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.utils.FeedSectionsItemDecoration
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.databinding.FragmentProfileListBinding
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileFeedCommentAdapterDelegate
import ru.pelrorex.modules.profile.ui.items.feed.ProfileFeedCommentItem
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import ru.pelrorex.modules.profile.ui.util.itemdecoration.ProfileFeedItemDecoration
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileFeedSectionViewModel
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

/**
 * The fields below are lateinit, so reading viewModel or any injected member before inject has
 * filled them throws UninitializedPropertyAccessException.
 */
class ProfileFeedSectionFragment : BaseFragment(R.layout.fragment_profile_list) {

    @Inject
    lateinit var viewModelFactory: ProfileFeedSectionViewModel.Factory

    @Inject
    lateinit var contentNavigator: ContentNavigator

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var uiPrefs: UIPreferences

    private val binding by viewBinding(FragmentProfileListBinding::bind)

    /**
     * Built lazily on first access by calling viewModelFactory.create with what
     * savedStateViewModels supplies, so viewModelFactory must already be injected by then.
     */
    private val viewModel by savedStateViewModels { viewModelFactory.create(it) }

    /**
     * Null when ads are off or after the view is destroyed; when set, it wraps adapter and is the
     * adapter the list really shows.
     */
    private var admobAdapterWrapper: UniteRecyclerAdapterWrapper? = null
    private var adapter: AsyncListDifferDelegationAdapter<Item>? = null

    private var concatAdapter: ConcatAdapter? = null
    private var footerAdapter: PagingFooterAdapter? = null

    /**
     * Null outside the view's lifetime, which is why render reaches it only through safe calls.
     */
    private var zeroDataHolder: ZeroDataHolder? = null

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        zeroDataHolder = ZeroDataHolder(binding.zeroData.root)

        binding.root.apply {
            // Animates the visibility changes that render makes to progress, zero data and
            // swipeRefresh; setAnimateParentHierarchy(false) keeps the animation from spreading to
            // parent layouts.
            layoutTransition = LayoutTransition().apply {
                setAnimateParentHierarchy(false)
            }

            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray1))
        }

        // The wrapper is made from this same adapter, so items written to adapter in render appear
        // through the wrapper too.
        adapter = createAdapter().also {
            admobAdapterWrapper = createAdMobWrapper(it)
        }
        footerAdapter = PagingFooterAdapter { viewModel.retry() }

        // Order matters: the items (ad-wrapped or not) come first and the footer last, so the
        // paging indicator stays at the bottom. With view types not isolated, the item delegates,
        // the ad wrapper and the footer share one view-type space, so their ids must not collide.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build(),
            admobAdapterWrapper ?: adapter!!,
            footerAdapter
        )

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.adapter = concatAdapter
        binding.list.addItemDecoration(FeedSectionsItemDecoration(requireContext()))
        binding.list.addItemDecoration(ProfileFeedItemDecoration(requireContext()))

        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // Each emitted last-visible position goes to the view model; like the collectors below, it
        // stops when the view lifecycle scope ends.
        binding.list.observeLastVisibleItemPosition().onEach {
            viewModel.onScroll(it)
        }.launchIn(viewLifecycleScope)

        viewModel.stateFlow
            .onEach { render(it) }
            .launchIn(viewLifecycleScope)

        viewModel.refreshState
            .onEach { binding.swipeRefresh.isRefreshing = it }
            .launchIn(viewLifecycleScope)

        viewModel.toasts
            .onEach { showToast(it) }
            .launchIn(viewLifecycleScope)

        // Safe call because footerAdapter is null once the view is destroyed.
        viewModel.appendState
            .onEach { footerAdapter?.state = it }
            .launchIn(viewLifecycleScope)

        viewModel.title
            .onEach { toolbarActivity?.supportActionBar?.title = it }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this fragment tracks the screen again.
        analytics.trackScreen(viewModel.appLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
        // Only the wrapper gets an explicit destroy; the other objects are just released.
        admobAdapterWrapper?.destroy()
        admobAdapterWrapper = null

        footerAdapter = null
        concatAdapter = null
        zeroDataHolder = null
    }

    /**
     * Each delegate is registered under its item's VIEW_TYPE constant, and CommonDiffItemCallback
     * compares items. Comments get two callbacks, one for the comment itself and one for its
     * document.
     */
    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val delegatesManager = AdapterDelegatesManager<List<Item>>().apply {
            addDelegate(
                ProfileFeedCommentItem.VIEW_TYPE,
                ProfileFeedCommentAdapterDelegate(
                    imageLoader,
                    { onCommentClick(it) },
                    { onCommentDocumentClick(it) }
                )
            )
            addDelegate(
                BlogpostsAdapterDelegate.VIEW_TYPE,
                BlogpostsAdapterDelegate(
                    imageLoader,
                    { onFeedItemTap(it) },
                    true
                )
            )
            addDelegate(
                ArticlesAdapterDelegate.VIEW_TYPE,
                ArticlesAdapterDelegate(
                    uiPrefs,
                    imageLoader,
                    { onFeedItemTap(it) }
                )
            )
        }

        return AsyncListDifferDelegationAdapter(
            CommonDiffItemCallback,
            delegatesManager
        )
    }

    /**
     * Returns null when showAd is false, and the caller then uses the bare adapter. The when is an
     * expression, so it must cover every ProfileFeedSection value; a new section will not compile
     * until it gets a positioning here.
     */
    private fun createAdMobWrapper(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ): UniteRecyclerAdapterWrapper? {
        if (!showAd.get()) {
            return null
        }

        val adPositioning = when (viewModel.section) {
            ProfileFeedSection.POSTS -> {
                val postsAdRequestItem = UniteAdRequestItem.SmallNative()
                UniteAdPositioning(2, 7, 5, postsAdRequestItem)
            }
            ProfileFeedSection.COMMENTS -> {
                val commentsAdRequestItem = UniteAdRequestItem.SmallNative(false)

                UniteAdPositioning(3, 7, 5, commentsAdRequestItem).apply {
                    // Only the comments section gets this extra banner, fixed at position 0, next
                    // to the repeating natives.
                    addFixedPosition(0, UniteAdRequestItem.Banner())
                }
            }
        }

        return UniteRecyclerAdapterWrapper(
            requireContext(),
            adapter,
            adPositioning,
            SpecialTargeting.EMPTY,
            viewModel.appLink,
            -1
        ).also {
            // prefetchAds is called once, right after the wrapper is built.
            it.prefetchAds()
        }
    }

    /**
     * Error fills the zero-data view, Ready replaces the adapter's items, and Loading changes only
     * visibility. For example, Error hides both progress and the list and shows zero data, while
     * Loading shows only progress; the list is visible only in Ready.
     */
    private fun render(state: ProfileFeedSectionViewModel.UiState) {
        val isError = state is ProfileFeedSectionViewModel.UiState.Error

        if (isError) {
            zeroDataHolder?.let {
                // The cast cannot fail, because isError was just checked.
                val item = state as ProfileFeedSectionViewModel.UiState.Error

                it.setImage(item.iconResId)
                // The title is cleared so no earlier title stays on the error screen.
                it.setTitle(null)
                it.setMessage(item.message)
                it.setAction(R.string.action_retry)
                // Retry goes through the same viewModel.retry as the paging footer.
                it.setActionCallback { viewModel.retry() }
            }
        } else if (state is ProfileFeedSectionViewModel.UiState.Ready) {
            adapter?.apply {
                items = state.items
                notifyDataSetChanged()
            }
        } else if (state == ProfileFeedSectionViewModel.UiState.Loading) {
            // no-op
        }

        binding.progress.isVisible = state == ProfileFeedSectionViewModel.UiState.Loading
        zeroDataHolder?.setVisible(isError)
        binding.swipeRefresh.isVisible = state is ProfileFeedSectionViewModel.UiState.Ready
    }

    private fun onCommentClick(document: CommentWithDocument) {
        // Builds the link with true for a tap on the comment; a null result means the tap does
        // nothing.
        FeedContentApplinks.FeedContent(document, true)?.let(appLinkHandler::handleAppLink)
    }

    private fun onCommentDocumentClick(document: CommentWithDocument) {
        // The view model is told about the tap first; the link then uses false, unlike a tap on
        // the comment itself.
        viewModel.onCommentDocumentClick(document)
        FeedContentApplinks.FeedContent(document, false)?.let(appLinkHandler::handleAppLink)
    }

    private fun onFeedItemTap(item: FeedItem) {
        // The view model is notified before navigation opens the item.
        viewModel.onFeedItemClick(item)
        contentNavigator.openSingle(router, item)
    }

    private fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * The argument keys are plain strings, so whatever reads them must use the exact same
         * spelling. The enum section goes into the bundle as a Serializable.
         */
        fun newInstance(userId: Long, section: ProfileFeedSection): ProfileFeedSectionFragment =
            ProfileFeedSectionFragment().apply {
                arguments = bundleOf(
                    "EXTRA_USER_ID" to userId,
                    "EXTRA_SECTION" to section
                )
            }
    }
}
