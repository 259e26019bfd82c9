/*
 * Reacts to scroll state changes of a list laid out by a LinearLayoutManager in one of two modes
 * chosen by setApplyAdditionalEventOnDargging. In the default mode it enables the swipe-refresh
 * layout only while position 0 is the first visible item. In the other mode it sends a synthetic
 * ACTION_UP touch into the list when the user starts dragging at its bottom while the first item
 * is off screen.
 */
package ru.pelrorex.modules.core.ui.view.listeners

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class OverscrollOnScrollListener @JvmOverloads constructor(
    var lm: LinearLayoutManager,
    private val swipeRefresh: SwipeRefreshLayout? = null
) : RecyclerView.OnScrollListener() {
    /**
     * False selects the swipe-refresh toggling branch, and true selects the synthetic UP branch.
     */
    private var applyAdditionalEventOnDargging: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val firstVisiblePosition = lm.findFirstVisibleItemPosition()
        if (applyAdditionalEventOnDargging) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING //если скролл был инициирован пользователем
                && !recyclerView.canScrollVertically(1)//если список долистан до самого последнего элемента
                && firstVisiblePosition != 0 //если первый видимый элемент не первый в списке
            ) {
                // The event has fixed coordinates and goes straight to the list's own touch
                // dispatch, so the list receives an UP as if the finger had been lifted.
                recyclerView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        System.currentTimeMillis(),
                        System.currentTimeMillis() + 10,
                        MotionEvent.ACTION_UP,
                        100f, 100f, 0)
                )
            }
        } else {
            // This is copied to a local so that the smart cast from the nullable property works.
            val swipeRefresh = swipeRefresh
            if (swipeRefresh != null) {
                // The toggle runs only on scroll state changes, not on every scroll step. The
                // isEnabled checks skip writes that would change nothing.
                if (firstVisiblePosition == 0) {
                    if (!swipeRefresh.isEnabled) {
                        swipeRefresh.isEnabled = true
                    }
                } else {
                    if (swipeRefresh.isEnabled) {
                        swipeRefresh.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Использовать специальную логику с искусственным UP-событием при перетаскивании в конце списка, иначе - включать swipeRefresh только на первом элементе
     */
    fun setApplyAdditionalEventOnDargging(applyAdditionalEventOnDargging: Boolean): OverscrollOnScrollListener {
        // It returns this so that the call can be chained after construction.
        this.applyAdditionalEventOnDargging = applyAdditionalEventOnDargging
        return this
    }
}
