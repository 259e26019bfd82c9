/*
 * List item for the bookmaker carousel ad. It holds the native ad plus the entries sampled for
 * display. The factory invoke builds it through BookmakerCarouselAdItemBuilder with a fresh Gson.
 * Diffing identifies items by their ad.
 */
package ru.pelrorex.modules.ads.custom.bookmakercarousel

import androidx.annotation.ColorInt
import com.google.gson.Gson
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.UniteCustomNativeItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class BookmakerCarouselAdItem(
	ad: CustomNativeAd,
	val entries: List<EntryItem>
) : UniteCustomNativeItem(ad), DiffItem<BookmakerCarouselAdItem> {

	override fun areItemsTheSame(other: BookmakerCarouselAdItem) = ad == other.ad

	/**
	 * Always true, so a same-ad item whose entries differ is not re-bound by the diff.
	 */
	override fun areContentsTheSame(other: BookmakerCarouselAdItem) = true

	class EntryItem(
		val name: String,
		val description: String,
		@ColorInt val color: Int,
		val logo: String,
		val url: String
	) : Item()

	companion object {
		/**
		 * The layout resource ID doubles as the list view type.
		 */
		val VIEW_TYPE: Int = R.layout.item_ad_bookmaker_carousel

		suspend operator fun invoke(ad: CustomNativeAd): BookmakerCarouselAdItem {
			return BookmakerCarouselAdItemBuilder(Gson()).build(ad)
		}
	}
}
