/*
 * Connects the live text feed screen to its TextOnlineController. It adds the Sb item decoration
 * and a visible-range scroll listener to the content list, inflates the fresh-note banner, and
 * moves the banner's bottom margin with the app bar offset. While the fragment is at least
 * STARTED, it collects the controller's flows. New notes update the decoration and the range
 * listener, banner visibility runs an animation, and scroll events drive a smooth scroller. Resets
 * clear the decoration, and the active flag toggles the notify view.
 */
package ru.pelrorex.modules.feed.live.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.FragmentContentBinding
import ru.pelrorex.modules.feed.databinding.ViewTextOnlineFreshNoteAvailableBinding
import ru.pelrorex.modules.feed.live.ui.adapter.util.TextOnlineSbItemDecoration
import ru.pelrorex.modules.feed.live.ui.adapter.util.TextOnlineVisibleRangeScrollListener
import ru.pelrorex.modules.feed.ui.adapter.list.FeedContentAdapter
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedContentFragment
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.BiasSmoothScroller

object TextOnlineViewInitializer {

    /**
     * Both casts below throw if fragment.flowFragment is not a ContentFlowFragment or the list's
     * layout manager is not a LinearLayoutManager. The banner is inflated inside this method, so
     * it is meant to run once per view.
     */
    fun setup(fragment: FeedContentFragment,
              binding: FragmentContentBinding,
              adapter: FeedContentAdapter,
              controller: TextOnlineController
              ) {
        val flowFragment = fragment.flowFragment as ContentFlowFragment
        val context = flowFragment.requireContext()
        val sbItemDecoration = TextOnlineSbItemDecoration(
            context,
            binding.list
        )
        binding.list.addItemDecoration(sbItemDecoration)
        adapter.setupTextOnline(controller)
        val textOnlineNewNoteBinding: ViewTextOnlineFreshNoteAvailableBinding =
            ViewTextOnlineFreshNoteAvailableBinding.bind(binding.textOnlineNewNoteMessage.inflate())
        // Starting transparent and GONE means the first show takes the fade-in branch of
        // animateNewNoteView, not the pulse.
        textOnlineNewNoteBinding.root.alpha = 0f
        textOnlineNewNoteBinding.root.visibility = View.GONE
        textOnlineNewNoteBinding.root.setOnClickListener { controller.onFreshNoteClick() }
        textOnlineNewNoteBinding.closeIcon.setOnClickListener { controller.onCloseFreshNoteClick() }
        // Keep the fresh-note banner above the app bar offset and the comments footer
        flowFragment.addAppBarOffsetListener(fragment.viewLifecycle) { offset, heightOffset ->
            val bottomMargin = offset + heightOffset + flowFragment.commentsFooter.height - flowFragment.commentsFooter.translationY.toInt() +
                    context.resources.getDimensionPixelSize(R.dimen.default_margin_ver)
            // The app bar calls this on each of its layouts; setting the params again asks for
            // another layout, so an unchanged margin is left as it is (else it lays out every frame).
            (textOnlineNewNoteBinding.root.layoutParams as ViewGroup.MarginLayoutParams)
                .takeIf { it.bottomMargin != bottomMargin }
                ?.apply {
                    this.bottomMargin = bottomMargin
                }?.also {
                    textOnlineNewNoteBinding.root.layoutParams = it
                }
        }
        // Holds the last requested banner state, not whether the animation has finished; only
        // animateNewNoteView reads or writes it.
        var newNoteBannerIsVisible = false

        // A show while already shown pulses the banner to 1.05 scale and back. Any other call
        // makes the view VISIBLE and animates alpha and translationY: to 1 and 0 to show, to 0 and
        // 200 px down to hide. A hide while already hidden fades out again and ends GONE.
        fun animateNewNoteView(binding: ViewTextOnlineFreshNoteAvailableBinding, visible: Boolean) {
            if (newNoteBannerIsVisible && visible) {
                binding.root
                    .animate()
                    .scaleX(1.05f)
                    .scaleY(1.05f)
                    .withEndAction {
                        binding.root.animate().scaleX(1f).scaleY(1f)
                    }
            } else {
                binding.root.visibility = View.VISIBLE
                binding.root
                    .animate()
                    .alpha(if (visible) 1f else 0f)
                    .translationY(if (visible) 0f else 200f)
                    .withEndAction { onAnimationEnd(visible, binding) }
                    .setInterpolator(OvershootInterpolator())
            }
            newNoteBannerIsVisible = visible
        }

        val visibleRangeListener = TextOnlineVisibleRangeScrollListener(binding.list) { visibleRange, completelyVisibleRange ->
            controller.onVisibleRangeChange(visibleRange, completelyVisibleRange)
        }
        binding.list.addOnScrollListener(visibleRangeListener)
        // Every collector is launched into the repeatOnLifecycle block's scope. All five are
        // cancelled together when the fragment drops below STARTED and are relaunched when it
        // returns.
        fragment.viewLifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                controller.newNotes
                    .onEach {
                        sbItemDecoration.onNewNote(it)
                        // A new note changes the list without any scroll event, so the range
                        // listener is refreshed here as well as on scroll.
                        visibleRangeListener.refresh()
                    }
                    .launchIn(this)
                controller.newNoteAvailable
                    .onEach { visible ->
                        animateNewNoteView(textOnlineNewNoteBinding, visible)
                    }
                    .launchIn(this)
                // One scroller is reused for every event; its targetPosition is overwritten before
                // each startSmoothScroll.
                val scroller = BiasSmoothScroller(context)
                val layoutManager = binding.list.layoutManager as LinearLayoutManager
                controller.scrollToPositionEvents
                    .onEach { event ->
                        scroller.targetPosition = event
                        layoutManager.startSmoothScroll(scroller)
                    }
                    .launchIn(this)
                controller
                    .resetEvents
                    .onEach { sbItemDecoration.clear() }
                    .launchIn(this)
                controller
                    .isActive
                    .onEach { isActive ->
                        binding.notify.isVisible = isActive
                    }
                    .launchIn(this)
            }
        }
    }

    private fun onAnimationEnd(
        visible: Boolean,
        freshNoteBinding: ViewTextOnlineFreshNoteAvailableBinding
    ) {
        // GONE is set only after the fade-out finishes, so the banner stays visible while it
        // animates away. A show leaves the VISIBLE set at the start of the animation.
        if (!visible) {
            freshNoteBinding.root.visibility = View.GONE
        }
    }
}
