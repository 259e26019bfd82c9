/*
 * ViewPager that, unless isCollapse is set, resizes to its tallest page plus a 32-pixel margin.
 * Each child is measured at its natural height, and the largest height plus ADDITIONAL_MARGIN
 * becomes an exact height. With pages 200 and 260 tall, the pager is 292. With no children, the
 * first measurement stands.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class IndexMatchesViewPager : ViewPager {

    var isCollapse: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isCollapse) return
        var height = 0
        for (i in 0 until childCount) {
            getChildAt(i)?.let { child ->
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                (child.measuredHeight + ADDITIONAL_MARGIN)
                    .also { ownHeight ->
                        if (ownHeight > height) height = ownHeight
                    }
            }
        }
        if (height != 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
    }

    companion object {
        const val ADDITIONAL_MARGIN = 32
    }
}
