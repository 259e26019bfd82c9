/*
 * Converts item positions between a ConcatAdapter's list of child adapters and one child. Every
 * converter walks the list in order, summing the item counts of the adapters before the target.
 * The list must be in the same order the ConcatAdapter shows them. fixViewPagerNestedScrolling
 * separately adds a touch listener that decides, per gesture, whether the RecyclerView's parent
 * may take the scroll.
 */
package ru.pelrorex.modules.core.util.extensions

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import kotlin.math.abs

/**
 * Turns a global position into a position inside adapter. Example with A(3 items), B(5): global 4
 * for B gives 4 − 3 = 1; global 2 for B gives −1, so NO_POSITION.
 */
public fun List<RecyclerView.Adapter<*>>.getRelativePosition(adapter: RecyclerView.Adapter<*>, innerPosition: Int): Int {
    var outerPosition = innerPosition

    for (current in this) {
        // Adapters are matched with ==, which falls back to identity unless equals is overridden.
        if (current == adapter) {
            // A position outside this adapter's items belongs to another adapter.
            if (outerPosition < 0 || current.itemCount <= outerPosition) {
                return NO_POSITION
            }
            return outerPosition
        }

        outerPosition -= current.itemCount
    }

    return NO_POSITION
}

/**
 * Same subtraction as getRelativePosition, but with no range check, so the result can be negative
 * or past the adapter's end. It throws IllegalStateException when adapter is not in the list.
 */
public fun List<RecyclerView.Adapter<*>>.getScrollRelativePosition(adapter: RecyclerView.Adapter<*>, innerPosition: Int): Int {
    var outerPosition = 0

    for (current in this) {
        if (current == adapter) return innerPosition - outerPosition
        outerPosition += current.itemCount
    }

    error(adapter::class.simpleName + " is not found in ConcatAdapter")
}

/**
 * Turns a position inside adapter into a global one. With A(3 items), B(5), position 1 in B gives
 * 1 + 3 = 4. Returns NO_POSITION if adapter is absent.
 */
public fun List<RecyclerView.Adapter<*>>.getGlobalPosition(adapter: RecyclerView.Adapter<*>, innerPosition: Int): Int {
    var outerPosition = innerPosition

    for (current in this) {
        if (current == adapter) return outerPosition
        outerPosition += current.itemCount
    }

    return NO_POSITION
}

public fun RecyclerView.fixViewPagerNestedScrolling(vertical: Boolean = true, includeBoundaries: Boolean = true) {
    val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            private var intercepted: Boolean = false

            // Each new gesture starts undecided and, by default, blocks the parent from
            // intercepting.
            override fun onDown(e: MotionEvent): Boolean {
                intercepted = false
                parent.requestDisallowInterceptTouchEvent(true)
                return super.onDown(e)
            }

            override fun onScroll(event: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val shouldIntercept = if (!intercepted) {
                    if (vertical) {
                        // distanceY is positive when the content would move toward its end,
                        // matching canScrollVertically's direction sign. With includeBoundaries
                        // false, a scroll the list cannot perform at its edge goes to the parent.
                        abs(distanceX) < abs(distanceY) && (includeBoundaries || canScrollVertically(distanceY.toInt()))
                    } else {
                        abs(distanceX) > abs(distanceY) &&
                                (includeBoundaries || canScrollHorizontally(distanceX.toInt()))
                    }
                } else false

                if (shouldIntercept) {
                    intercepted = true
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // A gesture along the other axis is released to the parent, for example a
                    // ViewPager swipe.
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                return super.onScroll(event, e2, distanceX, distanceY)
            }
        }
    )
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            // Returning false leaves touch handling with the RecyclerView. The listener only feeds
            // events to the detector.
            return false
        }
    })
}
