package ru.pelrorex.modules.utils.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
 * Layout Manager with overridden getExtraLayoutSpace method
 * to pre-cache the items below visible screen.
 *
 * If a positive extra space isn't set by this.setExtraLayoutSpace(int),
 * DEFAULT_EXTRA_LAYOUT_SPACE is used instead
 */
class PreCachingLayoutManager(private val context: Context) : LinearLayoutManager(context) {
    /**
     * -1 marks "unset"; any value of zero or below, including a later call with 0 or a negative,
     * falls back to DEFAULT_EXTRA_LAYOUT_SPACE.
     */
    private var extraLayoutSpace = -1

    override fun getExtraLayoutSpace(state: RecyclerView.State) =
            if (extraLayoutSpace > 0) extraLayoutSpace else DEFAULT_EXTRA_LAYOUT_SPACE

    fun setExtraLayoutSpace(extraLayoutSpace: Int) {
        this.extraLayoutSpace = extraLayoutSpace
    }

    companion object {
        /**
         * Value is in pixels, not dp, so the pre-cached distance varies with screen density.
         */
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 600
    }

}
