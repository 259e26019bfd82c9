/*
 * Static helpers that derive targeting values from app models and convert a targeting map into an
 * Ad Manager request builder. @JvmStatic lets Java callers use them without INSTANCE.
 */
package ru.pelrorex.modules.core.ads.special

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.storage.model.categories.Category

object SpecialTargetingHelper {

    @JvmStatic
    fun getSportName(categoryId: Long, categoryLink: String?): String? {
        // An id of 0 or below, or a blank link, gives null, which build leaves out of the map.
        if (categoryId <= 0 || categoryLink.isNullOrEmpty()) {
            return null
        }
        // For example "others/tennis" becomes "tennis", while "football" is returned unchanged.
        return categoryLink.removePrefix("others/")
    }

    @JvmStatic
    fun getSportName(category: Category?): String? =
            if (category != null) {
                getSportName(category.id, category.link)
            } else {
                "others"
            }

    @JvmStatic
    fun getPageType(type: DocType): String = when (type) {
        DocType.NEWS -> "news"
        DocType.MATERIAL, DocType.BLOG_POST -> "article"
        else -> ""
    }

    @JvmStatic
    fun getAdRequestBuilder(specialTargetingMap: HashMap<String, @JvmSuppressWildcards Any>): AdManagerAdRequest.Builder {
        val builder = AdManagerAdRequest.Builder()
        // A String becomes single-value targeting. A List becomes multi-value targeting with
        // non-String elements dropped, so ["a", 3] sends only "a". Any other value, such as a
        // number inside segments, throws and stops the whole request from being built.
        for ((key, value) in specialTargetingMap) {
            when (value) {
                is String -> {
                    builder.addCustomTargeting(key, value)
                }
                is List<*> -> {
                    builder.addCustomTargeting(key, value.filterIsInstance<String>())
                }
                else -> {
                    throw IllegalArgumentException("addCustomTargeting: values must be either Strings or Lists of Strings, but got $value")
                }
            }
        }
        return builder
    }
}
