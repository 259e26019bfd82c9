package ru.pelrorex.modules.utils.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

object Drawables {

    /**
     * A background that shows the given colour while pressed and is clear otherwise.
     */
    fun getSelectableDrawableFor(color: Int): Drawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(color))
        addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
    }
}
