/*
 * A LinearLayoutManager that turns on item prefetch in every constructor and lays out extra space
 * beyond the visible area, so nearby items are created before they scroll in. The extra space
 * comes from the constructor or from setExtraLayoutSpace. Both overloads of the child-rectangle
 * request return false.
 */
package ru.pelrorex.modules.core.ui.util.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager : LinearLayoutManager {

    /**
     * The value -1 means not set; any value of zero or less, including an explicit 0, makes
     * getExtraLayoutSpace return the default.
     */
    private var extraLayoutSpace = -1
    private var context: Context? = null

    constructor(context: Context) : super(context) {
        setItemPrefetchEnabled(true)
        this.context = context
    }

    constructor(context: Context, extraLayoutSpace: Int) : super(context) {
        setItemPrefetchEnabled(true)
        this.context = context
        this.extraLayoutSpace = extraLayoutSpace
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        setItemPrefetchEnabled(true)
        this.context = context
    }

    @Suppress("unused")
    fun setExtraLayoutSpace(extraLayoutSpace: Int) {
        this.extraLayoutSpace = extraLayoutSpace
    }

    /**
     * For example, -1 or 0 gives 600 and 900 gives 900; the RecyclerView state is ignored.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int =
        if (extraLayoutSpace <= 0) {
            DEFAULT_EXTRA_LAYOUT_SPACE
        } else extraLayoutSpace

    /**
     * Returning false means the RecyclerView never scrolls itself to bring a requesting or focused
     * child into view.
     */
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean = false

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean = false

    companion object {
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 600
    }
}
