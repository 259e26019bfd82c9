package ru.pelrorex.modules.core.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Reports each page the pager settles on, and whether the user chose it (a swipe or a tab tap)
 * rather than the code.
 */
class ViewPagerInteractionHelper(
    private val pager: ViewPager,
    private val tabs: TabLayout,
    private val onPageSelected: (position: Int, isTrackedByTouch: Boolean) -> Unit
) {

    private var touched = false

    @SuppressLint("ClickableViewAccessibility")
    fun attach() {
        val touchListener = { _: Any, event: MotionEvent ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) touched = true
            false
        }
        pager.setOnTouchListener(touchListener)
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)?.view?.setOnTouchListener(touchListener)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageSelected(position, touched)
                touched = false
            }
        })
    }
}
