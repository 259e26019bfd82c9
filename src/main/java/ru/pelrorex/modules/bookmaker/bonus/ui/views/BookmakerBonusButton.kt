/*
 * Custom button that shows a bookmaker bonus and inflates its own binding on construction. bind
 * writes the bonus text, then resolves text and background colors from the item, falling back to
 * the color resources loaded at construction. It applies them to both text views and to the
 * container's gradient background. Items with either brand color type get the resolved colors, and
 * any other type gets the defaults.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import ru.pelrorex.modules.bookmaker.bonus.BookmakerBonusItemColorType
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.bookmaker_bonus.databinding.ViewBookmakerBonusButtonBinding
import ru.pelrorex.modules.utils.ColorUtils

class BookmakerBonusButton : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    private val binding = ViewBookmakerBonusButtonBinding.inflate(LayoutInflater.from(context), this, true)

    @ColorInt
    private var defaultTextColor = ContextCompat.getColor(context, R.color.button_text_color)

    @ColorInt
    private var defaultBgColor = ContextCompat.getColor(context, R.color.button_bg_color)

    /**
     * Only the count's visibility is changed here; the label keeps whatever the layout gives it.
     */
    fun bind(item: BookmakerBonusItem, visibility: Int = View.VISIBLE) {
        with(binding) {
            count.text = item.bonus
            count.visibility = visibility

            // Brand colors are only applied when the item provides them; otherwise the defaults are kept
            val textColor = if (item.textColor.isNullOrEmpty()) defaultTextColor else ColorUtils.parseColor(item.buttonTextColor, defaultTextColor)
            val bgColor = if (item.buttonInfoBgColor.isNullOrEmpty()) defaultBgColor else ColorUtils.parseColor(item.buttonBgColor, defaultBgColor)

            // Colors are set on every bind, so a reused view showing a non-brand item is reset to
            // the defaults instead of keeping a previous item's brand colors.
            when (item.itemColorType) {
                BookmakerBonusItemColorType.PART_BRAND_COLORS -> { setTextViewColor(textColor); setButtonBackgroundColor(bgColor) }
                BookmakerBonusItemColorType.FULL_BRAND_COLORS -> { setTextViewColor(textColor); setButtonBackgroundColor(bgColor) }
                else -> { setTextViewColor(defaultTextColor); setButtonBackgroundColor(defaultBgColor) }
            }
        }
    }

    private fun setTextViewColor(@ColorInt color: Int) {
        binding.count.setTextColor(color)
        binding.label.setTextColor(color)
    }


    /**
     * The container's background must be a GradientDrawable, otherwise the cast throws; setColor
     * changes that drawable in place.
     */
    private fun setButtonBackgroundColor(@ColorInt color: Int) {
        val drawable = binding.container.background as GradientDrawable
        drawable.setColor(color)
    }
}
