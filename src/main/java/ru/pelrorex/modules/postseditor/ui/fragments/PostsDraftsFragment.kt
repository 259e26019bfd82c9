/*
 * Shows the user's post drafts in a list and lets them reopen one in the editor or start a new
 * post. inject() fills the injected fields before use, and onViewCreated then builds the adapter
 * and wires clicks, pull-to-refresh and scroll reporting to the view model. View-model state is
 * collected only while the view is at least STARTED, and each emission is pushed into the adapter
 * and the refresh indicator. Both navigation actions log an analytics event, open the editor, then
 * finish the host activity.
 */
package ru.pelrorex.modules.postseditor.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.posts_editor.databinding.FragmentPostsDraftsBinding
import ru.pelrorex.modules.postseditor.analytics.PostEditorEvents
import ru.pelrorex.modules.postseditor.applinks.PostEditorApplinks
import ru.pelrorex.modules.postseditor.data.model.PostDraftItem
import ru.pelrorex.modules.postseditor.di.PostsEditorComponent
import ru.pelrorex.modules.postseditor.ui.adapter.PostsDraftsAdapter
import ru.pelrorex.modules.postseditor.viewmodels.PostsDraftsViewModel
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class PostsDraftsFragment : BaseFragment(R.layout.fragment_posts_drafts) {

    companion object {

        fun newInstance(): PostsDraftsFragment = PostsDraftsFragment()
    }

    /**
     * Зависимости.
     */
    @Inject
    lateinit var viewModel: PostsDraftsViewModel
    @Inject
    lateinit var postEditorNavigator: PostEditorNavigator
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * A single Drafts link identifies this screen both for screen tracking and as the context of
     * every click event.
     */
    private val appLink: AppLink = PostEditorApplinks.Drafts()

    private val binding by viewBinding<FragmentPostsDraftsBinding>()

    /**
     * Created per view in onViewCreated and cleared in onDestroyView, so the safe call in
     * renderState skips updates when there is no view.
     */
    private var adapter: PostsDraftsAdapter? = null

    override fun inject(injector: Injector) {
        injector.component<PostsEditorComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The method references are bound to this fragment, so draft taps and retry taps from list
        // items land in onDraftClick and retry.
        adapter = PostsDraftsAdapter(
            imageLoader,
            ::onDraftClick,
            ::retry
        )

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.newPostButton.setOnClickListener { onNewPostClick() }
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        AnimUtils.elevateViewOnScroll(binding.list, binding.newPostContainer)
        // Each emitted last-visible position goes to viewModel.onScroll, and collection stops when
        // the view lifecycle scope ends.
        binding.list.observeLastVisibleItemPosition()
            .onEach { viewModel.onScroll(it) }
            .launchIn(viewLifecycleScope)

        viewLifecycleScope.launch {
            // Collection is cancelled on STOP and restarted on each return to STARTED, so
            // renderState never touches a stopped view; launchIn(this) ties it to this block's
            // scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .onEach { renderState(it) }
                    .launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracked in onResume, so every return to the foreground counts as another screen view.
        analytics.trackScreen(appLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
    }

    /**
     * Replaces the adapter's items with the full list from state, and turns off the
     * pull-to-refresh spinner once state reports no refresh in progress.
     */
    private fun renderState(state: PostsDraftsViewModel.UiState) = with(binding) {
        adapter?.items = state.items

        swipeRefresh.isRefreshing = state.isRefreshing
    }

    private fun retry() {
        viewModel.retry()
    }

    private fun onDraftClick(item: PostDraftItem) {
        analytics.track(PostEditorEvents.ClickDraft(item), appLink)
        postEditorNavigator.openEditPost(requireActivity(), item.blogWebName, item.postId)
        // Finishing after navigation removes the drafts screen from the back stack, so Back from
        // the editor does not return here.
        requireActivity().finish()
    }

    private fun onNewPostClick() {
        analytics.track(PostEditorEvents.ClickNewPost(), appLink)
        postEditorNavigator.openNewPost(requireActivity())
        requireActivity().finish()
    }
}
