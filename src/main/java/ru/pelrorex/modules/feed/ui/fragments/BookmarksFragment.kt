/*
 * Shows the user's bookmarked feed entries in a vertical list, with a progress indicator and a
 * shared empty-or-error panel as the alternatives. onViewCreated builds the adapter and panel
 * holder, then collects the view model's state while the view is at least STARTED. render shows
 * exactly one of progress, panel or list for each state. Tapping a feed item opens its content
 * through the navigator, with BookmarksSource passed as the origin, and each resume reports the
 * screen to analytics.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.databinding.FragmentList2Binding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.runners.content.open
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.ui.util.setExceptionData
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.applinks.OtherFeedApplinks
import ru.pelrorex.modules.feed.bookmarks.BookmarksSource
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.list.FeedListAdapter
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.viewmodels.BookmarksViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import javax.inject.Inject

class BookmarksFragment : BaseFragment(R.layout.fragment_list_2) {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var uiPrefs: UIPreferences
    @Inject
    lateinit var contentNavigator: ContentNavigator
    @Inject
    lateinit var router: MainRouter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: FragmentList2Binding by viewBindingFragment()
    /**
     * The delegate reads viewModelFactory only on first access, here in onViewCreated, so
     * injection must have run by then or the lateinit read throws.
     */
    private val viewModel: BookmarksViewModel by viewModels { viewModelFactory }
    override fun getTitleRes(): Int = R.string.title_bookmarks

    private var zeroDataHolder: ZeroDataHolder? = null
    /**
     * Nullable because it lives only as long as the view; onDestroyView drops it so the fragment
     * stops holding it.
     */
    private var adapter: FeedListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundResource(R.color.white)
        with(binding.zeroData) { zeroDataHolder = ZeroDataHolder(root) }
        // Taps go to onItemPress; the second callback is empty, so whatever the adapter reports
        // through it is ignored.
        adapter = FeedListAdapter(uiPrefs, imageLoader, ::onItemPress, {})
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.list.fixViewPagerNestedScrolling()
        // Pull-to-refresh is off, so the only way to reload from this screen is the retry action
        // on the error panel.
        binding.swipeRefresh.isEnabled = false

        // A text size change can alter every row, so the whole list is rebound; collection ends
        // with the view's scope.
        uiPrefs.textSizeChangesFlow
            .onEach { adapter?.notifyDataSetChanged() }
            .launchIn(viewLifecycleScope)

        viewLifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no rendering happens while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .onEach { render(it) }
                    .launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    /**
     * The branch order sets precedence: with loading true and an error also set, progress is
     * shown, and an error outranks an empty list.
     */
    private suspend fun render(state: BookmarksViewModel.UiState): Unit = with(binding) {
        when {
            state.loading -> ViewUtils.showHide(progress, zeroData.root, list)

            state.error != null -> {
                ViewUtils.showHide(zeroData.root, progress, list)
                zeroDataHolder?.run {
                    setExceptionData(state.error)
                    // Retry asks the view model to load again, and the next loading state swaps
                    // the panel for progress.
                    setActionCallback { viewModel.retry() }
                }
            }

            state.items.isEmpty() -> {
                ViewUtils.showHide(zeroData.root, progress, list)
                zeroDataHolder?.run {
                    // Clears any title left by an earlier error state, since the same panel serves
                    // both cases.
                    setTitle(null)
                    setMessage(R.string.error_no_bookmarks)
                    // Removes the retry action an earlier error may have set, so the empty message
                    // has no button.
                    clearAction()
                }
            }

            else -> {
                // Suspends before the list appears; because render runs inside onEach, later
                // states wait until this returns.
                delayUntilSidebarClose()
                ViewUtils.showHide(list, zeroData.root, progress)
                adapter?.setItems(state.items)
            }
        }
    }

    private fun onItemPress(item: Item) {
        // Only feed items can be opened; other item kinds are ignored.
        if (item is FeedItem) {
            contentNavigator.open(item, BookmarksSource::class.java, router)
        }
    }

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = BookmarksFragment()
    }
    /**
     * Sent to analytics on every onResume, so the screen is counted each time it comes back to the
     * foreground.
     */
    private val appLink: AppLink = OtherFeedApplinks.Bookmarks()
}
