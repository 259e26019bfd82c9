/*
 * Builds the RecyclerView adapter delegate that draws a BookmakerBonusItem card and picks every
 * color either from the item's brand color strings or from theme defaults, depending on its
 * itemColorType. Default colors are resolved once per view holder at creation. The three click
 * listeners are attached at the same point and read holder.item only when tapped, so they act on
 * whichever item is bound at that moment. Each bind fills the rating, description, recommendation
 * badge, bonus button and logo, then calls the three private color helpers, which write straight
 * into the binding's views and drawables.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.bookmaker.bonus.BookmakerBonusItemColorType
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerBonusBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.utils.ColorUtils
import ru.pelrorex.modules.utils.DrawableUtils

/**
 * Returns a delegate that claims only list positions holding a BookmakerBonusItem. imageLoader
 * fetches the logo, and callback receives the info-button, bonus-button and whole-card taps.
 */
fun BookmakerBonusAdapterDelegate(imageLoader: ImageLoader, callback: BookmakerBonusesHolderCallback) : AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<BookmakerBonusItem, Item, ItemBookmakerBonusBinding>({ inflater, container ->
        ItemBookmakerBonusBinding.inflate(inflater, container, false)
    }) {
        val holder = this
        // These are looked up once per holder rather than on every bind. They are the fallbacks
        // used when a brand color string is null or empty, and they are passed as the default to
        // ColorUtils.parseColor.
        val sportsDefaultBgColor = ContextCompat.getColor(holder.context, R.color.bg_color)
        val sportsDefaultInfoIconColor = ContextCompat.getColor(holder.context, R.color.i_button_text_color)
        val sportsDefaultInfoBgColor = ContextCompat.getColor(holder.context, R.color.i_button_bg_color)
        val sportsDefaultStarFillColor = ContextCompat.getColor(holder.context, R.color.star_fill_color)
        val sportsDefaultStarOutlineColor = ContextCompat.getColor(holder.context, R.color.star_blank_color)
        val sportsDefaultTextColor = ContextCompat.getColor(holder.context, R.color.text_color)
        with(holder.binding) {
            // Listeners are set only once per holder, so they must not capture the item itself;
            // holder.item is read at click time instead.
            infoContainer.infoButton.setOnClickListener {
                callback.openBottomSheetDialog(holder.item)
            }
            bonusButton.setOnClickListener {
                callback.onButtonClick(holder.item)
            }
            holder.itemView.setOnClickListener {
                callback.openBookmakerUrl(holder.item)
            }
        }
        // Runs on every bind and rebind of a recycled holder, so it must overwrite every view
        // property that a previous item may have changed.
        bind {
            with(holder.binding) {
                bookmakerRating.rating = holder.item.sportsRating.toFloat()
                description.text = holder.item.descriptionShort
                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
                // between recommended and other cards.
                sportsChoice.setVisibility(if (holder.item.recommendation)  View.VISIBLE else View.INVISIBLE)
                // A null or empty string goes straight to the default without being parsed. These
                // three precomputed colors are used only by the PART_BRAND_COLORS branch.
                val description_text_color =
                    if (holder.item.textColor.isNullOrEmpty()) {
                        sportsDefaultTextColor
                    } else {
                        ColorUtils.parseColor(holder.item.textColor, sportsDefaultTextColor)
                    }
                val info_button_bg_color =
                    if (holder.item.buttonInfoBgColor.isNullOrEmpty()) {
                        sportsDefaultInfoBgColor
                    } else {
                        ColorUtils.parseColor(holder.item.buttonInfoBgColor, sportsDefaultInfoBgColor)
                    }
                val info_button_icon_color =
                    if (holder.item.buttonInfoTextColor.isNullOrEmpty()) {
                        sportsDefaultInfoIconColor
                    } else {
                        ColorUtils.parseColor(holder.item.buttonInfoTextColor, sportsDefaultInfoIconColor)
                    }
                bonusButton.bind(holder.item)
                // Every branch sets the card, text, info-button and rating colors. This matters
                // because holders are recycled: the non-brand branches rely on the helpers'
                // default arguments (alpha 1f and 255) to undo the reduced alphas left by a
                // full-brand card.
                when (holder.item.itemColorType) {
                    // Full brand example: the description is drawn at 60% opacity, the info
                    // background at alpha 25 of 255 (about 10%) and the rating's bottom layer at
                    // 75 of 255 (about 29%), all tinted with the item's parsed colors. Both star
                    // colors fall back to the default fill color.
                    BookmakerBonusItemColorType.FULL_BRAND_COLORS -> {
                        cardView.setCardBackgroundColor(ColorUtils.parseColor(holder.item.bgColor, sportsDefaultBgColor))
                        setDescriptionColor(holder,
                            ColorUtils.parseColor(holder.item.textColor, sportsDefaultTextColor),
                            0.6f)
                        setInfoButtonColor(holder,
                            ColorUtils.parseColor(holder.item.buttonInfoBgColor, sportsDefaultInfoBgColor),
                            ColorUtils.parseColor(holder.item.buttonInfoTextColor, sportsDefaultInfoIconColor),
                            25)
                        setRatingColor(holder,
                            ColorUtils.parseColor(holder.item.starFillColor, sportsDefaultStarFillColor),
                            ColorUtils.parseColor(holder.item.starBlankColor, sportsDefaultStarFillColor),
                            75)
                    }
                    // Partial brand: the card background and the stars keep the defaults, while
                    // the text and the info button take the colors precomputed above.
                    BookmakerBonusItemColorType.PART_BRAND_COLORS -> {
                        cardView.setCardBackgroundColor(sportsDefaultBgColor)
                        setDescriptionColor(holder, description_text_color)
                        setInfoButtonColor(holder, info_button_bg_color, info_button_icon_color)
                        setRatingColor(holder, sportsDefaultStarFillColor, sportsDefaultStarOutlineColor)
                    }
                    else -> {
                        cardView.setCardBackgroundColor(sportsDefaultBgColor)
                        setDescriptionColor(holder, sportsDefaultTextColor)
                        setInfoButtonColor(holder, sportsDefaultInfoBgColor, sportsDefaultInfoIconColor)
                        setRatingColor(holder, sportsDefaultStarFillColor, sportsDefaultStarOutlineColor)
                    }
                }
                imageLoader.load(holder.item.bigLogo, bookmakerLogo)
            }
        }
    }
}

/**
 * The alpha applies to the whole TextView, on top of any alpha carried in the color itself. The
 * default of 1f restores full opacity.
 */
private fun setDescriptionColor(holder: AdapterDelegateViewBindingViewHolder<BookmakerBonusItem, ItemBookmakerBonusBinding>, descriptionColor: Int, alpha: Float = 1f, ) {
    with(holder.binding) {
        description.setTextColor(descriptionColor)
        description.alpha = alpha
    }
}

/**
 * Casts the info container's background to GradientDrawable, so the layout must supply that kind
 * of background or a ClassCastException is thrown. backgroundAlpha ranges from 0 to 255 and
 * affects only that background, not the icon, which is tinted through DrawableUtils.
 */
private fun setInfoButtonColor(holder: AdapterDelegateViewBindingViewHolder<BookmakerBonusItem, ItemBookmakerBonusBinding>, infoBackgroundColor: Int, infoIconColor: Int, backgroundAlpha: Int = 255) {
    with(holder.binding) {
        (infoContainer.root.background as GradientDrawable).alpha = backgroundAlpha
        (infoContainer.root.background as GradientDrawable).setColor(infoBackgroundColor)
        DrawableUtils.setColor(infoContainer.infoButton, infoIconColor)
    }
}

private fun setRatingColor(holder: AdapterDelegateViewBindingViewHolder<BookmakerBonusItem, ItemBookmakerBonusBinding>, starFillColor: Int, starEmptyColor: Int, backgroundAlpha: Int = 255) {
    with(holder.binding) {
        // mutate() gives this bar its own drawable state, so the tints and alpha set here do not
        // spread to other views that share the same drawable resource.
        val layers = (bookmakerRating.progressDrawable as LayerDrawable)
        layers.mutate()
        // Only layer 0 gets the reduced alpha and the empty-star color. Layers 1 and 2 both get
        // the fill color, so partly filled and fully filled stars share one tint.
        layers.getDrawable(0).alpha = backgroundAlpha
        layers.getDrawable(2).setColorFilter(starFillColor, PorterDuff.Mode.SRC_ATOP)
        layers.getDrawable(1).setColorFilter(starFillColor, PorterDuff.Mode.SRC_ATOP)
        layers.getDrawable(0).setColorFilter(starEmptyColor, PorterDuff.Mode.SRC_ATOP)
    }
}
