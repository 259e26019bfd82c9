/*
 * A spacer whose height follows a signed progress value. Negative values shrink it when
 * collapseToLeft is set, and positive values grow it back when collapseFromRight is set.
 */
package ru.pelrorex.modules.playoff.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Dimension
import ru.pelrorex.modules.utils.ResourcesUtils
import kotlin.math.abs

class SpacerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val normalHeight = ResourcesUtils.dpToPx(context, 8f)

    var collapseToLeft: Boolean = false
    var collapseFromRight: Boolean = false

    /**
     * Takes dp and replaces layoutParams with plain full-width ViewGroup.LayoutParams.
     */
    fun setSpacerHeight(@Dimension height: Float) {
        val heightPx = ResourcesUtils.dpToPx(context, height)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)

    }

    /**
     * Needs layoutParams already present. If 8dp is 16px, progress −0.25 gives 16 − 4 = 12px and
     * +0.25 gives 16 − 12 = 4px. Zero changes nothing, and a flag that is off leaves the height as
     * it was.
     */
    fun transform(progress: Float) {
        val params = layoutParams
        if (progress < 0) {
            if (collapseToLeft) {
                params.height =
                    normalHeight - (normalHeight * abs(progress)).toInt()
            }
        } else if (progress > 0) {
            if (collapseFromRight) {
                params.height =
                    normalHeight - (normalHeight * (1 - abs(progress))).toInt()
            }
        }
        layoutParams = params
    }
}
