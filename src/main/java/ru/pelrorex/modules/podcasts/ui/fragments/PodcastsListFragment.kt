/*
 * Shows podcasts in a two-column grid that redraws from the view model's state flow and lets the
 * user open a podcast or a podcast app. The injected view model emits Loading, Ready or Error
 * states, and `render` switches between the progress view and the list and hands new items to the
 * adapter. A scroll listener and `shownItem` record which adapter positions have been fully seen,
 * so each one sends a view event at most once. Swipe-to-refresh asks the view model to refresh,
 * and the resulting state stops or keeps the spinner.
 */
package ru.pelrorex.modules.podcasts.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.databinding.FragmentListBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.podcasts.R
import ru.pelrorex.modules.podcasts.analytics.PodcastsEvents
import ru.pelrorex.modules.podcasts.applinks.PodcastsApplinks
import ru.pelrorex.modules.podcasts.di.PodcastsComponent
import ru.pelrorex.modules.podcasts.ui.adapters.PodcastsAdapter
import ru.pelrorex.modules.podcasts.ui.items.PodcastItem
import ru.pelrorex.modules.podcasts.ui.viewmodels.PodcastsListViewModel
import ru.pelrorex.modules.podcasts.util.PodcastsTabId
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import javax.inject.Inject

class PodcastsListFragment : BaseFragment(R.layout.fragment_list) {

    @Inject
    lateinit var dataSourceProvider: DataSourceProvider

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var uiPrefs: UIPreferences

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var vm: PodcastsListViewModel

    private val binding by viewBinding(FragmentListBinding::bind)

    /**
     * Passed along with podcast click and view events so they are tied to the podcasts list tab.
     */
    private val appLink: AppLink = PodcastsApplinks.Podcasts(PodcastsTabId.LIST)

    /**
     * The adapter reports clicks through this callback. Store links open through a plain
     * ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK, and podcast links open in the browser.
     */
    private val adapter = PodcastsAdapter(object : PodcastsAdapter.Callback {

        override fun onZeroDataActionClick() = { vm.retry() }

        override fun openPodcastsStore(url: String) {
            analytics.track(PodcastsEvents.ClickPodcastApps())
            val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            startActivity(appIntent)
        }

        override fun openPodcasts(url: String, name: String) {
            analytics.track(PodcastsEvents.ClickPodcast(name), appLink)
            LinkUtils.openInBrowser(requireContext(), url)
        }

        override fun loadImage(url: String, view: ImageView) {
            imageLoader.load(url, view)
        }
    })

    /**
     * Adapter positions already reported, keyed by position rather than by item. It is a fragment
     * field, so it outlives the view and is never cleared here.
     */
    private val shownPosition = mutableSetOf<Int>()

    override fun getTitleRes() = R.string.sidebar_podcasts

    override fun isContentScreen() = true

    override fun inject(injector: Injector) {
        injector.component<PodcastsComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progress.setCustomStyle(R.drawable.ic_podcast, R.anim.anim_progress_rotate)

        // Two spans per row; PodcastsSpanSizeLookup decides whether a row holds one or two items.
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2).also {
            it.spanSizeLookup = PodcastsSpanSizeLookup()
        }
        binding.list.adapter = adapter
        // Padding of 16 dp is applied on the right and bottom only. Turning off clipToPadding lets
        // items scroll under that padding.
        binding.list.setPadding(0, 0, LIST_PADDING.dpToPx(requireContext()), LIST_PADDING.dpToPx(requireContext()))
        binding.list.clipToPadding = false
        binding.list.isVerticalScrollBarEnabled = false

        // Reports every fully visible item once for view analytics
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For example, if positions 2 to 5 are fully visible, shownItem runs for 2, 3, 4
                // and 5. Either bound is NO_POSITION when no item is fully visible, and then
                // nothing is reported.
                val lm = binding.list.layoutManager as GridLayoutManager
                val firstVisible = lm.findFirstCompletelyVisibleItemPosition()
                val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                    for (i in firstVisible..lastVisible) {
                        shownItem(i)
                    }
                }
            }
        })

        binding.swipeRefresh.setOnRefreshListener {
            vm.refresh()
        }

        ViewUtils.hide(binding.zeroData)

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts a
        // new one when it returns. Each state the flow replays then renders again.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.stateFlow
                    .onEach(::render)
                    .launchIn(this)
            }
        }
    }

    /**
     * Error still shows the list with the items it carries and ends the refresh spinner. Loading
     * only swaps in the progress view and leaves the adapter untouched. Ready takes its spinner
     * state from isRefreshing.
     */
    private fun render(state: PodcastsListViewModel.UiState) {
        when (state) {
            is PodcastsListViewModel.UiState.Error -> {
                ViewUtils.showHide(binding.list, binding.progress)
                adapter.setItems(state.items)
                binding.swipeRefresh.isRefreshing = false
            }

            is PodcastsListViewModel.UiState.Loading -> {
                ViewUtils.showHide(binding.progress, binding.list)
            }

            is PodcastsListViewModel.UiState.Ready -> {
                ViewUtils.showHide(binding.list, binding.progress)
                adapter.setItems(state.items)
                binding.swipeRefresh.isRefreshing = state.isRefreshing
            }
        }
    }

    private fun shownItem(pos: Int) {
        // The position is recorded before any type check, so header positions are also marked and
        // skipped later, though only PodcastItem sends an event.
        if (pos !in shownPosition) {
            shownPosition.add(pos)
            val item = adapter.items[pos]
            if (item is PodcastItem) {
                analytics.track(PodcastsEvents.ViewPodcast(item), appLink)
            }
        }
    }

    /**
     * The header spans the whole row; each podcast takes one of the two columns.
     */
    private inner class PodcastsSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * getOrNull returns null for a position outside the list, which gives span 2. For a header
         * at 0 followed by podcasts, the header fills one row and the podcasts sit two per row.
         */
        override fun getSpanSize(position: Int): Int =
            if (adapter.items.getOrNull(position) is PodcastItem) 1 else 2
    }

    companion object {

        fun newInstance() = PodcastsListFragment()

        /**
         * Value in dp, turned into pixels through dpToPx with the fragment's context.
         */
        private const val LIST_PADDING = 16
    }
}
