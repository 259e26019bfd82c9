/*
 * Resizes a ViewPager2 so its height follows the pages being scrolled between. Each onPageScrolled
 * call measures the current page and the next one, then sets the pager's layout height from the
 * two using the scroll offset. Assigning viewPager2 moves the page callback from the old pager to
 * the new one, so only one pager is tracked at a time. recalculate is public and can also be
 * called directly.
 */
package ru.pelrorex.modules.core.ui.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.properties.Delegates
import ru.pelrorex.modules.utils.lerp

class ViewPager2HeightAnimator {

  var viewPager2: ViewPager2? by Delegates.observable(null) { _, oldVal, newVal ->
    oldVal?.unregisterOnPageChangeCallback(onPageChangeCallback)
    newVal?.registerOnPageChangeCallback(onPageChangeCallback)
  }

  // Resizes the pager while the user scrolls between pages
  private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      recalculate(position, positionOffset)
    }
  }

  private fun getLayoutManager(): LinearLayoutManager? {
    // Reads the pager's internal RecyclerView as its first child. Returns null if that child is
    // not a RecyclerView with a LinearLayoutManager.
    return ((viewPager2?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager)
  }

  fun recalculate(position: Int, positionOffset: Float): LinearLayoutManager? {
    val layoutManager = getLayoutManager() ?: return null

    // If the current page is not laid out, nothing is resized, but the layout manager is still
    // returned.
    val current = layoutManager.findViewByPosition(position) ?: return layoutManager
    val next = layoutManager.findViewByPosition(position + 1)

    viewPager2?.let {
      val currentHeight = measureChildHeight(current)
      val nextHeight = next?.let { measureChildHeight(it) }
      val lp = it.layoutParams
      // The two heights are blended by positionOffset through lerp. On the last page, where there
      // is no next view, the current page's height is used as is.
      lp.height = if (nextHeight != null)
        lerp(currentHeight, nextHeight, positionOffset).toInt()
      else
        currentHeight
      it.layoutParams = lp
      it.invalidate()
    }

    return layoutManager
  }

  private fun measureChildHeight(view: View): Int {
    // Width is fixed to the view's current width and height is unspecified, so measuredHeight is
    // the content's natural height at that width.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return view.measuredHeight
  }
}
