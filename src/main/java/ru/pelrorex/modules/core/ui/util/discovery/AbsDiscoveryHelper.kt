/*
 * Shows a spotlight hint over one target with the Spotlight library and places a
 * DiscoveryContentLayout above or below that target. A subclass uses getArrowDirection to choose a
 * side and passes TargetData through getTargetData. launch then calls show, which builds the
 * overlay and locks the screen orientation. show also disables the back button and makes a
 * DialogFragment non-cancellable until Spotlight's onEnded restores them. The space the content
 * may use comes from the activity content view's screen bounds, read at construction or at its
 * first layout.
 */
package ru.pelrorex.modules.core.ui.util.discovery

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.shape.Shape

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout.ArrowDirection
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.getScreenRect

/**
 * Base for one-shot spotlight hints; subclasses supply the target, content, overlay setup and
 * when to show. Bound to a fragment (its dialog's window for a DialogFragment) or an activity.
 */
abstract class AbsDiscoveryHelper private constructor(
        private val fragment: Fragment?,
        private val activity: FragmentActivity
) {

    /**
     * requireActivity throws if the fragment is not attached yet.
     */
    constructor(fragment: Fragment) : this(fragment, fragment.requireActivity())

    constructor(activity: FragmentActivity) : this(null, activity)

    /**
     * What the hint points at: the spot the highlight is centred on, the target's bounds in screen
     * coordinates, the highlight's shape and the side of the content the arrow is on.
     */
    data class TargetData(
            val targetRotationCenter: PointF,
            val targetRect: Rect,
            val targetShape: Shape,
            val arrowDirection: ArrowDirection
    )
    private val activityContent: ViewGroup = activity.findViewById(android.R.id.content)

    private val container by lazy(LazyThreadSafetyMode.NONE) {
        // Для DialogFragment берём окно диалога, иначе окно activity
        val window = if (fragment is DialogFragment) {
            // The dialog must already exist when container is first read, otherwise the !! throws.
            fragment.dialog!!.window!!
        } else {
            activity.window
        }
        window.decorView as ViewGroup
    }

    /**
     * Holds -1 until show saves the current requested orientation, which onEnded restores.
     */
    private var activityOrientation: Int = -1
    private var dialogIsCancellable: Boolean = true

    private val activityContentRect = Rect()
    /**
     * Activity content bounds with 100 dp cut from the bottom. The rect stays empty until the
     * first layout, so getArrowDirection returns null until then.
     */
    private val contentAvailableRect = Rect()
    /**
     * Gap between the target and the content bubble.
     */
    private val contentMargin = 8.dpToPx(activity)

    /**
     * Measured once, at the container's exact width and at most its height. The measuredHeight
     * feeds getArrowDirection and the BOTTOM padding in show. Reading this lazy value also reads
     * container and calls setupContentLayout.
     */
    private val discoveryContent: DiscoveryContentLayout by lazy(LazyThreadSafetyMode.NONE) {
        DiscoveryContentLayout(activity).also { content ->
            setupContentLayout(content)

            // Меряем контент заранее, чтобы знать его высоту
            content.measure(
                View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(container.height, View.MeasureSpec.AT_MOST),
            )
        }
    }

    init {
        // If the view is already laid out, its bounds are read now; otherwise they are read at its
        // next layout.
        if (ViewCompat.isLaidOut(activityContent) && !activityContent.isLayoutRequested) {
            activityContent.getScreenRect(activityContentRect)
            contentAvailableRect.set(activityContentRect)
            contentAvailableRect.bottom -= 100.dpToPx(activity)
        } else {
            activityContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // A one-shot listener, so the bounds are captured only at the first layout.
                    v.removeOnLayoutChangeListener(this)
                    activityContent.getScreenRect(activityContentRect)
                    contentAvailableRect.set(activityContentRect)
                    contentAvailableRect.bottom -= 100.dpToPx(activity)
                }
            })
        }
    }

    /**
     * Если контент влезет в экран, возвращается лучшая ориентация стрелки. Иначе null.
     */
    protected fun getArrowDirection(targetRect: Rect, preferredDirection: ArrowDirection? = null): ArrowDirection? {
        // The whole target must lie inside the usable area.
        if (!contentAvailableRect.contains(targetRect)) {
            return null
        }
        // Example: usable bottom 2000, target bottom 1500, content height 300 and margin 24 give
        // 500 > 324, so there is space below.
        val spaceBelow = contentAvailableRect.bottom - targetRect.bottom > discoveryContent.measuredHeight + contentMargin
        val spaceUp = targetRect.top - contentAvailableRect.top > discoveryContent.measuredHeight + contentMargin
        return when {
            // TOP means the content sits below the target with the arrow pointing up. The
            // preferred side wins only if it fits; otherwise below is tried before above.
            preferredDirection == ArrowDirection.TOP && spaceBelow -> ArrowDirection.TOP
            preferredDirection == ArrowDirection.BOTTOM && spaceUp -> ArrowDirection.BOTTOM
            spaceBelow -> ArrowDirection.TOP
            spaceUp -> ArrowDirection.BOTTOM
            else -> null
        }
    }

    /**
     * Shows the hint once the subclass hands its target; nothing happens when it is not needed.
     */
    open fun launch(onBeforeShown: (() -> Unit)?, onShown: (() -> Unit)?) {
        if (!isNeedToShow()) {
            return
        }
        getTargetData { target ->
            onBeforeShown?.invoke()
            show(target.targetRotationCenter, target.targetRect, target.targetShape, target.arrowDirection)
            onShown?.invoke()
        }
    }

    private fun show(anchor: PointF, targetRect: Rect, shape: Shape, arrowDirection: ArrowDirection) {
        // Checked again because getTargetData may call back later, after the state has changed.
        if (!isNeedToShow()) {
            return
        }

        // The paddings below are measured from the container's top edge.
        val screenRect = Rect().also { container.getScreenRect(it) }

        val overlay = DiscoveryOverlayLayout(activity).apply {
            // Added at index 0, so the content lies under the overlay's other children.
            addView(discoveryContent, 0)
            setupOverlayLayout(this)

            // Covers the part of the window below the activity content, clamped at 0. Example:
            // screen bottom 2400 and content bottom 2280 give 120 px.
            val additionalBottomPadding = (screenRect.bottom - activityContentRect.bottom).coerceAtLeast(0)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + additionalBottomPadding)
        }

        discoveryContent.also {
            it.setArrowDirection(arrowDirection)
            when (arrowDirection) {
                // Example: target bottom 800, container top 0 and margin 24 put the content's top
                // at 824.
                ArrowDirection.TOP -> it.updatePadding(top = targetRect.bottom - screenRect.top + contentMargin)
                // The content ends contentMargin above the target, which relies on the
                // measuredHeight taken earlier.
                ArrowDirection.BOTTOM -> it.updatePadding(top = targetRect.top - discoveryContent.measuredHeight - screenRect.top - contentMargin)
                else -> {}
            }
        }

        val avatarTarget = Target.Builder()
                .setAnchor(anchor)
                .setShape(shape)
                .setOverlay(overlay)
                .setOnTargetListener(object : OnTargetListener {

                    // Fades the overlay in over 500 ms.
                    override fun onStarted() {
                        overlay.alpha = 0f
                        overlay.animate().setDuration(500).alpha(1f)
                    }

                    override fun onEnded() {
                    }
                })
                .build()

        // Пока показана подсказка, системная кнопка «назад» ничего не делает
        val onBackPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }

        // Tied to the activity's lifecycle and removed in onEnded.
        activity.onBackPressedDispatcher.addCallback(activity, onBackPressCallback)
        val spotlight = Spotlight.Builder(activity)
                .setTargets(avatarTarget)
                .setContainer(container)
                .setDuration(500)
                .setBackgroundColor(backgroundColor())
                .setOnSpotlightListener(object : OnSpotlightListener {
                    @SuppressLint("WrongConstant")
                    override fun onEnded() {
                        // Restores what show changed, then notifies the subclass, then enables the
                        // back button again.
                        if (fragment is DialogFragment) {
                            fragment.isCancelable = dialogIsCancellable
                        }
                        activity.requestedOrientation = activityOrientation
                        this@AbsDiscoveryHelper.onEnded()
                        onBackPressCallback.remove()
                    }
                })
                .build()

        // Finishing triggers the onEnded listener above.
        overlay.setOnButtonClick { spotlight.finish() }
        // Starts at the first and only target.
        spotlight.show(0)
        onStarted()
        // The orientation is saved only after the spotlight starts, then locked until onEnded.
        activityOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        if (fragment is DialogFragment) {
            // The dialog's own cancelable setting is kept so onEnded can put it back.
            dialogIsCancellable = fragment.isCancelable
            fragment.isCancelable = false
        }
    }

    protected open fun onStarted() {
    }

    /**
     * Subclasses may override the dimming colour.
     */
    protected open fun backgroundColor(): Int = ContextCompat.getColor(activity, R.color.discovery_overlay_background)

    /**
     * Hands the target to [onTargetReady] once it can be pointed at; never calling it shows
     * nothing.
     */
    protected abstract fun getTargetData(onTargetReady: (TargetData) -> Unit)
    protected abstract fun setupOverlayLayout(overlay: DiscoveryOverlayLayout)
    protected abstract fun setupContentLayout(layout: DiscoveryContentLayout)
    /**
     * Called in both launch and show, so it may return different answers between the two calls.
     */
    protected abstract fun isNeedToShow(): Boolean
    /**
     * Runs when the spotlight finishes, after the orientation and dialog state are restored.
     */
    protected abstract fun onEnded()

    companion object {
        /**
         * Whether a hint is on screen in the activity's window: its overlay stands in the window.
         */
        fun isDiscoveryShowing(activity: FragmentActivity): Boolean =
                hasOverlay(activity.window.decorView as ViewGroup)

        // Searches the whole view tree depth first and stops at the first overlay found.
        private fun hasOverlay(group: ViewGroup): Boolean = group.children.any {
            it is DiscoveryOverlayLayout || (it is ViewGroup && hasOverlay(it))
        }
    }
}
