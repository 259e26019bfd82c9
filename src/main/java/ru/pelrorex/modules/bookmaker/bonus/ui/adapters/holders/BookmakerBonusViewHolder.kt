/*
 * Fills one bookmaker bonus card with rating, description, recommendation mark, logo, colors and
 * click handlers. Fallback colors are read from resources once, when the holder is created. They
 * are used for any color string that is empty or that ColorUtils.parseColor rejects. Holders are
 * reused across items, so each of the three color branches sets the card background, description,
 * info button and stars, and resets alpha. This stops colors from a previous item carrying over.
 * Image loading and every tap are handed to the Callback, and the holder keeps no item in a field.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.bookmaker.bonus.BookmakerBonusItemColorType
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerBonusBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker.bonus.ui.views.BookmakerBonusButton
import ru.pelrorex.modules.utils.ColorUtils
import ru.pelrorex.modules.utils.DrawableUtils

class BookmakerBonusViewHolder(
    private val binding: ItemBookmakerBonusBinding,
    private val callback: Callback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved against the item view's context, so they follow the current theme and configuration
     * when the holder is built.
     */
    private var defaultBgColor: Int =
        ContextCompat.getColor(itemView.context, R.color.bg_color)
    private var defaultInfoIconColor: Int =
        ContextCompat.getColor(itemView.context, R.color.i_button_text_color)
    private var defaultInfoBgColor: Int =
        ContextCompat.getColor(itemView.context, R.color.i_button_bg_color)
    private var defaultStarFillColor: Int =
        ContextCompat.getColor(itemView.context, R.color.star_fill_color)
    private var defaultStarEmptyColor: Int =
        ContextCompat.getColor(itemView.context, R.color.star_blank_color)
    private var defaultTextColor: Int =
        ContextCompat.getColor(itemView.context, R.color.text_color)

    fun bind(item: BookmakerBonusItem) {
        binding.run {
            bookmakerRating.rating = item.sportsRating.toFloat()
            description.text = item.descriptionShort
            // INVISIBLE rather than GONE keeps the mark's space, so cards with and without a
            // recommendation have the same layout.
            sportsChoice.visibility =
                if (item.recommendation) View.VISIBLE else View.INVISIBLE

            // These three colors are used only by the PART_BRAND_COLORS branch. The empty check
            // skips parsing and goes straight to the default.
            val textColor =
                if (item.textColor.isNullOrEmpty()) defaultTextColor else
                    ColorUtils.parseColor(item.textColor, defaultTextColor)
            val infoBgColor =
                if (item.buttonInfoBgColor.isNullOrEmpty()) defaultInfoBgColor else
                    ColorUtils.parseColor(item.buttonInfoBgColor, defaultInfoBgColor)
            val infoTextColor =
                if (item.buttonInfoTextColor.isNullOrEmpty()) defaultInfoIconColor else
                    ColorUtils.parseColor(item.buttonInfoTextColor, defaultInfoIconColor)

            bonusButton.bind(item)
            when (item.itemColorType) {
                // Only the text and the info button take brand colors here. The card background
                // and the stars keep the defaults.
                BookmakerBonusItemColorType.PART_BRAND_COLORS -> {
                    cardView.setCardBackgroundColor(defaultBgColor)
                    setDescriptionColor(textColor)
                    setInfoButtonColor(infoBgColor, infoTextColor)
                    setRatingColor(defaultStarFillColor, defaultStarEmptyColor)
                }
                // The strings are parsed without an empty check, so this branch relies on
                // parseColor returning the given default. Description alpha is 0.6, the info
                // button background gets alpha 25 of 255 (about 10%), and the empty-star layer
                // gets 75.
                BookmakerBonusItemColorType.FULL_BRAND_COLORS -> {
                    cardView.setCardBackgroundColor(
                        ColorUtils.parseColor(item.bgColor, defaultBgColor)
                    )
                    setDescriptionColor(
                        ColorUtils.parseColor(item.textColor, defaultTextColor), 0.6f
                    )
                    setInfoButtonColor(
                        ColorUtils.parseColor(item.buttonInfoBgColor, defaultInfoBgColor),
                        ColorUtils.parseColor(item.buttonInfoTextColor, defaultInfoIconColor),
                        25
                    )
                    setRatingColor(
                        ColorUtils.parseColor(item.starFillColor, defaultStarFillColor),
                        ColorUtils.parseColor(item.starBlankColor, defaultStarEmptyColor),
                        75
                    )
                }
                else -> {
                    cardView.setCardBackgroundColor(defaultBgColor)
                    setDescriptionColor(defaultTextColor)
                    setInfoButtonColor(defaultInfoBgColor, defaultInfoIconColor)
                    setRatingColor(defaultStarFillColor, defaultStarEmptyColor)
                }
            }
            callback.loadImageLogo(item.bigLogo, bookmakerLogo)

            // Listeners are replaced on every bind, so each tap reports the item currently shown
            // and not one from an earlier bind.
            infoContainer.infoButton.setOnClickListener { callback.openBottomSheetDialog(item) }
            bonusButton.setOnClickListener { callback.onButtonClick(item) }
            // Taps on the info button and the bonus button go to their own listeners, so only the
            // rest of the card opens the bookmaker url.
            itemView.setOnClickListener { callback.openBookmakerUrl(item) }
        }
    }

    /**
     * Alpha is set on the whole TextView, and the default of 1 undoes the 0.6 left by a full-brand
     * item.
     */
    private fun setDescriptionColor(@ColorInt color: Int, alpha: Float = 1f) {
        binding.description.setTextColor(color)
        binding.description.alpha = alpha
    }

    /**
     * The alpha range is 0 to 255. Both casts need the container background to be a
     * GradientDrawable, or a ClassCastException is thrown.
     */
    private fun setInfoButtonColor(@ColorInt bgColor: Int, @ColorInt iconColor: Int, alpha: Int = 255) {
        (binding.infoContainer.root.background as GradientDrawable).alpha = alpha
        (binding.infoContainer.root.background as GradientDrawable).setColor(bgColor)
        DrawableUtils.setColor(binding.infoContainer.infoButton, iconColor)
    }

    /**
     * mutate() is called first, so these filters and the alpha apply only to this bar's drawable
     * and not to other bars sharing its constant state. Layer 0 gets the empty color and the
     * alpha, and layers 1 and 2 get the fill color.
     */
    private fun setRatingColor(@ColorInt fillColor: Int, @ColorInt emptyColor: Int, alpha: Int = 255) {
        binding.bookmakerRating.progressDrawable.run {
            (this as LayerDrawable).mutate()
            getDrawable(0).alpha = alpha
            getDrawable(2).setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP)
            getDrawable(1).setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP)
            getDrawable(0).setColorFilter(emptyColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Implemented by the adapter's owner; each method receives the bound item, or for the logo,
     * its url and target view.
     */
    interface Callback {
        fun loadImageLogo(bigLogo: String, logo: ImageView)
        fun openBottomSheetDialog(item: BookmakerBonusItem)
        fun openBookmakerUrl(item: BookmakerBonusItem)
        fun onButtonClick(item: BookmakerBonusItem)
    }
}
