/*
 * Shows a match's videos in a pull-to-refresh list, with an optional banner ad appended after the
 * videos. onCreate builds the adapter and starts watching the match's online state to refresh ad
 * targeting. Each executeRequest call launches loadVideos in the view's scope, which fetches the
 * list, replaces the adapter items and may add a new banner. Like taps run a separate task and,
 * when it reports a like, update that video's item in place. The banner follows the fragment's
 * resume, pause and view-destroy calls.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.api.model.MatchVideo
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.tasks.video.LikeVideoTask
import ru.pelrorex.modules.match.legacy.tasks.video.LoadVideosTask
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchVideosAdapter
import ru.pelrorex.modules.match.legacy.ui.items.video.MatchVideoItem
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MatchVideosFragment : BaseMatchFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var mLoadVideoTasks: Provider<LoadVideosTask>

    @Inject
    lateinit var mLikeVideoTasks: Provider<LikeVideoTask>

    @Inject
    lateinit var mSessionManager: SessionManager

    private lateinit var mAdapter: MatchVideosAdapter

    /**
     * The banner currently in the list. It is destroyed and replaced on each load that adds an ad,
     * and destroyed in onDestroyView.
     */
    private var banner: BannerAd? = null
    private var stateJob: Job? = null

    /**
     * Copied from matchId in onCreate and used for both the video request and every analytics
     * event here.
     */
    private var _matchId: Long = 0L
    /**
     * Stays EMPTY until the online state first emits true, so a banner loaded before then gets
     * EMPTY targeting.
     */
    private var _specialTargeting: SpecialTargeting = SpecialTargeting.EMPTY

    override fun inject(injector: Injector) {
        (injector.component() as LegacyMatchComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _matchId = matchId

        // The method references send item taps and like taps back to onVideoClick and onVideoLike.
        mAdapter = MatchVideosAdapter(
            imageLoader,
            false,
            ::onVideoClick,
            ::onVideoLike
        )

        // Refresh ad targeting whenever the match goes online
        stateJob = getMatchOnlineState()
            .onEach {
                // A false emission keeps whatever targeting was stored last.
                if (it) {
                    _specialTargeting = getSpecialTargeting()
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_refreshable_list_football, container, false)

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(root.context)

        recyclerView.setHasFixedSize(false)

        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The scroll listener is given the same layout manager instance that the recycler gets on
        // the next line.
        recyclerView.addOnScrollListener(OverscrollOnScrollListener(layoutManager, swipe))
        recyclerView.layoutManager = layoutManager

        val dividerDecorator = SimpleListDividerDecorator(root.context, false)
        recyclerView.addItemDecoration(dividerDecorator)
        recyclerView.adapter = mAdapter

        return root
    }

    /**
     * Intentionally empty: the list reloads only through executeRequest.
     */
    override fun updateMatch() {}

    override fun onResume() {
        super.onResume()
        banner?.resume()
    }

    override fun onPause() {
        super.onPause()
        banner?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        banner?.destroy()
        // Stops the online-state collection that onCreate started.
        stateJob?.cancel()
    }

    override fun getTabId(): MatchTabId {
        return MatchTabId.VIDEOS
    }

    override fun executeRequest(isNetworkAvailable: Boolean) {
        // The load runs in viewLifecycleScope, so nothing starts before the view exists.
        if (!viewCreated) {
            return
        }

        viewLifecycleScope.launch {
            loadVideos()
        }
    }

    override fun isContentScreen(): Boolean {
        return true
    }

    private suspend fun loadVideos() {
        val result = mLoadVideoTasks.get().execute(_matchId)

        // When handleEvent returns true the load stops here. Otherwise getOrThrow below unwraps
        // the list.
        if (handleEvent(result.isFailure)) {
            return
        }

        val videos: List<MatchVideo> = result.getOrThrow()
        val hasVideos = videos.isNotEmpty()
        updateZeroView(hasVideos)

        if (hasVideos) {
            // Each video maps to one item. For example, 3 videos give 3 items, and a banner then
            // becomes a 4th at index 3, which its load callback refreshes.
            val items = videos.map { MatchVideoItem(it) }
            mAdapter.setItems(items)
            mAdapter.notifyDataSetChanged()

            if (showAd.get()) {
                // The banner item is appended last, so it is refreshed at the last position once loaded
                val bannerItem = BannerAdLoader(requireContext(), _specialTargeting).loadItem(AdUnit.BANNER, {
                    mAdapter.notifyItemChanged(mAdapter.itemCount - 1)
                })

                // The old banner is destroyed before the field is overwritten, so at most one
                // banner is kept by this field.
                banner?.destroy()
                banner = bannerItem.banner
                val newItems = mAdapter.items.orEmpty().plus(bannerItem)
                mAdapter.setItems(newItems)
                mAdapter.notifyDataSetChanged()
            }
        } else if (mAdapter.itemCount > 0) {
            mAdapter.setItems(emptyList())
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onError() {
        // Clears the list before the base class handles the error, so stale videos are not shown
        // next to it.
        mAdapter.setItems(emptyList())
        mAdapter.notifyDataSetChanged()
        super.onError()
    }

    private fun showVideo(video: MatchVideo) {
        showVideo(mSessionManager, video.url)

        // The watch event carries the match id, not the video's id.
        analytics.track(SimpleEvent(LegacyEvents.MATCH_VIDEO_WATCHED, _matchId), appLink)
    }

    private fun onVideoClick(video: MatchVideo) {
        if (isAdded) {
            showVideo(video)
        }
    }

    private fun onVideoLike(videoId: Long) {
        if (!viewCreated) {
            return
        }

        viewLifecycleScope.launch {
            val result = mLikeVideoTasks.get().execute(videoId)

            // A failed request, or one that finishes after the fragment is detached, changes
            // nothing.
            if (!isAdded || result.isFailure) {
                return@launch
            }

            val isLike = result.getOrThrow()
            if (isLike) {
                val items = mAdapter.items.orEmpty()
                // The type check skips the banner item. If the matching video sits at index 2,
                // only that row is rebound.
                val index = items.indexOfFirst { it is MatchVideoItem && it.video.id == videoId }
                if (index >= 0) {
                    val video = (items[index] as MatchVideoItem).video

                    // The video object inside the adapter's item is changed directly, so
                    // notifyItemChanged shows the new like state and a count one higher.
                    video.isLiked = true
                    video.likesCount += 1

                    analytics.track(SimpleEvent(LegacyEvents.MATCH_VIDEO_LIKE, _matchId), appLink)

                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
