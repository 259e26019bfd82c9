/*
 * Inspects each touch event the activity passes to onDispatchTouchEvent. On a rightward swipe that
 * has not turned into a scroll, it cancels the gesture in progress and dispatches a new
 * ACTION_DOWN at x = 0 with the current y. Gesture state (start point, event count and the
 * scrolling flag) is reset on ACTION_DOWN and kept until the next one. The view tree's scroll
 * listener can also set the scrolling flag. The method returns true only on the move that
 * triggered the synthetic events.
 */
package ru.pelrorex.modules.core.ui.util

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import com.mikepenz.materialdrawer.Drawer

/**
 * Позволяет заставить NavigationDrawer выезжать поверх других элементов при открытии
 * жестом свайпа с левого края.
 */
class NavigationDrawerSlideHelper(private val activity: AppCompatActivity, private val drawer: Drawer) {
    private var touchSlop: Int
    private var startX: Float = 0.toFloat()
    private var startY: Float = 0.toFloat()
    private var contentIsScrolling = false
    private var drawerOpeningStarted = false
    private var openBySwipeAllowed = false

    private var sendingFakeEvents = false
    private var touchEventCount: Int = 0

    init {
        // The threshold is four times the system touch slop, so a swipe must travel much farther
        // than an ordinary scroll before it counts.
        this.touchSlop = ViewConfiguration.get(this.activity).scaledTouchSlop * 4

        val observer = this.activity.findViewById<View>(android.R.id.content)!!.viewTreeObserver
        if (observer.isAlive) {
            // Any scroll change in the content view marks the current gesture as scrolling. That
            // blocks drawer opening until the next ACTION_DOWN clears the flag.
            observer.addOnScrollChangedListener { this.contentIsScrolling = true }
        }
    }

    fun setAllowOpenDrawerBySwipe(openBySwipeAllowed: Boolean) {
        this.openBySwipeAllowed = openBySwipeAllowed
    }

    fun onDispatchTouchEvent(ev: MotionEvent): Boolean {
        // If the activity routes its dispatch back here, this flag lets the synthetic cancel and
        // down events pass through without being treated as a new gesture.
        if (this.sendingFakeEvents) {
            return false
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            //initialization
            startX = ev.x
            startY = ev.y
            touchEventCount = 0
            contentIsScrolling = false
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            //reset on finish
            drawerOpeningStarted = false
        }

        touchEventCount++

        if (ev.action == MotionEvent.ACTION_MOVE) {
            //calculating horisontal and vertical deltas
            val dx = ev.x - startX
            val dy = ev.y - startY
            // Vertical travel beyond the slop, or any leftward travel, blocks opening for the rest
            // of the gesture. For example, with a threshold of 32, dy 40 or dx -1 blocks it, while
            // dx 50 with dy 10 does not.
            if (Math.abs(dy) > touchSlop || dx < 0) contentIsScrolling = true

            //start way to open Drawer
            if (!drawerOpeningStarted && !drawer.isDrawerOpen && !contentIsScrolling && touchEventCount > 3
                    && dx > touchSlop) {
                // This is reached only after more than three events, with dx past the threshold
                // and no scrolling. When swipe opening is disabled, the event is left to normal
                // handling.
                if (!openBySwipeAllowed) {
                    return false
                }

                drawerOpeningStarted = true
                sendingFakeEvents = true

                // The cancel ends the gesture the content was tracking. The new down uses the
                // current time as its downTime and starts at the left edge.
                val time = SystemClock.uptimeMillis()
                var event = MotionEvent.obtain(ev.downTime, SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, ev.x, ev.y, 0)
                activity.dispatchTouchEvent(event)

                event = MotionEvent.obtain(time, 1 + time, MotionEvent.ACTION_DOWN, 0f, ev.y, 0)
                activity.dispatchTouchEvent(event)

                // The flag is cleared straight after both dispatches so later real events are
                // handled again. drawerOpeningStarted stays set until ACTION_UP, so this runs at
                // most once per gesture.
                sendingFakeEvents = false
                return true
            }
        }

        return false
    }
}
