/*
 * Shows a user's profile feed, including section titles, "show all" rows, comments, blog posts and
 * articles, together with loading, error and empty states. The view model drives everything
 * through three flows collected on the view lifecycle scope: UI state, refresh progress and toast
 * text. Each UiState is rendered by refilling the adapter and switching which of the progress bar,
 * zero-data view, swipe-refresh list and new-post button is shown. Taps coming back from the
 * adapter delegates are turned into navigation through a section screen, an app link or the
 * content navigator. Every tap except a plain comment tap is also reported to the view model
 * first.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.applinks.FeedContentApplinks
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.feed.applinks.FeedContent
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.BlogpostsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.SectionShowAllAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.SectionTitle2AdapterDelegate
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowAllItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item
import ru.pelrorex.modules.feed.ui.utils.FeedSectionsItemDecoration
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.analytics.ProfileEvents
import ru.pelrorex.modules.profile.databinding.FragmentProfileFeedBinding
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileFeedCommentAdapterDelegate
import ru.pelrorex.modules.profile.ui.items.feed.ProfileFeedCommentItem
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import ru.pelrorex.modules.profile.ui.util.itemdecoration.ProfileFeedItemDecoration
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileFeedViewModel
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileFeedViewModel.UiState
import ru.pelrorex.modules.utils.extensions.doWhenResumed
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class ProfileFeedFragment : BaseFragment(R.layout.fragment_profile_feed) {

    @Inject lateinit var viewModelFactory: ProfileFeedViewModel.Factory
    @Inject lateinit var contentNavigator: ContentNavigator
    @Inject lateinit var uiPrefs: UIPreferences
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var postEditorNavigator: PostEditorNavigator
    @Inject lateinit var router: MainRouter

    /**
     * The view model is created lazily through the injected factory, so injection must have run
     * before the first access.
     */
    private val viewModel: ProfileFeedViewModel by savedStateViewModels { viewModelFactory.create(it) }
    private val binding by viewBinding<FragmentProfileFeedBinding>()

    /**
     * Both hold view-bound objects and are rebuilt in every onViewCreated. They are nulled in
     * onDestroyView so the fragment does not keep a destroyed view alive.
     */
    private var adapter: ListDelegationAdapter<List<Item>>? = null
    private var zeroDataHolder: ZeroDataHolder? = null

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        zeroDataHolder = ZeroDataHolder(zeroData.root)
        // The transition animates the visibility switches made in render. Turning off
        // parent-hierarchy animation keeps those animations inside this layout.
        root.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }

        adapter = createAdapter()
        list.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because inside list.run the bare name adapter
            // means the RecyclerView's own property.
            adapter = this@ProfileFeedFragment.adapter
            addItemDecoration(FeedSectionsItemDecoration(requireContext()))
            addItemDecoration(ProfileFeedItemDecoration(requireContext()))
            fixViewPagerNestedScrolling()
        }
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Lift the button by the action bar height
        val toolbarActivity = toolbarActivity
        // The action bar height is added only when it is already positive. For example, a 56px bar
        // on top of a 16px margin gives 72px, while a bar not yet measured (0) leaves the margin
        // unchanged.
        toolbarActivity?.supportActionBar?.height?.takeIf { it > 0 }?.let { height ->
            newPostButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin += height
            }
        }

        newPostButton.setOnClickListener {
            postEditorNavigator.openNewPost(requireActivity())
            analytics.track(ProfileEvents.Feed.ClickNewPostButton(), viewModel.appLink)
        }

        // Scroll ranges are emitted all the time, but each one reaches the view model only through
        // doWhenResumed, which ties the call to the resumed lifecycle.
        list.observeVisibleRange()
            .onEach { range ->
                lifecycle.doWhenResumed {
                    viewModel.onVisibleRangeChange(range)
                }
            }
            .launchIn(viewLifecycleScope)

        viewModel.stateFlow
            .onEach { render(it) }
            .launchIn(viewLifecycleScope)

        // The spinner is driven by its own flow, independent of render, which only toggles the
        // visibility of the swipe-refresh container.
        viewModel.refreshState
            .onEach { swipeRefresh.isRefreshing = it }
            .launchIn(viewLifecycleScope)

        viewModel.toasts
            .onEach { showToast(it) }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, so returning from a section screen counts again.
        analytics.trackScreen(viewModel.appLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        zeroDataHolder = null
    }

    /**
     * Each delegate is registered under the VIEW_TYPE of the item it draws. Comment, blog post and
     * article delegates share the same image loader, and blog posts and articles share one tap
     * handler.
     */
    private fun createAdapter() = ListDelegationAdapter(
        AdapterDelegatesManager<List<Item>>().apply {
            addDelegate(SectionTitle2Item.VIEW_TYPE, SectionTitle2AdapterDelegate())
            addDelegate(SectionShowAllItem.VIEW_TYPE, SectionShowAllAdapterDelegate(this@ProfileFeedFragment::onShowAllClick))
            addDelegate(
                ProfileFeedCommentItem.VIEW_TYPE,
                ProfileFeedCommentAdapterDelegate(
                    imageLoader = imageLoader,
                    onCommentClick = this@ProfileFeedFragment::onCommentClick,
                    onDocumentClick = this@ProfileFeedFragment::onCommentDocumentClick,
                ),
            )
            addDelegate(
                BlogpostsAdapterDelegate.VIEW_TYPE,
                BlogpostsAdapterDelegate(
                    imageLoader = imageLoader,
                    onItemTap = this@ProfileFeedFragment::onFeedItemTap,
                ),
            )
            addDelegate(
                ArticlesAdapterDelegate.VIEW_TYPE,
                ArticlesAdapterDelegate(
                    uiPrefs = uiPrefs,
                    imageLoader = imageLoader,
                    onItemTap = this@ProfileFeedFragment::onFeedItemTap,
                ),
            )
        },
    )

    private fun render(state: UiState) = with(binding) {
        // This is computed before the when so the visibility rules below can use it after the
        // smart-cast branches.
        val isError = state is UiState.Error

        when (state) {
            is UiState.Error -> zeroDataHolder?.run {
                setImage(state.iconResId)
                setTitle(null)
                setMessage(state.message)
                setAction(R.string.action_retry)
                setActionCallback(viewModel::retry)
            }
            is UiState.Ready -> {
                // The whole list is rebound on every Ready state, because no diffing is done.
                adapter?.items = state.items
                adapter?.notifyDataSetChanged()
            }
            is UiState.Empty -> {
                // The items are cleared so a later Ready starts from a fresh list. The zero-data
                // view shows the profile placeholder and has no action button.
                adapter?.items = null
                adapter?.notifyDataSetChanged()
                zeroDataHolder?.run {
                    setImage(R.drawable.profile_placeholder)
                    setTitle(state.title)
                    setMessage(state.message)
                    clearAction()
                }
                // The view event is sent every time an Empty state with a visible button is
                // rendered, not only on the first one.
                if (state.newPostButtonVisible) {
                    analytics.track(ProfileEvents.Feed.ViewNewPostButton(), viewModel.appLink)
                }
            }
            UiState.Loading -> Unit
        }

        // Exactly one main area is visible per state: Loading shows progress, Error and Empty show
        // the zero-data view, and Ready shows the list. The new-post button appears only for Empty
        // states that ask for it.
        progress.isVisible = state == UiState.Loading
        zeroDataHolder?.setVisible(isError || state is UiState.Empty)
        swipeRefresh.isVisible = state is UiState.Ready
        newPostButton.isVisible = state is UiState.Empty && state.newPostButtonVisible
    }

    private fun onShowAllClick(item: SectionShowAllItem<*>) {
        // The cast requires every show-all item in this list to carry a ProfileFeedSection, and it
        // throws otherwise.
        val section = item.section as ProfileFeedSection
        viewModel.onShowAllClick(section)

        val fragment = ProfileFeedSectionFragment.newInstance(
            userId = viewModel.userId,
            section = section,
        )
        // The section screen opens in its own ContainerActivity for the same user id.
        startActivity(ContainerActivity.createIntent(requireContext(), fragment))
    }

    private fun onCommentClick(document: CommentWithDocument) {
        // A null app link means the document cannot be opened, so the tap is ignored. The blogImg
        // flag is true here and false for a document tap, which is the only difference between the
        // two handlers.
        val appLink = FeedContentApplinks.FeedContent(item = document, blogImg = true) ?: return
        appLinkHandler.handleAppLink(appLink)
    }

    private fun onCommentDocumentClick(document: CommentWithDocument) {
        // Only document taps are reported to the view model; plain comment taps are not.
        viewModel.onCommentDocumentClick(document)

        val appLink = FeedContentApplinks.FeedContent(item = document, blogImg = false) ?: return
        appLinkHandler.handleAppLink(appLink)
    }

    private fun onFeedItemTap(item: FeedItem) {
        viewModel.onFeedItemClick(item)

        contentNavigator.openSingle(router, item)
    }

    private fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * The user id travels in the arguments Bundle under EXTRA_USER_ID, so it survives when the
         * fragment manager recreates the fragment.
         */
        fun newInstance(userId: Long): ProfileFeedFragment {
            return ProfileFeedFragment().apply {
                arguments = bundleOf(
                    "EXTRA_USER_ID" to userId,
                )
            }
        }
    }
}
