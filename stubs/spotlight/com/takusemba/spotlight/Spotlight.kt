// Replacement for Spotlight (com.takusemba.spotlight, not served), written from the app's
// discovery helpers: a view laid over a container that darkens it with a background colour and
// cuts the current target's shape out of it (anchored in window coordinates), with the target's
// overlay view on top. show(index) fades it in and opens that target; finish() fades it out,
// removes it and ends the target and the spotlight.
package com.takusemba.spotlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Spotlight private constructor(
    private val spotlightView: SpotlightView,
    private val targets: List<Target>,
    private val duration: Long,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?,
) {

    private var currentIndex = NO_POSITION

    /** Adds the spotlight to its container and shows the target at [index]. */
    fun show(index: Int = 0) {
        if (spotlightView.parent != null) return
        container.addView(spotlightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listener?.onStarted()
        spotlightView.alpha = 0f
        spotlightView.animate().alpha(1f).setDuration(duration).setListener(null)
        showTarget(index)
    }

    /** Hides the current target and removes the spotlight. */
    fun finish() {
        if (spotlightView.parent == null) return
        val target = targets.getOrNull(currentIndex)
        currentIndex = NO_POSITION
        spotlightView.animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                spotlightView.clear()
                container.removeView(spotlightView)
                target?.listener?.onEnded()
                listener?.onEnded()
            }
        })
    }

    private fun showTarget(index: Int) {
        val target = targets.getOrNull(index) ?: return
        currentIndex = index
        spotlightView.show(target)
        target.listener?.onStarted()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var duration = 1000L
        private var backgroundColor = DEFAULT_OVERLAY_COLOR
        private var container: ViewGroup? = null
        private var listener: OnSpotlightListener? = null

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = targets.toList() }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setBackgroundColor(backgroundColor: Int): Builder = apply { this.backgroundColor = backgroundColor }

        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            val parent = container ?: activity.window.decorView as ViewGroup
            return Spotlight(SpotlightView(activity, backgroundColor), targets, duration, parent, listener)
        }
    }

    internal class SpotlightView(context: Context, private val backgroundColor: Int) : FrameLayout(context) {

        private val backgroundPaint = Paint().apply { color = backgroundColor }
        private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val location = IntArray(2)
        private val point = PointF()
        private var target: Target? = null
        private var value = 0f
        private var animator: ValueAnimator? = null

        init {
            setWillNotDraw(false)
            // The shape is cleared out of the background, which needs a layer of its own.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Touches do not reach the views under the spotlight.
            isClickable = true
        }

        fun show(target: Target) {
            clear()
            this.target = target
            target.overlay?.let { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = target.shape.duration
                interpolator = target.shape.interpolator
                addUpdateListener {
                    value = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }

        fun clear() {
            animator?.cancel()
            animator = null
            target = null
            removeAllViews()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
            val current = target ?: return
            // The anchor is in window coordinates; this view may not start at the window's corner.
            getLocationInWindow(location)
            point.set(current.anchor.x - location[0], current.anchor.y - location[1])
            current.shape.draw(canvas, point, value, shapePaint)
        }
    }

    private companion object {
        const val NO_POSITION = -1
        val DEFAULT_OVERLAY_COLOR = Color.argb(0xCC, 0, 0, 0)
    }
}
