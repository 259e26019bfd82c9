package ru.pelrorex.modules.core.ui.sidebar

import android.graphics.Color
import com.mikepenz.materialdrawer.holder.BadgeStyle

/**
 * Style of the "new" badge on a sidebar item: white text on a rounded red plate.
 */
class NewBadgeStyle : BadgeStyle() {
    init {
        withColor(Color.parseColor("#E53935"))
        withColorPressed(Color.parseColor("#C62828"))
        withTextColor(Color.WHITE)
        withCornersDp(10)
        withPaddingLeftRightDp(6)
    }
}
