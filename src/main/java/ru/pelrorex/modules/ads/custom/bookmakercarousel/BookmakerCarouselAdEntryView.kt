/*
 * Card that shows one bookmaker in the carousel ad. bind fills the logo, name and description and
 * tints the stroke and label with the entry's color. A separate hover progress, expected in 0..1,
 * blends the arrow tint from that color toward white and fades the label in. It is reapplied both
 * on bind and whenever it is set.
 */
package ru.pelrorex.modules.ads.custom.bookmakercarousel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.card.MaterialCardView
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.databinding.ViewAdBookmakerCarouselEntryBinding
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.utils.Interpolators

class BookmakerCarouselAdEntryView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
	/**
	 * Inflating with this card as root puts the layout's views directly inside the card.
	 */
	private val binding: ViewAdBookmakerCarouselEntryBinding =
		ViewAdBookmakerCarouselEntryBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Stays 0 until bind runs, so hover updates before binding blend from a zero color.
	 */
	@ColorInt
	private var entryColor = 0

	var position = 0
		private set
	private var hoverProgress = 0f

	init {
		setRadius(8.dpToPxF(context))
		setStrokeWidth(1.dpToPx(context))
		setCardBackgroundColor(ContextCompat.getColor(context, R.color.bookmakers_carousel_entry_background))
	}

	fun bind(position: Int, entry: BookmakerCarouselAdItem.EntryItem, imageLoader: ImageLoader) {
		entryColor = entry.color
		this.position = position

		// An alpha of 100 out of 255 gives a stroke that is about 39% opaque, in the entry color.
		strokeColor = ColorUtils.setAlphaComponent(entry.color, 100)
		binding.label.imageTintList = ColorStateList.valueOf(entryColor)
		imageLoader.load(
			entry.logo,
			binding.logo
		)
		binding.name.text = entry.name
		setDescription(entry.description)
		// Reapplies the current hover progress with the new color, so a reused view does not keep
		// the previous entry's tint.
		updateHoverState()
	}

	fun setDescription(description: String) {
		binding.description.text = description
	}

	/**
	 * This getter/setter pair is kept under the name hoverProgress, which property animators that
	 * look up accessors by name rely on.
	 */
	@Keep
	fun getHoverProgress(): Float {
		return hoverProgress
	}

	@Keep
	fun setHoverProgress(hoverProgress: Float) {
		this.hoverProgress = hoverProgress
		updateHoverState()
	}

	private fun updateHoverState() {
		binding.arrow.setImageTintList(
			ColorStateList.valueOf(
				Interpolators.argbEvaluator.evaluate(hoverProgress, entryColor, Color.WHITE) as Int
			)
		)
		// The label is invisible at progress 0 and fully shown at 1.
		binding.label.alpha = hoverProgress
	}
}
