package ru.pelrorex.modules.core.ui.util.discovery

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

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
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryOverlayContent.ArrowDirection
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.getScreenRect

/**
 * Base for one-shot spotlight hints; subclasses supply content, overlay setup and when to show.
 */
internal abstract class DiscoveryHelper(
        private val fragment: Fragment
) {

    private val activity: FragmentActivity = fragment.requireActivity()
    private val activityContent: ViewGroup = activity.findViewById(android.R.id.content)

    private val container by lazy(LazyThreadSafetyMode.NONE) {
        // Для DialogFragment берём окно диалога, иначе окно activity
        val window = if (fragment is DialogFragment) {
            // Requires the dialog to exist, so a DialogFragment helper must be used only while its
            // dialog is created.
            fragment.dialog!!.window!!
        } else {
            activity.window
        }
        window.decorView as ViewGroup
    }

    /**
     * Restored when the spotlight ends; -1 is overwritten in show() before it is ever used.
     */
    private var activityOrientation: Int = -1
    private var dialogIsCancellable: Boolean = true

    private val activityContentRect = Rect()
    private val contentAvailableRect = Rect()
    private val contentMargin = 8.dpToPx(activity)

    private val discoveryContent: DiscoveryOverlayContent by lazy(LazyThreadSafetyMode.NONE) {
        DiscoveryOverlayContent(activity).also { content ->
            setupContent(content)

            // Меряем контент заранее, чтобы знать его высоту
            content.measure(
                View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(container.height, View.MeasureSpec.AT_MOST),
            )
        }
    }

    /**
     * The content bounds are needed for placement, so they are read now if layout is done, or
     * after the first layout pass.
     */
    init {
        if (ViewCompat.isLaidOut(activityContent) && !activityContent.isLayoutRequested) {
            activityContent.getScreenRect(activityContentRect)
            contentAvailableRect.set(activityContentRect)
            // The lowest 100dp of the content area is kept free of hints.
            contentAvailableRect.bottom -= 100.dpToPx(activity)
        } else {
            activityContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on first call so bounds are captured once and not refreshed on later
                    // layouts.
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
        // A target partly outside the usable area gets no hint at all.
        if (!contentAvailableRect.contains(targetRect)) {
            return null
        }
        // Room must exceed the measured content height plus the 8dp margin; TOP means the arrow
        // points up, with content below the target.
        val spaceBelow = contentAvailableRect.bottom - targetRect.bottom > discoveryContent.measuredHeight + contentMargin
        val spaceUp = targetRect.top - contentAvailableRect.top > discoveryContent.measuredHeight + contentMargin
        return when {
            // The preferred direction wins only when it fits; otherwise below is tried before
            // above.
            preferredDirection == ArrowDirection.TOP && spaceBelow -> ArrowDirection.TOP
            preferredDirection == ArrowDirection.BOTTOM && spaceUp -> ArrowDirection.BOTTOM
            spaceBelow -> ArrowDirection.TOP
            spaceUp -> ArrowDirection.BOTTOM
            else -> null
        }
    }

    protected fun show(anchor: PointF, targetRect: Rect, shape: Shape, arrowDirection: ArrowDirection) {
        if (!isNeedToShow()) {
            return
        }

        val screenRect = Rect().also { container.getScreenRect(it) }

        val overlay = DiscoveryOverlayLayout(activity).apply {
            addView(discoveryContent, 0)
            setupOverlay(this)

            // Extra bottom padding covers the gap between the activity content and the window
            // bottom, such as a navigation bar.
            val additionalBottomPadding = (screenRect.bottom - activityContentRect.bottom).coerceAtLeast(0)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + additionalBottomPadding)
        }

        discoveryContent.also {
            it.setArrowDirection(arrowDirection)
            when (arrowDirection) {
                // Padding is relative to the window top, since the overlay fills the container
                // window.
                ArrowDirection.TOP -> it.updatePadding(top = targetRect.bottom - screenRect.top + contentMargin)
                // Places the content so its bottom sits one margin above the target.
                ArrowDirection.BOTTOM -> it.updatePadding(top = targetRect.top - discoveryContent.measuredHeight - screenRect.top - contentMargin)
                else -> {}
            }
        }

        val avatarTarget = Target.Builder()
                .setAnchor(anchor)
                .setShape(shape)
                .setOverlay(overlay)
                .setOnTargetListener(object : OnTargetListener {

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

        // Bound to the activity lifecycle and removed when the spotlight ends.
        activity.onBackPressedDispatcher.addCallback(activity, onBackPressCallback)
        val spotlight = Spotlight.Builder(activity)
                .setTargets(avatarTarget)
                .setContainer(container)
                .setDuration(500)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.discovery_overlay_background))
                .setOnSpotlightListener(object : OnSpotlightListener {
                    @SuppressLint("WrongConstant")
                    override fun onEnded() {
                        // Restores the state saved after show, so the saved values must be
                        // captured before the spotlight can end.
                        if (fragment is DialogFragment) {
                            fragment.isCancelable = dialogIsCancellable
                        }
                        activity.requestedOrientation = activityOrientation
                        this@DiscoveryHelper.onEnded()
                        onBackPressCallback.remove()
                    }
                })
                .build()

        overlay.setOnButtonClick { spotlight.finish() }
        spotlight.show(0)
        onStarted()
        // Orientation is locked so a rotation cannot move the target under the highlight.
        activityOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        if (fragment is DialogFragment) {
            dialogIsCancellable = fragment.isCancelable
            // The dialog cannot be dismissed while the hint is on screen.
            fragment.isCancelable = false
        }
    }

    protected open fun onStarted() {
    }

    protected abstract fun setupOverlay(overlay: DiscoveryOverlayLayout)
    protected abstract fun setupContent(content: DiscoveryOverlayContent)
    protected abstract fun isNeedToShow(): Boolean
    protected abstract fun onEnded()
}
