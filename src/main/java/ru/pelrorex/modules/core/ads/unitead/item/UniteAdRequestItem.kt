/*
 * Describes an ad slot to be loaded: an ad unit id plus an optional standard request (sizes,
 * native type, adaptive banner data, tag) and any number of custom-format requests. Each custom
 * request carries a mapper that turns a loaded NativeCustomFormatAd into a UniteAdItem.
 * Construction requires at least one request. uniqueId is built lazily, once, from the request
 * contents, so items with equal configurations get the same code. The companion factories assemble
 * the usual configurations, and all of them go through the primary constructor and therefore
 * through its check.
 */
package ru.pelrorex.modules.core.ads.unitead.item

import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import ru.pelrorex.modules.core.ads.nativeads.dailybonus.DailyBonusAdItem
import ru.pelrorex.modules.core.ads.unitead.AdaptiveBannerType
import ru.pelrorex.modules.core.ads.unitead.UniteAdCustomFormat
import ru.pelrorex.modules.core.ads.unitead.UniteAdSizeHelper
import ru.pelrorex.modules.ads.framework.unite.view.UniteAdRequestDelegate
import ru.pelrorex.modules.core.ui.items.Item

class UniteAdRequestItem(
        val adUnitId: String,
        val standardAdRequest: StandardAdRequest?,
        val customAdRequests: List<CustomAdRequest>
) : Item(), UniteAdItem {

    init {
        // A request item with no standard request and an empty custom list would load nothing, so
        // construction fails fast with IllegalArgumentException.
        if (standardAdRequest == null && customAdRequests.isEmpty()) {
            throw IllegalArgumentException("${UniteAdRequestItem::class.simpleName} must contain at least one request!")
        }
    }

    /**
     * Vararg form for inline custom requests; passing a null request and no varargs still throws
     * in init.
     */
    constructor(adUnitId: String,
                request: StandardAdRequest?,
                vararg customAdRequests: CustomAdRequest
    ) : this(adUnitId, request, customAdRequests.toList())


    override val viewType get() = VIEW_TYPE

    /** Код для отличия рекламных баннеров */
    val uniqueId: Int by lazy(LazyThreadSafetyMode.NONE) {
        calculateUniqueId()
    }

    /**
     * Concatenates the parts into one string and hashes it. For unit "X", one standard request
     * with nativeType BIG and no adaptive data, and one custom request, the string is "X" + sorted
     * size list + "BIG-null-" + "-" + format id. The dataTag and the mappers never enter the
     * string.
     */
    private fun calculateUniqueId() = buildString {
        append(adUnitId)
        standardAdRequest?.let {
            // сортируем массив размеров, чтобы код был одинаковый при изменении порядка
            append(it.sizes.sortedWith(compareBy(AdSize::getWidth, AdSize::getHeight)).toString())
            append(it.nativeType)
            it.adaptiveData?.let { data ->
                append("-")
                append(data.type)
                append(data.width)
                append(",")
                append(data.padding)
                append("-")
            } ?: append("-null-")
        }
        // Unlike sizes, custom requests keep their given order, so [A, B] and [B, A] give
        // different codes.
        customAdRequests.forEach {
            append("-")
            append(it.format.id)
        }
    }.hashCode()

    /**
     * Nothing to release: the item only describes a request and holds no loaded ad.
     */
    override fun destroy() {}

    companion object {
        @JvmField
        val VIEW_TYPE = UniteAdRequestDelegate.VIEW_TYPE

        /* СТАНДАРДНЫЕ МЕТОДЫ СОЗДАНИЯ */

        fun getBigNativeRequestItem(adUnitId: String) = getBigNativeRequest() toItem adUnitId

        @JvmStatic
        fun getBigNativeNoDividerRequestItem(adUnitId: String) = StandardAdRequest(
                UniteAdSizeHelper.sizesForNativeBig,
                dataTag = "NATIVE_NO_DIVIDER_TAG"
        ) toItem adUnitId

        /**
         * An empty tag differs from the no-divider tag, so the daily bonus item shows its divider.
         */
        fun getSmallNativeRequestItem(adUnitId: String) = getSmallNativeRequestItem(adUnitId, "")

        fun getSmallNativeNoDividerRequestItem(adUnitId: String) =
                getSmallNativeRequestItem(adUnitId, "NATIVE_NO_DIVIDER_TAG")

        private fun getSmallNativeRequestItem(adUnitId: String, dataTag: String): UniteAdRequestItem {
            val request = StandardAdRequest(
                    UniteAdSizeHelper.sizesForNativeSmall,
                    NativeType.SMALL,
                    dataTag = dataTag
            )
            // разделитель показывается, если не запрошен вариант без него
            val dailyBonusRequest = CustomAdRequest(UniteAdCustomFormat.DAILY_BONUS) {
                DailyBonusAdItem(it, dataTag != "NATIVE_NO_DIVIDER_TAG")
            }
            return UniteAdRequestItem(adUnitId, request, dailyBonusRequest)
        }

        /**
         * Width and padding default to -1 and go into the key as they are, so with the defaults
         * the adaptive part reads "-" + type + "-1,-1-".
         */
        fun getAdaptiveBannerRequestItem(adUnitId: String,
                                         type: AdaptiveBannerType,
                                         sizes: List<AdSize> = listOf(AdSize.BANNER),
                                         adWidth: Int = -1,
                                         adPadding: Int = -1
        ) = StandardAdRequest(sizes, NativeType.NONE, AdaptiveData(type, adWidth, adPadding)) toItem adUnitId

        fun getMediumBannerRequestItem(adUnitId: String) = StandardAdRequest(
                listOf(AdSize(336, 280), AdSize.MEDIUM_RECTANGLE),
                dataTag = "STR_TAG"
        ) toItem adUnitId

        /* ИНФРАСТРУКТУРНЫЕ МЕТОДЫ СОЗДАНИЯ */

        fun getBigNativeRequest() = StandardAdRequest(UniteAdSizeHelper.sizesForNativeBig)

        /* ТЕХНИКА */

        private infix fun StandardAdRequest.toItem(adUnitId: String) = UniteAdRequestItem(adUnitId, this, emptyList())

    }

    enum class NativeType {
        NONE, SMALL, BIG
    }

    class StandardAdRequest(
            val sizes: List<AdSize> = emptyList(),
            val nativeType: NativeType = NativeType.BIG,
            val adaptiveData: AdaptiveData? = null,
            val dataTag: String = ""
    )

    /**
     * The mapper turns a loaded ad of this format into the item to display, as DAILY_BONUS becomes
     * a DailyBonusAdItem.
     */
    class CustomAdRequest(
            val format: UniteAdCustomFormat,
            val mapper: (NativeCustomFormatAd) -> UniteAdItem
    )

    class AdaptiveData(
            val type: AdaptiveBannerType,
            val width: Int,
            val padding: Int
    )

}
