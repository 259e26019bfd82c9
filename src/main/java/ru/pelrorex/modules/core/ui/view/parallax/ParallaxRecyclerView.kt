/*
 * Drives a parallax effect. A scroll listener added at construction asks each attached view holder
 * that implements ParallaxHolder to animate its image on every scroll callback. Holders of other
 * types are skipped, so adapters with mixed holder types still work.
 */
package ru.pelrorex.modules.core.ui.view.parallax

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Requires [ParallaxHolder]
 */
class ParallaxRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    init {
        addOnScrollListener(ParallaxOnScrollListener())
    }

    class ParallaxOnScrollListener : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only children currently attached to the list are visited.
            for (i in 0 until recyclerView.childCount) {
                val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                if (holder is ParallaxHolder) {
                    holder.animateImage()
                }
            }
        }
    }
}
