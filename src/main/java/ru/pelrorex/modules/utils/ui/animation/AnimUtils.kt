/*
 * Stateless helpers that run common view animations: slide, fade, scale, pulse, expand and
 * collapse, blink, colour change, shake, a fake-drag preview for ViewPager and scroll-driven
 * elevation. Most methods start an animation on the view's own ViewPropertyAnimator or a new
 * ObjectAnimator or ValueAnimator. The expand paths first measure the content height through
 * measureViewHeight, then hand the heights to ExpandAnimation. Chained effects (fadeOutFadeIn,
 * minimizeMaximize, blink) run the caller's action or the next step from withEndAction, so each
 * step begins only after the previous one finishes.
 */
package ru.pelrorex.modules.utils.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ru.pelrorex.modules.utils.ResourcesUtils
import ru.pelrorex.modules.utils.ui.ViewUtils
import timber.log.Timber

object AnimUtils {

    @JvmStatic
    fun slideInSlideOut(v: View) {
        // The toggle checks for exactly zero: a view at rest slides out, and any other offset,
        // including one left by an interrupted slide, slides back in.
        if (v.translationY == 0F) {
            slideOut(v)
        } else {
            slideIn(v)
        }
    }

    fun slideIn(v: View) {
        v.animate()
                .translationY(0F)
                .setInterpolator(DecelerateInterpolator())
                .start()
    }

    fun slideOut(v: View) {
        // Shifts the view up by its bottom coordinate, which moves a view whose top sits at the
        // parent's top fully above it; for example, bottom 120 gives translationY -120.
        v.animate()
                .translationY((-v.bottom).toFloat())
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    fun fadeOutFadeIn(v: View, action: () -> Unit) {
        v.animate()
                .alpha(0F)
                .withEndAction {
                    // The action runs while the view is fully transparent, so a content swap is
                    // not seen; the fade back in starts only after the action returns.
                    action.invoke()
                    v.animate().alpha(1F)
                }

    }

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View?, duration: Long = 150, adapter: AnimatorListenerAdapter? = null) {
        if (view == null) {
            return
        }
        // A null listener is still passed, so setListener clears any listener left on this view's
        // shared animator by an earlier call.
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(AccelerateInterpolator())
                .setListener(adapter)
                .start()
    }

    @JvmStatic
    @JvmOverloads
    fun fadeOut(v: View, duration: Long = 150, listener: Animator.AnimatorListener? = null) {
        v.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(listener)
                .setInterpolator(DecelerateInterpolator())
                .start()
    }

    // Calls the view's own onMeasure reflectively; returns -1 if that is not possible
    @JvmStatic
    fun measureViewHeight(view: View): Int {
        try {
            // Looked up on View, where it is always declared; invoke still runs the view's override.
            val method = View::class.java.getDeclaredMethod("onMeasure", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            method.isAccessible = true
            // Width is capped at the current width and height is UNSPECIFIED, so the view reports
            // the full height its content wants; this overwrites measuredHeight until the next
            // layout pass.
            method.invoke(view,
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            return view.measuredHeight
        } catch (e: Exception) {
            // -1 can never exceed a real maxHeight, so expand(view, maxHeight, ...) treats a
            // failed measurement as nothing to expand.
            return -1
        }

    }

    @JvmStatic
    fun collapse(view: View, endHeight: Int, listener: Animation.AnimationListener? = null) {
        // Starts from the current laid-out height; nothing stops endHeight from being larger, in
        // which case the view grows.
        val currentHeight = view.height

        val animation: ExpandAnimation = ExpandAnimation(view, currentHeight, endHeight)
                .withInterpolator(AccelerateDecelerateInterpolator())
                .withListener(listener)
        view.startAnimation(animation)
        view.requestLayout()
    }

    fun expand(view: View, startHeight: Int, endHeight: Int, extendAnimation: ((ExpandAnimation) -> Unit)? = null) {
        val animation = ExpandAnimation(view, startHeight, endHeight)
                .withInterpolator(AccelerateDecelerateInterpolator())

        // The hook runs before the animation starts, so a listener or duration set here takes
        // effect from the first frame.
        extendAnimation?.invoke(animation)

        // Pins the height to the start value first, so the first frame does not jump from the
        // previous height.
        view.layoutParams.height = startHeight
        view.startAnimation(animation)
        view.requestLayout()
    }

    @JvmStatic
    fun expand(view: View, maxHeight: Int, extendAnimation: ((ExpandAnimation) -> Unit)?) {
        val measuredHeight = measureViewHeight(view)
        // Skips when the content already fits or when measuring failed; for example, measured 300
        // and maxHeight 200 animates from 200 to 300.
        if (measuredHeight <= maxHeight) {
            return
        }

        view.layoutParams.height = maxHeight

        val animation = ExpandAnimation(view, maxHeight, measuredHeight)
                .withInterpolator(AccelerateDecelerateInterpolator())

        extendAnimation?.invoke(animation)

        view.startAnimation(animation)
        view.requestLayout()
    }

    @JvmStatic
    fun pulse(view: View?, scaleSize: Float, duration: Int) {
        val animatorSet = AnimatorSet()
        // The keyframes return to 1, so the view ends at its original size; for example, scaleSize
        // 1.2 grows it by 20% and back.
        val scaleXPulse = ObjectAnimator.ofFloat(view, "scaleX", 1F, scaleSize, 1F)
        val scaleYPulse = ObjectAnimator.ofFloat(view, "scaleY", 1F, scaleSize, 1F)
        animatorSet.play(scaleXPulse).with(scaleYPulse)
        animatorSet.interpolator = DecelerateInterpolator(2F)
        animatorSet.duration = duration.toLong()
        animatorSet.start()
    }

    fun minimizeMaximize(view: View, action: () -> Unit) {
        minimizeAnimation(view)
                .withEndAction {
                    // The action runs while the view is scaled to zero and invisible, then the
                    // view scales back to full size.
                    action.invoke()
                    maximizeAnimation(view).start()
                }
                .start()
    }

    fun minimizeAnimation(view: View): ViewPropertyAnimator = view.animate()
            .scaleY(0F)
            .scaleX(0F)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())

    fun maximizeAnimation(view: View): ViewPropertyAnimator = view.animate()
            .scaleY(1F)
            .scaleX(1F)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())

    fun viewEnter(view: View, translationX: Float = 0F, translationY: Float = 0F, alpha: Float = 0F): ViewPropertyAnimator {
        // Places the view at the given offset and alpha, then returns an animator that moves it
        // back to rest; the caller can still set the duration or listener on it.
        view.translationX = translationX
        view.translationY = translationY
        view.alpha = alpha
        return view.animate().translationX(0F).translationY(0F).alpha(1F)
    }

    @JvmStatic
    fun animateViewPagerSwipePreview(pager: ViewPager, offset: Int, duration: Long, startDelay: Long): Animator {
        val startsWith = 0F
        val endsWith = 1F
        // Holds the pixels already dragged, so each frame sends only the change since the previous
        // frame.
        var currentOffset = 0

        val animator = ValueAnimator.ofFloat(startsWith, endsWith)
        animator.apply {
            setDuration(duration)
            setStartDelay(startDelay)
            // REVERSE with one repeat plays 0 to 1 and then 1 to 0, so the pager peeks out by
            // offset and returns.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // Example: offset 200 at value 0.5 gives 100; with 60 already dragged, fakeDragBy
                // gets -40. The negative sign makes a positive offset scroll toward the next page.
                val newDragPosition = (offset * it.animatedValue as Float).toInt()
                // The fake drag begins on the first frame; if it cannot begin, for example while
                // the user is touching the pager, the preview cancels.
                if (pager.isFakeDragging || pager.beginFakeDrag()) {
                    try {
                        val dragOffset = -currentOffset + newDragPosition
                        pager.fakeDragBy(-dragOffset.toFloat())
                        currentOffset = newDragPosition
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                } else {
                    cancel()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // endFakeDrag is called only if a drag was actually begun; cancel also reaches
                    // this callback.
                    if (pager.isFakeDragging) {
                        try {
                            pager.endFakeDrag()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            })
            start()
        }
        return animator
    }

    fun elevateViewOnScroll(list: RecyclerView, view: View, elevationPixels: Float = ViewUtils.dpToPx(view.context, 8).toFloat()) {
        // Shared by every scroll callback, so the elevation animates only when the state changes,
        // not on each scrolled pixel.
        var didElevate = false
        // Raises the view while the list is scrolled away from its top
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // True when the list can still scroll up, meaning it is away from its top; the
                // state is first checked on the first scroll event.
                val shouldElevate = list.canScrollVertically(-1)
                if (shouldElevate != didElevate) {
                    didElevate = shouldElevate
                    view.animate().translationZ(if (shouldElevate) elevationPixels else 0F).start()
                }
            }
        })
    }

    fun blinkTextView(
            textView: TextView,
            newText: CharSequence = textView.text,
            duration: Long = 1000L,
            blinkCount: Int = 3,
            initialDelay: Long = 0L,
            betweenBlinksDelay: Long = 0L,
            alpha: Float = 1F,
            accelerate: Interpolator? = null,
            decelerate: Interpolator? = null
    ) {
        // The recursion starts at index 0 with initialDelay; later blinks use betweenBlinksDelay
        // as their start delay.
        blink(blinkCount, textView, duration, accelerate, newText, alpha, decelerate, betweenBlinksDelay, 0, initialDelay)
    }

    private fun blink(
            blinkCount: Int,
            view: TextView,
            duration: Long,
            accelerate: Interpolator?,
            text: CharSequence,
            alpha: Float,
            decelerate: Interpolator?,
            betweenBlinksDelay: Long,
            index: Int,
            initialDelay: Long
    ) {

        // Ends the chain after blinkCount blinks; a count of zero or less does nothing.
        if (index >= blinkCount) {
            return
        }

        // Each blink spends half the duration fading out and half fading in; for example, 1000 ms
        // gives 500 ms out and 500 ms in.
        view.animate()
                .alpha(0F)
                .setDuration(duration / 2)
                .setStartDelay(initialDelay)
                .setInterpolator(accelerate)
                .withEndAction {
                    // The new text is set only on the first blink, while the view is fully
                    // transparent.
                    if (index == 0 && view.text != text) {
                        view.text = text
                    }
                    // Fades back to the given alpha rather than to 1, then starts the next blink
                    // from its end action.
                    view.animate()
                            .alpha(alpha)
                            .setDuration(duration / 2)
                            .setInterpolator(decelerate)
                            .withEndAction { blink(blinkCount, view, duration, accelerate, text, alpha, decelerate, betweenBlinksDelay, index + 1, betweenBlinksDelay) }
                }

    }

    /**
     * Moves the view's colour (an ImageView's colour filter, a TextView's text colour) from
     * fromColor to toColor.
     */
    fun changeColor(view: View, fromColor: Int, toColor: Int) {
        // ofArgb blends each colour channel separately, and the animator uses its default
        // duration.
        val animator = ValueAnimator.ofArgb(fromColor, toColor)
        animator.addUpdateListener {
            val color = it.animatedValue as Int
            // Views of other types ignore the updates, although the animator still runs.
            when (view) {
                is ImageView -> view.setColorFilter(color)
                is TextView -> view.setTextColor(color)
            }
        }
        animator.start()
    }

    fun shake(views: Array<View>, translation: Float = 5F, cycles: Int = 2) {
        // check throws IllegalStateException for an empty array, because the first view supplies
        // the context used for dp conversion.
        check(views.isNotEmpty())
        val translationFloat = ResourcesUtils.dpToPx(views[0].context, translation).toFloat()
        // Example: cycles 2 gives 6 keyframes, namely 0, t, -t, t, -t, 0, so the shake starts and
        // ends at rest.
        val animatorLength = cycles * 2 + 2

        val animatorValues = FloatArray(animatorLength)
        for (i in 0 until animatorLength) {
            animatorValues[i] = when {
                i == 0 -> 0f
                i == animatorLength - 1 -> 0f
                i % 2 == 1 -> translationFloat
                else -> -translationFloat
            }
        }

        for (view in views) {
            // Each view gets its own animator of cycles × 200 ms (400 ms for 2 cycles), and all of
            // them start together.
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *animatorValues)
                    .setDuration(cycles * 200L)
                    .start()
        }

    }
}

/** Scales the view up to [scale] and back once. */
fun View.pulse(scale: Float, duration: Long) = AnimUtils.pulse(this, scale, duration.toInt())
