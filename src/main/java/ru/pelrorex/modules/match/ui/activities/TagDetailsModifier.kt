package ru.pelrorex.modules.match.ui.activities

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity

/**
 * Used to modify tag details screen.
 */
interface TagDetailsModifier {

    /**
     * Extra tabs this modifier adds to the tag details screen; null adds none.
     */
    fun getExtraPagesConfig(): TagExtraPagesConfig?

    /**
     * Returns optional background drawable for tag background.
     */
    fun getCustomBackgroundDrawable(context: Context): Drawable? = null

    /**
     * Null keeps the default header.
     */
    fun getCustomHeader(parent: ViewGroup): View? = null

    /**
     * Does nothing by default.
     */
    fun showDiscovery(
        activity: FragmentActivity,
        @IdRes fullContainerId: Int,
        fab: View
    ) { }

    /**
     * True when this modifier's discovery view is shown in the given container.
     */
    fun isDiscoveryShowing(activity: FragmentActivity, @IdRes fullContainerId: Int): Boolean

}
