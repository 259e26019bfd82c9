package ru.pelrorex.modules.playoff.ui.utils

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.ui.views.PlayoffMatchView
import ru.pelrorex.modules.playoff.ui.views.SpacerView

/**
 * Hands each bracket column its swipe progress (-1 left of the current page, 0 current, 1 right of
 * it; clamped), so the match cards change their connector heights and the gaps between pairs grow
 * or shrink while the user swipes between stages.
 */
class PlayoffPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val progress = position.coerceIn(-1f, 1f)
        val holder = page.findViewById<ViewGroup>(R.id.matchesHolder) ?: return
        for (i in 0 until holder.childCount) {
            when (val child = holder.getChildAt(i)) {
                is PlayoffMatchView -> child.transform(progress)
                is SpacerView -> child.transform(progress)
            }
        }
    }
}
