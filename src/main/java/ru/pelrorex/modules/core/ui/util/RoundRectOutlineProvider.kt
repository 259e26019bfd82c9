/*
 * Supplies a view outline shaped as a rounded rectangle with a fixed corner radius in pixels. The
 * radius can also be read from a dimension resource.
 */
package ru.pelrorex.modules.core.ui.util

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes

class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    /**
     * Uses the view's size at the moment the outline is requested, so the bounds follow the view
     * while the radius stays fixed.
     */
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }

    companion object {
        /** Create an instance which rounds using radius define as a dimension resource.  */
        fun forRadiusRes(context: Context, @DimenRes dimenRes: Int): RoundRectOutlineProvider {
            // getDimension returns the resource value already converted to pixels for the current
            // display.
            val radius = context.resources.getDimension(dimenRes)
            return RoundRectOutlineProvider(radius)
        }
    }
}
