package ru.pelrorex.modules.core.util.extensions

import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.view.View

/**
 * Turns the system's automatic dark colouring of this view on or off (Android 10+).
 */
fun View.setCompatForceDarkAllowed(allowed: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isForceDarkAllowed = allowed
    }
}

/**
 * Sets [rect] to the view's bounds in screen coordinates.
 */
fun View.getScreenRect(rect: Rect) {
    val location = IntArray(2)
    getLocationOnScreen(location)
    rect.set(location[0], location[1], location[0] + width, location[1] + height)
}

/**
 * Sets [rect] to the view's bounds in its window's coordinates.
 */
fun View.getWindowRect(rect: Rect) {
    val location = IntArray(2)
    getLocationInWindow(location)
    rect.set(location[0], location[1], location[0] + width, location[1] + height)
}

/**
 * The view's centre in its window's coordinates.
 */
@JvmName("centerPointInWindow")
fun View.getCenterPointInWindow(): PointF {
    val location = IntArray(2)
    getLocationInWindow(location)
    return PointF(location[0] + width / 2f, location[1] + height / 2f)
}

val View.centerPointInWindow: PointF
    get() = getCenterPointInWindow()

/**
 * Sets the visibility with a short fade: in when it becomes VISIBLE, out before it is hidden.
 */
fun View.animateVisibility(visibility: Int) {
    animate().cancel()
    if (visibility == View.VISIBLE) {
        if (this.visibility != View.VISIBLE) {
            alpha = 0f
            this.visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(ANIMATE_VISIBILITY_DURATION).start()
    } else if (this.visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(ANIMATE_VISIBILITY_DURATION)
            .withEndAction { this.visibility = visibility }
            .start()
    } else {
        this.visibility = visibility
    }
}

private const val ANIMATE_VISIBILITY_DURATION = 200L
