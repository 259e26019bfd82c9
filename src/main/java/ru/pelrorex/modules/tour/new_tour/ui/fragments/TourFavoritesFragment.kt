/*
 * Shows a grid of selectable favourite items during the tour flow, with a placeholder bar that
 * opens a search child fragment, save and skip buttons, and a progress bar, all driven by a view
 * model shared at activity scope. Items are collected either straight from onViewCreated or only
 * once the enter animation ends, depending on waitForEnterAnimation. On first creation the list
 * plays a layout animation when its first items arrive. Positions from focusChanges are stored as
 * a pending scroll, which is consumed by one smooth scroll after item animations run or after a
 * 200 ms delay following an insert.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.ui.util.notifyListEvent
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourFavoritesBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.tourFavoritesAdapterDelegate
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.tourFavoritesTitleAdapterDelegate
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteTitleItem
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.ToastUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class TourFavoritesFragment : BaseTourFragment(R.layout.fragment_tour_favorites) {

    companion object {

        /**
         * Column counts for the grid; title items take a whole row, so in portrait a title spans 3
         * columns and each favourite takes 1.
         */
        private const val COLUMN_COUNT_LANDSCAPE = 5

        private const val COLUMN_COUNT_PORTRAIT = 3

        /**
         * Duration of each child's translation in showExitAnimation.
         */
        private const val EXIT_ANIMATION_DURATION = 300L

        private const val ADD_DURATION = 300L

        private const val MOVE_DURATION = 200L

        /**
         * Whether a child fragment with this tag exists is what the back handler, openSearch and
         * closeSearch treat as "search is open".
         */
        private const val TAG_FRAGMENT_SEARCH = "favorites_search_fragment"

        @JvmStatic
        fun newInstance(
            showBackButton: Boolean, waitForEnterAnimation: Boolean
        ) = TourFavoritesFragment().apply {
            // Both flags are stored through the argument() delegates rather than the constructor.
            this.showBackButton = showBackButton
            this.waitForEnterAnimation = waitForEnterAnimation
        }
    }

    private val binding by viewBinding(FragmentTourFavoritesBinding::bind)

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for this type get
     * the same instance; viewModelFactory must already be injected when it is first read.
     */
    private val viewModel by activityViewModels<TourFavoritesViewModel> { viewModelFactory }

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private var showBackButton: Boolean        by argument()
    private var waitForEnterAnimation: Boolean by argument()

    /**
     * Shared by the item animator and the smooth scroller so both use the same easing.
     */
    private val interpolator = AccelerateDecelerateInterpolator()

    private lateinit var adapter: ListDelegationAdapter<List<Item>>
    private lateinit var layoutManager: GridLayoutManager

    /**
     * A value of -1 means no scroll is pending; focusChanges set it, and scrollToCurrentPosition
     * resets it to -1 once a scroll starts.
     */
    private var scrollPosition: Int = -1

    // Закрывает поиск, если он открыт, иначе передаёт нажатие дальше
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            if (childFragmentManager.findFragmentByTag(TAG_FRAGMENT_SEARCH) != null) {
                viewModel.closeSearch(trackBack = true)
            } else {
                // The callback disables itself before forwarding, because the dispatcher would
                // otherwise route the press back into this same handler; it is re-enabled so the
                // next press is caught again.
                isEnabled = false
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * For a waiting enter transition, items are collected when the loaded animation ends, so the
     * list fills only after the fragment has slid in.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            // A non-positive nextAnim means no animation resource was supplied.
            if (nextAnim > 0 && waitForEnterAnimation) {
                return AnimationUtils.loadAnimation(requireContext(), nextAnim)?.also {
                    it.setAnimationListener(object : Animation.AnimationListener {

                        override fun onAnimationStart(animation: Animation) = Unit

                        override fun onAnimationRepeat(animation: Animation) = Unit

                        override fun onAnimationEnd(animation: Animation) {
                            observeItems()
                        }
                    })
                }
            }
            // Reached when waiting was requested but there is no animation, or when the animation
            // could not be loaded; otherwise onViewCreated has already observed items.
            if (waitForEnterAnimation) {
                observeItems()
            }
        }
        // Exits and enters that do not wait fall through to the default behaviour.
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * Does nothing when search is not open; otherwise removes the child and hides the keyboard
     * that the search field may have opened.
     */
    private fun closeSearch() {
        val searchFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_SEARCH)
        if (searchFragment != null) {
            childFragmentManager.commit {
                remove(requireNotNull(searchFragment))
            }
            ViewUtils.hideSoftKeyboard(requireContext(), binding.root)
        }
    }

    private fun openSearch() {
        val searchFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_SEARCH)
        // Guards against stacking a second search fragment when the placeholder is tapped
        // repeatedly.
        if (searchFragment != null) {
            return
        }

        childFragmentManager.commit {
            add(
                R.id.search_container,
                TourFavoritesSearchFragment.newInstance(),
                TAG_FRAGMENT_SEARCH
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Настраиваем RecyclerView
        adapter = ListDelegationAdapter(
            tourFavoritesAdapterDelegate(imageLoader, ::onItemClick),
            tourFavoritesTitleAdapterDelegate(),
        )
        // The span count is fixed when the view is created; a rotation builds a new view and picks
        // the other value.
        val spanCount = if (AndroidUtils.isLandscape(requireContext())) COLUMN_COUNT_LANDSCAPE else COLUMN_COUNT_PORTRAIT
        layoutManager = object : GridLayoutManager(requireContext(), spanCount) {

            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                // Lays out extra content equal to 75% of the list height beyond the visible area;
                // for a 1000 px list that is 750 px, so views below the fold already exist for
                // animations and scroll targets.
                val heightWithGradient = (recyclerView.height * 0.75F).toInt()
                return heightWithGradient
            }
        }.apply {
            spanSizeLookup = SpanSizeLookup(spanCount)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        recyclerView.itemAnimator = object : DefaultItemAnimator() {

            override fun endAnimation(item: RecyclerView.ViewHolder) {
                super.endAnimation(item)
                // After an item's animation is ended, its view animator is given the shared
                // accelerate-decelerate interpolator.
                item.itemView.animate().setInterpolator(interpolator)
            }

            override fun runPendingAnimations() {
                super.runPendingAnimations()
                // Runs the pending focus scroll right after queued add and move animations start,
                // so the scroll and item changes play together.
                scrollToCurrentPosition()
            }
        }.apply {
            addDuration = ADD_DURATION
            moveDuration = MOVE_DURATION
        }

        // Настраиваем поисковую строку-заглушку
        searchLayout.backButton.setImageResource(R.drawable.ic_sidebar_search)
        searchLayout.clearButton.isVisible = false
        // The placeholder's children take no input, so taps reach searchLayoutContainer and open
        // the real search.
        for (view in searchLayout.root.children) {
            view.isClickable = false
            view.isFocusable = false
            view.isEnabled   = false
        }
        searchLayoutContainer.setOnClickListener { openSearch() }

        // Настраиваем кнопки
        buttonSave.setOnClickListener {
            // Both buttons stop taking taps so a second press cannot send another action; this
            // fragment gives clickability back only to skip, in renderSelectedCount, when skip is
            // shown again.
            buttonSave.isClickable = false
            buttonSkip.isClickable = false
            viewModel.onSaveClick()
        }
        buttonSkip.setOnClickListener {
            buttonSave.isClickable = false
            buttonSkip.isClickable = false
            viewModel.onSkipClick()
        }

        // The layout animation plays only on a fresh creation; a restored view shows its list
        // without it.
        when (savedInstanceState) {
            null -> {
                recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context, R.anim.layout_animation_tour_favorites
                )
                recyclerView.setLayoutAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationEnd(animation: Animation) = Unit

                    override fun onAnimationRepeat(animation: Animation) = Unit

                    override fun onAnimationStart(animation: Animation) {
                        // If items are already laid out, the first item's layout animation is
                        // replaced by a 300 ms enter animation; if the list is still empty, the
                        // animation is rescheduled for the next layout.
                        if (recyclerView.childCount > 0) {
                            recyclerView.layoutManager?.findViewByPosition(0)?.also {
                                it.clearAnimation()
                                AnimUtils.viewEnter(it).setDuration(300L)
                            }
                        } else {
                            recyclerView.scheduleLayoutAnimation()
                        }
                    }
                })

                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (adapter.items.isNullOrEmpty() && itemCount > 0) {
                            recyclerView.scheduleLayoutAnimation()
                        }
                    }
                })
            }
            else -> {
                recyclerView.layoutAnimation = null
            }
        }

        // A restored view collects items at once even if waiting was requested; otherwise waiting
        // leaves collection to onCreateAnimation.
        if (savedInstanceState != null || !waitForEnterAnimation) {
            observeItems()
        }
        // All collectors run in viewLifecycleScope, so they stop when the view is destroyed and
        // start afresh with the next view.
        viewModel.selectedCount.onEach(::renderSelectedCount).launchIn(viewLifecycleScope)
        viewModel.closeSearchEvent.onEach { closeSearch() }.launchIn(viewLifecycleScope)
        // Only records the target; the actual scroll is done later by the item animator or by
        // scrollAfterDelayIfNotScrolled.
        viewModel.focusChanges.onEach     { scrollPosition = it }.launchIn(viewLifecycleScope)
        viewModel.nextScreenEvent.onEach  { moveForward() }.launchIn(viewLifecycleScope)
        viewModel.toast.onEach { ToastUtils.show(requireContext(), it) }.launchIn(viewLifecycleScope)
        viewModel.contentVisibility.onEach(contentVisibilityCollector(this@TourFavoritesFragment.binding)).launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(viewModel.appLink)
    }

    private fun observeItems() {
        // Each emission replaces the whole list and reports it as inserted from position 0, which
        // drives the item animator and the layout animation.
        viewModel.items.onEach {
            adapter.items = it
            adapter.notifyItemRangeInserted(0, it.size)
        }.launchIn(viewLifecycleScope)
        // Incremental changes are applied separately; only inserts schedule the delayed focus
        // scroll.
        viewModel.listEvents.onEach {
            adapter.notifyListEvent(it)
            if (it is ListEvent.Insert) {
                scrollAfterDelayIfNotScrolled()
            }
        }.launchIn(viewLifecycleScope)
    }

    private fun renderSelectedCount(count: Int) = with(binding) {
        // Save is enabled from one selected item upward, and zero disables it.
        val active = count >= 1
        buttonSave.isEnabled = active
        // Skip is toggled only when its visibility disagrees with the count: going from 0 to 1,
        // skip is visible and active is true, so it fades out; going from 1 to 2 it is already
        // hidden and nothing animates.
        if (buttonSkip.isVisible == active) {
            val transition = AutoTransition().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTarget(buttonsContainer)
                addTarget(tourProgressBar)
                addTarget(buttonSkip)
            }
            TransitionManager.beginDelayedTransition(root, transition)
            buttonSkip.isVisible = !active
            buttonSkip.isClickable = active.not()
        }
        // The progress bar shows the raw selected count.
        tourProgressBar.progress = count
    }

    internal fun onItemClick(item: TourFavoriteItem) {
        viewModel.onItemClick(item)
    }

    private fun scrollAfterDelayIfNotScrolled() {
        // Snapshot of the pending target; if focusChanges replace it within 200 ms, or a scroll
        // already consumed it and reset it to -1, the delayed scroll is skipped.
        val scrollPositionNotChanged = scrollPosition
        if (scrollPositionNotChanged >= 0) {
            binding.recyclerView.postDelayed({
                if (scrollPositionNotChanged == scrollPosition) {
                    scrollToCurrentPosition()
                }
            }, 200L)
        }
    }

    private fun scrollToCurrentPosition() {
        if (scrollPosition < 0) {
            return
        }

        // A detached fragment has no context, so it returns early and the position stays pending.
        val context = context ?: return
        val scroller = object : LinearSmoothScroller(context) {

            // Both timings are fixed at 200 ms whatever the distance, so far and near targets take
            // the same time.
            override fun calculateTimeForScrolling(dx: Int): Int {
                return 200
            }

            override fun calculateTimeForDeceleration(dx: Int): Int {
                return 200
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun onTargetFound(
                targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action
            ) {
                val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)

                val rawDy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
                // Adding 8 dp leaves that gap above the target after it snaps to the top: with the
                // item top at 500 px and 8 dp as 24 px, rawDy is -500, dy is -476, and the list
                // scrolls 476 px so the item lands at 24 px.
                val dy = rawDy + 8.dpToPx(requireContext())

                val distanceSquare = dx * dx + dy * dy
                val distance = sqrt(distanceSquare.toDouble()).toInt()
                // The distance is computed but the overridden timing returns 200 for any value, so
                // the duration is always 200 ms.
                val duration = calculateTimeForDeceleration(distance)

                if (duration > 0) {
                    // dx and dy are how far the view must move, so they are negated into the
                    // scroll amount the action expects.
                    action.update(-dx, -dy, duration, interpolator)
                }
            }
        }
        scroller.targetPosition = scrollPosition
        layoutManager.startSmoothScroll(scroller)

        // The position is consumed once the scroll starts, so a later animation pass does not
        // scroll again.
        scrollPosition = -1
    }

    fun showExitAnimation() {
        // Moves only children currently attached to the list; the animations are started but not
        // awaited here.
        binding.recyclerView.children.forEach { view ->
            // title - вверх, всё остальное вниз
            view.animate()
                .translationY(when (view.tag) {
                    "title" -> (-10).dpToPxF(requireContext())
                    else -> 10.dpToPxF(requireContext())
                })
                .setDuration(EXIT_ANIMATION_DURATION)
        }
    }

    override fun inject(injector: Injector) {
        injector.component<TourComponent>().inject(this)
    }

    private inner class SpanSizeLookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // Assumes adapter.items is set before layout asks for spans; title items span the full
            // row and all other items take one column.
            return when (adapter.items!![position]) {
                is TourFavoriteTitleItem -> spanCount
                else                     -> 1
            }
        }
    }
}
