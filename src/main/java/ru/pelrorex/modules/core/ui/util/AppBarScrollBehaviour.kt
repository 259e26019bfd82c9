package ru.pelrorex.modules.core.ui.util

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Scrolling content under the app bar that reports to [manager] how far its bottom is pushed
 * below the screen while the app bar is expanded, so views pinned to its bottom can keep clear.
 */
class AppBarScrollBehaviour(
    private val manager: AppBarScrollingManager
) : AppBarLayout.ScrollingViewBehavior() {

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val changed = super.onDependentViewChanged(parent, child, dependency)
        manager.onNext(maxOf(0, child.bottom + child.translationY.toInt() - parent.height))
        return changed
    }
}
