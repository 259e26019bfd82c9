/*
 * Search hit describing a blog post. Every parameter has a default, so Kotlin also emits a
 * no-argument constructor that Gson can use, letting missing keys keep these defaults; docTypeId 1
 * matches DocType.BLOG_POST.
 */
package ru.pelrorex.modules.core.api.model.search.universal

import com.google.gson.annotations.SerializedName

class BlogpostSearchResult(
    @SerializedName("link") val link: String = "",
    @SerializedName("blog_name") val blogName: String? = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("webname") val webname: String? = "",
    @SerializedName("img") val img: String = "",
    @SerializedName("applink") val appLink: String = "",
    @SerializedName("blog_applink") val blogApplink: String = "",
    @SerializedName("doc_type_id") private val docTypeId: Int = 1
): SearchResult
