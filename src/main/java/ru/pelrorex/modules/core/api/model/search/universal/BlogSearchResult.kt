/*
 * Gson-mapped search hit describing a blog, one of the SearchResult kinds; every wire property has
 * a private setter, so values come only from Gson's reflective field writes, and absent keys leave
 * strings null and numbers zero.
 */
package ru.pelrorex.modules.core.api.model.search.universal

import com.google.gson.annotations.SerializedName

class BlogSearchResult : SearchResult {

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("applink")
    var appLink: String? = null
        private set

    @SerializedName("blog_id")
    var blogId: Long = 0
        private set

    /**
     * Gson skips transient fields, so this is false after parsing and is the one property callers
     * may set.
     */
    @Transient
    var subscribed = false

    @SerializedName("img")
    var img: String? = null
        private set

    @SerializedName("subscribers")
    var subscribers: Int = 0
        private set

    @SerializedName("sport_name")
    var sportName: String? = null
        private set

    @SerializedName("country_id")
    var countryId: String? = null
        private set

    @SerializedName("doc_type_id")
    private var docTypeId: Int = 0

}
