/*
 * A RecyclerView whose bottom fading edge is never drawn.
 */
package ru.pelrorex.modules.worldcup.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class WorldCupCountriesRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Zero strength suppresses only the bottom fade; the top edge keeps RecyclerView's own
     * strength.
     */
    override fun getBottomFadingEdgeStrength() = 0f
}
