/*
 * Wide bookmaker button with no behaviour of its own: each constructor inflates
 * view_bookmaker_wide_button directly into this FrameLayout.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ru.pelrorex.modules.bookmaker_bonus.R

class BookmakerWideButton : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_bookmaker_wide_button, this)
    }
}
