/*
 * Derives targeting values from app data: a sport name from a category or from an id and link, and
 * a page type from a document type.
 */
package ru.pelrorex.modules.ads.framework.unite.special

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.storage.model.categories.Category

object SpecialTargetingHelper {

    @JvmStatic
    fun getSportName(id: Long, link: String?): String? {
        if (id > 0L && !link.isNullOrEmpty()) {
            // A leading "others/" is dropped, so "others/chess" becomes "chess". A link like
            // "football" is returned as is.
            return if (link.contains("others/")) link.removePrefix("others/") else link
        }
        return null
    }

    @JvmStatic
    fun getSportName(category: Category?): String? {
        if (category != null) {
            return getSportName(category.id, category.link)
        }
        // A missing category yields "others". A category with id 0 or an empty link yields null.
        return "others"
    }

    @JvmStatic
    fun getPageType(type: DocType): String {
        return when (type) {
            DocType.NEWS -> "news"
            DocType.MATERIAL, DocType.BLOG_POST -> "article"
            else -> ""
        }
    }

}
