/*
 * Describes one ad slot in a list as a set of requests: an optional standard request, any number
 * of custom native template requests whose mappers turn a loaded ad into a displayable item, or a
 * single custom-template request that rules out the others. The constructor checks these
 * combinations and passes an optional analytics name to setExtras, which analyticsName reads back
 * through getExtra. A lazily built hash of the unit and the request shape, together with the
 * "original_position" extra, decides item identity in the diff callbacks. Companion factories
 * preset the unit, native size, banner geometry, data tag and template requests for each
 * placement.
 */
package ru.pelrorex.modules.ads.framework.unite.item

import androidx.annotation.Px
import androidx.collection.arrayMapOf

import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.custom.bookmakercarousel.BookmakerCarouselAdItem
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel.CatfishItem
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel.StickerItem
import ru.pelrorex.modules.ads.custom.dailybonus.DailyBonusAdItem
import ru.pelrorex.modules.ads.framework.banner.AdaptiveBannerType
import ru.pelrorex.modules.ads.framework.banner.AdaptiveData
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate.CAROUSEL
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate.CATFISH
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate.DAILY_BONUS
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate.STICKER
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem.NativeType.BIG
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem.NativeType.NONE
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem.NativeType.SMALL
import ru.pelrorex.modules.ads.framework.unite.view.UniteAdRequestDelegate
import ru.pelrorex.modules.core.ui.util.DiffItem

class UniteAdRequestItem(
    val adUnit: AdUnit,
    val standardAdRequest: StandardAdRequest?,
    val customNativeAdRequests: List<CustomNativeAdRequest> = emptyList(),
    val customAdRequest: CustomAdRequest? = null,
    analytics: String? = null,
) : AdItem(), UniteAdItem, DiffItem<UniteAdRequestItem> {

    /**
     * Built on first read and then cached; LazyThreadSafetyMode.NONE adds no synchronization
     * around that first computation.
     */
    val uniqueId by lazy(LazyThreadSafetyMode.NONE) { calculateUniqueId() }

    init {
        // Если ни одного реквеста - нет смысла создавать Item
        require(standardAdRequest != null || customNativeAdRequests.isNotEmpty() || customAdRequest != null) {
            "${UniteAdRequestItem::class.simpleName} must contain at least one request!"
        }
        // For example, Custom(template) passes a null standard request and an empty list, so it
        // passes this check. Adding StandardAdRequest() next to a customAdRequest would throw
        // IllegalArgumentException.
        require(customAdRequest == null || (standardAdRequest == null && customNativeAdRequests.isEmpty())) {
            "${UniteAdRequestItem::class.simpleName} with customAdRequest cannot contain other requests!"
        }
        // Extras are only set when a name is given; a null analytics leaves them untouched.
        analytics?.let { setExtras(arrayMapOf("EXTRA_ANALYTICS_NAME" to it)) }
    }

    val analyticsName: String?
        get() = getExtra("EXTRA_ANALYTICS_NAME") as? String

    /**
     * The string holds the unit, the native type, and then the adaptive type, width and padding.
     * When the adaptive data is null it holds "-null-" instead. Each custom template value follows
     * in list order. A null standard request adds nothing for that part. dataTag and the mappers
     * never enter the id, so items that differ only in those get equal ids.
     */
    private fun calculateUniqueId() = buildString {
        append(adUnit)
        standardAdRequest?.run {
            append(nativeType)
            adaptiveData?.run {
                append("-")
                append(type)
                append(width)
                append(",")
                append(padding)
                append("-")
            } ?: append("-null-")
        }
        customNativeAdRequests.forEach { append("-"); append(it.template.value) }
        customAdRequest?.run { append("-"); append(template.name) }
    }.hashCode()

    override val viewType get() = VIEW_TYPE

    /**
     * Both the "original_position" extra and uniqueId must match; two items that both lack the
     * extra compare equal on that part.
     */
    override fun areItemsTheSame(newItem: UniteAdRequestItem) =
        getExtra("original_position") == newItem.getExtra("original_position") &&
        uniqueId == newItem.uniqueId

    /**
     * Always true, so an item matched by identity is never reported as changed.
     */
    override fun areContentsTheSame(newItem: UniteAdRequestItem) = true

    override fun destroy() = Unit

    class StandardAdRequest(
        val nativeType: NativeType = BIG,
        val adaptiveData: AdaptiveData? = null,
        val dataTag: String = ""
    )

    enum class NativeType { NONE, SMALL, BIG }

    class CustomNativeAdRequest(
        val template: CustomNativeAdTemplate,
        val mapper: suspend (CustomNativeAd) -> UniteAdItem,
    )

    class CustomAdRequest(val template: CustomAdTemplate)

    companion object {
        @JvmField
        val VIEW_TYPE = UniteAdRequestDelegate.VIEW_TYPE

        /**
         * With divider = false the standard request is tagged "NATIVE_NO_DIVIDER_TAG"; otherwise
         * the tag is empty.
         */
        fun BigNative(divider: Boolean = true, customRequests: List<CustomNativeAdRequest> = emptyList()) = UniteAdRequestItem(
            AdUnit.NATIVE_BIG,
            StandardAdRequest(BIG, dataTag = if (divider) "" else "NATIVE_NO_DIVIDER_TAG"),
            customRequests,
            analytics = "native-big",
        )

        /**
         * Every small native carries the daily bonus and carousel templates. The divider flag is
         * also forwarded to DailyBonusAdItem.
         */
        fun SmallNative(divider: Boolean = true) = UniteAdRequestItem(
            adUnit = AdUnit.NATIVE_SMALL,
            standardAdRequest = StandardAdRequest(
                nativeType = SMALL,
                dataTag = if (divider) "" else "NATIVE_NO_DIVIDER_TAG"
            ),
            customNativeAdRequests = listOf(
                CustomNativeAdRequest(template = DAILY_BONUS) { DailyBonusAdItem(it, divider) },
                CustomNativeAdRequest(template = CAROUSEL) { BookmakerCarouselAdItem(it) },
            ),
            analytics = "native-mini",
        )

        /**
         * The -1 defaults for width and padding are passed unchanged into AdaptiveData.
         */
        fun Banner(
            type: AdaptiveBannerType = AdaptiveBannerType.STICKY,
            @Px width: Int = -1,
            @Px padding: Int = -1,
        ) = Banner(AdUnit.BANNER, type, width, padding)

        fun NewsBanner(
            type: AdaptiveBannerType = AdaptiveBannerType.STICKY,
            @Px width: Int = -1,
            @Px padding: Int = -1,
        ) = Banner(AdUnit.BANNER_NEWS, type, width, padding)

        /**
         * The native unit is used only when the config returns a real id for it. If the id is
         * empty or "missing_ad_unit_id", the item falls back to BANNER_STR_BODY with native type
         * NONE. Otherwise it uses NATIVE_STR_BODY with BIG. Both cases keep the "STR_TAG" tag.
         */
        fun StrBody(adsConfig: AdsConfig): UniteAdRequestItem {
            val network = adsConfig.network
            val adUnit = AdUnit.NATIVE_STR_BODY.let {
                val unitId = adsConfig.getUnitId(it, network)
                if (unitId.isNotEmpty() && unitId != "missing_ad_unit_id") it else AdUnit.BANNER_STR_BODY
            }
            val adRequest = StandardAdRequest(
                nativeType = if (adUnit == AdUnit.NATIVE_STR_BODY) BIG else NONE,
                dataTag = "STR_TAG"
            )
            return toItem(adRequest, adUnit)
        }

        /**
         * A sticky adaptive banner that relies on AdaptiveData's own defaults for any width and
         * padding.
         */
        fun Branding() = toItem(
            standardAdRequest = StandardAdRequest(nativeType = NONE, adaptiveData = AdaptiveData(AdaptiveBannerType.STICKY)),
            adUnit = AdUnit.BRANDING
        )

        /**
         * StandardAdRequest() means a BIG native with no adaptive data and an empty tag, requested
         * alongside the caller's template.
         */
        fun Postscript(customRequest: CustomNativeAdRequest) = UniteAdRequestItem(
            adUnit = AdUnit.POSTSCRIPT,
            standardAdRequest = StandardAdRequest(),
            customNativeAdRequests = listOf(customRequest),
        )

        /**
         * The sticker request is listed before the catfish request, and that order is also the
         * order their values appear in uniqueId.
         */
        fun CatfishSticker() = UniteAdRequestItem(
            adUnit = AdUnit.CATFISH_STICKER,
            standardAdRequest = StandardAdRequest(),
            customNativeAdRequests = listOf(
                CustomNativeAdRequest(template = STICKER) { StickerItem(it) },
                CustomNativeAdRequest(template = CATFISH) { CatfishItem(it) },
            ),
        )

        fun Custom(template: CustomAdTemplate) = UniteAdRequestItem(
            adUnit = AdUnit.CUSTOM,
            standardAdRequest = null,
            customAdRequest = CustomAdRequest(template),
        )

        /**
         * Shared by Banner and NewsBanner, which differ only in the unit they pass.
         */
        private fun Banner(
            adUnit: AdUnit,
            type: AdaptiveBannerType,
            @Px width: Int,
            @Px padding: Int
        ) = toItem(
            standardAdRequest = StandardAdRequest(nativeType = NONE, adaptiveData = AdaptiveData(type, width, padding)),
            adUnit = adUnit
        )

        /**
         * Items built here have no custom native requests, and they get no analytics name unless
         * one is passed, which none of the callers above do.
         */
        private fun toItem(
            standardAdRequest: StandardAdRequest,
            adUnit: AdUnit,
            analytics: String? = null,
        ) = UniteAdRequestItem(adUnit, standardAdRequest, analytics = analytics)
    }
}
