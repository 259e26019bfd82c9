/*
 * Shows a user's profile details as one scrolling list of mixed item types, driven by
 * ProfileInfoViewModel. The view model's stateFlow feeds render, which shows exactly one of the
 * progress bar, the zero-data error panel or the list, and passes the Ready items to the
 * delegation adapter. Each delegate draws one kind of item. Taps either go back to the view model
 * or open another screen through the injected navigators. All collectors run in
 * viewLifecycleScope, and the first load starts only on a fresh creation, after the sidebar has
 * closed.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.DonationsNavigator
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.feed.ui.adapter.delegates.SectionShowMoreAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.SectionTitle2AdapterDelegate
import ru.pelrorex.modules.feed.ui.fragments.BlogFragment
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowMoreItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.databinding.FragmentProfileListBinding
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileInfoBestPostAdapterDelegate
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileInfoBioBigAdapterDelegate
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileInfoBioSmallAdapterDelegate
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileInfoBlogAdapterDelegate
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileInfoDonationsAdapterDelegate
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileInfoHeaderAdapterDelegate
import ru.pelrorex.modules.profile.ui.adapters.delegates.ProfileInfoTagListAdapterDelegate
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBestPostItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioBigItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioSmallItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoDonationsItem
import ru.pelrorex.modules.profile.ui.items.info.tags.ProfileInfoTagItem
import ru.pelrorex.modules.profile.ui.model.ProfileInfoSection
import ru.pelrorex.modules.profile.ui.util.itemdecoration.ProfileInfoBlogsDividerItemDecoration
import ru.pelrorex.modules.profile.ui.util.itemdecoration.ProfileInfoBlogsItemDecoration
import ru.pelrorex.modules.profile.ui.util.itemdecoration.ProfileInfoItemDecoration
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileInfoViewModel
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileInfoViewModel.UiState
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class ProfileInfoFragment : BaseFragment(R.layout.fragment_profile_list) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var contentNavigator: ContentNavigator

    @Inject
    lateinit var donationsNavigator: DonationsNavigator

    @Inject
    lateinit var searchNavigator: SearchNavigator

    @Inject
    lateinit var matchNavigator: MatchNavigator

    @Inject
    lateinit var viewModelFactory: ProfileInfoViewModel.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; the
     * factory receives the saved-state argument that the delegate supplies.
     */
    private val viewModel: ProfileInfoViewModel by savedStateViewModels {
        viewModelFactory.create(it)
    }

    private val binding by viewBinding(FragmentProfileListBinding::bind)
    /**
     * Both this holder and the adapter below belong to the current view: onViewCreated sets them
     * and onDestroyView clears them.
     */
    private var zeroDataHolder: ZeroDataHolder? = null

    private var adapter: AsyncListDifferDelegationAdapter<Item>? = null

    /**
     * The header and tag-list delegates are passed to the manager's constructor and get view types
     * from it; every other delegate is registered under its item's VIEW_TYPE constant. The result
     * diffs each new list against the old one with CommonDiffItemCallback.
     */
    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val delegatesManager = AdapterDelegatesManager<List<Item>>(
            ProfileInfoHeaderAdapterDelegate(imageLoader),
            ProfileInfoTagListAdapterDelegate(
                viewLifecycleScope,
                imageLoader,
                viewModel,
                ::onTagClick
            )
        )

        delegatesManager.addDelegate(
            SectionTitle2Item.VIEW_TYPE,
            SectionTitle2AdapterDelegate(::onSectionButtonClick)
        )
        delegatesManager.addDelegate(
            ProfileInfoBioSmallItem.VIEW_TYPE,
            ProfileInfoBioSmallAdapterDelegate()
        )
        delegatesManager.addDelegate(
            ProfileInfoBioBigItem.VIEW_TYPE,
            ProfileInfoBioBigAdapterDelegate()
        )
        delegatesManager.addDelegate(
            ProfileInfoBestPostItem.VIEW_TYPE,
            ProfileInfoBestPostAdapterDelegate(imageLoader, ::onBestPostClick)
        )
        // viewModel.isOwnProfile is handed over when the adapter is built, and the adapter is
        // rebuilt each time the view is recreated.
        delegatesManager.addDelegate(
            ProfileInfoBlogItem.VIEW_TYPE,
            ProfileInfoBlogAdapterDelegate(
                imageLoader,
                viewModel.isOwnProfile,
                ::onBlogClick,
                viewModel::onBlogSubscribeClick
            )
        )
        delegatesManager.addDelegate(
            SectionShowMoreItem.VIEW_TYPE,
            SectionShowMoreAdapterDelegate(viewModel::onShowMoreClick)
        )
        delegatesManager.addDelegate(
            ProfileInfoDonationsItem.VIEW_TYPE,
            ProfileInfoDonationsAdapterDelegate(::onDonationsClick)
        )

        return AsyncListDifferDelegationAdapter(CommonDiffItemCallback, delegatesManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the binding delegate once, and the rest of the method uses this local reference.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        zeroDataHolder = ZeroDataHolder(binding.zeroData.root)

        // Animates the visibility switches made in render; setAnimateParentHierarchy(false) keeps
        // those animations from spreading to parent layouts.
        binding.root.layoutTransition = LayoutTransition().also {
            it.setAnimateParentHierarchy(false)
        }

        adapter = createAdapter()
        binding.list.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter

            // The three decorations are applied in the order they are added.
            it.addItemDecoration(ProfileInfoItemDecoration(requireContext()))
            it.addItemDecoration(ProfileInfoBlogsItemDecoration(requireContext()))
            it.addItemDecoration(ProfileInfoBlogsDividerItemDecoration(requireContext()))
            // Lets children and decorations draw outside the list's child bounds instead of being
            // clipped.
            it.clipChildren = false
            it.fixViewPagerNestedScrolling()
        }
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // The zero-data panel's button asks the view model to retry, while swipe-to-refresh above
        // calls refresh instead.
        zeroDataHolder?.run {
            setAction(R.string.action_retry)
            setActionCallback { viewModel.retry() }
        }

        // Each visible position range that the list emits is passed to the view model.
        binding.list.observeVisibleRange().onEach { range ->
            viewModel.onVisibleRangeChange(range)
        }.launchIn(viewLifecycleScope)

        // Every collector here runs in viewLifecycleScope, so none of them updates a destroyed
        // view's binding.
        viewModel.stateFlow.onEach(::render).launchIn(viewLifecycleScope)
        viewModel.refreshState.onEach { binding.swipeRefresh.isRefreshing = it }
            .launchIn(viewLifecycleScope)
        viewModel.toasts.onEach(::showToast).launchIn(viewLifecycleScope)

        // Inside MainActivity the title flow is not collected at all; other hosts show it on their
        // support action bar.
        if (activity !is MainActivity) {
            viewModel.title.onEach {
                (toolbarActivity?.supportActionBar)?.setTitle(it)
            }.launchIn(viewLifecycleScope)
        }

        // The first load runs only when there is no saved state, so a recreated fragment does not
        // trigger onViewReady again. The load also waits until delayUntilSidebarClose returns.
        if (savedInstanceState == null) {
            viewLifecycleScope.launch {
                delayUntilSidebarClose()
                viewModel.onViewReady()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The screen is tracked with the view model's appLink on every resume, not only on the
        // first one.
        analytics.trackScreen(viewModel.appLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the references tied to the destroyed view; render then skips the adapter and
        // zero-data calls through their null-safe accesses.
        adapter = null
        zeroDataHolder = null
    }

    /**
     * Shows exactly one of three views. Loading shows only the progress bar. Error fills the
     * zero-data panel with its icon and message and shows only that panel. Ready replaces the
     * adapter items and shows only the swipe-refresh list. Any other state hides all three. On
     * Error the adapter keeps its previous items, which are hidden.
     */
    private fun render(state: UiState) {
        val binding = binding

        val isError = state is UiState.Error
        if (isError) {
            zeroDataHolder?.let { zeroDataHolder ->
                if (state is UiState.Error) {
                    zeroDataHolder.setImage(state.iconResId)
                    zeroDataHolder.setMessage(state.message)
                }
            }
        } else if (state is UiState.Ready) {
            adapter?.items = state.items
        } else if (state == UiState.Loading) {
        }

        (binding.progress).visibility = if (state == UiState.Loading) View.VISIBLE else View.GONE
        zeroDataHolder?.setVisible(isError)
        (binding.swipeRefresh).visibility =
            if (state is UiState.Ready) View.VISIBLE else View.GONE
    }

    private fun onBestPostClick(item: ProfileInfoBestPostItem) {
        viewModel.onBestPostClick(item)
        // Notifies the view model before navigating; item.postId is passed as both the second and
        // third arguments.
        contentNavigator.openPost(router, item.postId, item.postId)
    }

    private fun onDonationsClick() {
        donationsNavigator.openDonations(requireActivity())
    }

    private fun onSectionButtonClick(item: SectionTitle2Item<*>) {
        // Only the TAGS section button does anything; titles of other sections ignore the click.
        if (item.type == ProfileInfoSection.TAGS) {
            searchNavigator.openSearch(requireContext(), SearchOrigin.PROFILE, viewModel.appLink)
        }
    }

    private fun onTagClick(item: ProfileInfoTagItem) {
        matchNavigator.openTagDetails(requireActivity(), item.tagId, item.type)
    }

    private fun onBlogClick(item: ProfileInfoBlogItem) {
        // The view model is notified first, then BlogFragment is opened for this blog's webname
        // and id inside a new ContainerActivity.
        viewModel.onBlogClick(item)
        requireActivity().startActivity(
            ContainerActivity.createIntent(
                requireActivity(),
                BlogFragment.newInstance(item.webname, item.blogId)
            )
        )
    }

    private fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    override fun inject(injector: Injector) {
        // Fills the @Inject fields from ProfileComponent; the view model and adapter depend on
        // those fields.
        injector.component<ProfileComponent>().inject(this)
    }

    companion object {

        /**
         * Stores the user id in the arguments bundle under the key EXTRA_USER_ID.
         */
        fun newInstance(userId: Long) = ProfileInfoFragment().apply {
            arguments = bundleOf("EXTRA_USER_ID" to userId)
        }
    }
}
