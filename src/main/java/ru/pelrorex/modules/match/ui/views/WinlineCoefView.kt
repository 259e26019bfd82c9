/*
 * A horizontal chip that shows a label and a value on a fixed background. The label comes from the
 * label XML attribute, and both texts can be changed through the setters.
 */
package ru.pelrorex.modules.match.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.setCompatForceDarkAllowed
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ViewWinlineCoeffBinding

class WinlineCoefView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewWinlineCoeffBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        setCompatForceDarkAllowed(false)

        setBackgroundResource(R.drawable.bg_winline_coef)
        // Only the horizontal padding is forced to 12dp; top and bottom keep their current values.
        setPadding(12.dpToPx(context), paddingTop, 12.dpToPx(context), paddingBottom)

        // Lets children draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        with(binding) {
            // Colour 0 is fully transparent, so this 25-radius shadow draws nothing visible.
            label.setShadowLayer(25f, 0f, 0f, 0)
            value.setShadowLayer(25f, 0f, 0f, 0)
        }

        // With default style attribute and resource 0, only attrs from the layout can supply the
        // label, and the TypedArray is recycled right after.
        context.obtainStyledAttributes(
            attrs, R.styleable.WinlineCoefView, 0, 0
        ).apply {
            setLabel(getString(R.styleable.WinlineCoefView_label))
            recycle()
        }
    }

    fun setValue(value: String?) {
        binding.value.text = value
    }

    fun setLabel(label: String?) {
        binding.label.text = label
    }
}
