/*
 * Turns a carousel-template native ad into a BookmakerCarouselAdItem. On the IO dispatcher it
 * reads the ad's "Bookmakers" text as JSON and parses it into BookmakerInfo records. It then
 * samples up to MAX_ENTRIES of them weighted by views, shuffles the result and maps each record to
 * an entry with a parsed color. Malformed input surfaces as an exception from build rather than an
 * empty item.
 */
package ru.pelrorex.modules.ads.custom.bookmakercarousel

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate
import ru.pelrorex.modules.core.util.WeightedSampling

class BookmakerCarouselAdItemBuilder @Inject constructor(
	private val gson: Gson
) {

	suspend fun build(customNativeAd: CustomNativeAd): BookmakerCarouselAdItem {
		// Any other template throws IllegalArgumentException before any parsing.
		require(customNativeAd.template == CustomNativeAdTemplate.CAROUSEL)
		return withContext(Dispatchers.IO) {
			// An ad without a "Bookmakers" text asset throws a NullPointerException here.
			val json = customNativeAd.getText("Bookmakers")!!.toString()
			val type = object : TypeToken<List<BookmakerInfo>>() {}.type
			val gsonBookmakerList: List<BookmakerInfo> = gson.fromJson(json, type)
			// Picks up to MAX_ENTRIES bookmakers, weighted by their view counts
			val sampledEntries = WeightedSampling.sampleByFrequency(
				gsonBookmakerList,
				minOf(MAX_ENTRIES, gsonBookmakerList.size)
			) { it.views.toDouble() }
			// Shuffling makes the display order random, whatever order the sampling returns.
			val entries = sampledEntries.shuffled()
			val carouselEntries = entries.map(::mapEntry)
			BookmakerCarouselAdItem(customNativeAd, carouselEntries)
		}
	}

	private fun mapEntry(bookmakerInfo: BookmakerInfo): BookmakerCarouselAdItem.EntryItem {
		// Accepts colors with or without a leading '#': "FF0000" becomes "#FF0000".
		// Color.parseColor throws IllegalArgumentException for a value it cannot parse.
		val stringColor = if (bookmakerInfo.color.startsWith("#")) bookmakerInfo.color else "#" + bookmakerInfo.color
		return BookmakerCarouselAdItem.EntryItem(
			bookmakerInfo.name,
			bookmakerInfo.description,
			Color.parseColor(stringColor),
			bookmakerInfo.logo,
			bookmakerInfo.externalUrl
		)
	}

	private data class BookmakerInfo(
		@SerializedName("color")
		val color: String,
		@SerializedName("description")
		val description: String,
		@SerializedName("external_url")
		val externalUrl: String,
		@SerializedName("logo")
		val logo: String,
		@SerializedName("name")
		val name: String,
		@SerializedName("views")
		val views: Int
	)

	companion object {
		private const val MAX_ENTRIES = 3
	}
}
