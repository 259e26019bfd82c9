/*
 * A horizontal, centered row view that shows a donation amount followed by a fixed ruble suffix,
 * drawn on a rounded diagonal gradient of two colours. Its layout is inflated into the view itself
 * at construction, and callers change the amount through setValue.
 */
package ru.pelrorex.modules.donations.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.databinding.LayoutAttachedDonationViewBinding

class AttachedDonationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = LayoutAttachedDonationViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The default_margin dimension serves as both the horizontal padding and the gradient's
        // corner radius.
        val padding = context.resources.getDimensionPixelSize(R.dimen.default_margin)

        orientation = HORIZONTAL
        background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                ContextCompat.getColor(context, R.color.donation_gradient_1),
                ContextCompat.getColor(context, R.color.donation_gradient_2)
            )
        ).apply { cornerRadius = padding.toFloat() }

        gravity = Gravity.CENTER
        // Only the left and right padding are replaced; top and bottom keep their current values.
        setPadding(padding, paddingTop, padding, paddingBottom)

        minimumHeight = 48.dpToPx(context)
        binding.currency.text = " ₽"
    }

    fun setValue(value: String?) {
        binding.value.text = value
    }
}
