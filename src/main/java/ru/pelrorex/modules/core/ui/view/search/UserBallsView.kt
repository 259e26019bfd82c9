/*
 * Inflates a fixed layout of child views and marks a given number of them as selected.
 */
package ru.pelrorex.modules.core.ui.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.pelrorex.modules.core.R

class UserBallsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_user_balls, this)
    }

    fun setUserBalls(userBallsCount: Int) {
        for (i in 0 until childCount) {
            // For a count of 3, children 0 to 2 are selected and the rest are cleared. Zero or a
            // negative count clears all of them.
            getChildAt(i).isSelected = i < userBallsCount
        }
    }
}
