/*
 * String and Uri helpers that rewrite the query part of URLs, mainly utm tracking parameters.
 * replaceTail and replaceUtmTail edit raw strings, while setUtm and setQueryParams rebuild the
 * query through Uri.Builder.
 */
package ru.pelrorex.modules.core.util

import android.net.Uri

import kotlin.text.Regex

object UrlUtils {

    /**
     * Inside the brackets "|" is a literal, so this matches "?utm_", "&utm_" and "|utm_".
     */
    private val utmRegex = Regex("""[?|&]utm_""")

    fun replaceTail(url: String, tail: String?, appendTail: Boolean = true): String {
        if (tail == null || url.isBlank()) {
            return url
        }
        val result = StringBuilder()
        val separatorIndex = url.indexOf('?')
        // An index of 0 (a leading '?') keeps the whole url. For example, "a.com/x?b=1" with tail
        // "c=2" gives "a.com/x?c=2".
        if (separatorIndex > 0) {
            result.append(url.substring(0, separatorIndex))
        } else {
            result.append(url)
        }
        if (appendTail && !tail.startsWith('?')) {
            result.append("?")
        }
        result.append(tail)
        return result.toString()
    }

    fun replaceUtmTail(url: String, utmTail: String): String {
        val curvedLinksUtmMatch = utmRegex.find(url)
        return if (curvedLinksUtmMatch != null) {
            // The separator before utm_ is kept, and everything from utm_ to the end is replaced,
            // which drops later params. For example, "x?a=1&utm_s=2&b=3" with "utm_k=9" gives
            // "x?a=1&utm_k=9".
            url.replaceRange((curvedLinksUtmMatch.range.first + 1) until url.length, utmTail)
        } else {
            val eq = if (url.contains('?')) "&" else "?"
            "$url$eq$utmTail"
        }
    }

    fun setUtm(uri: Uri, source: String?, medium: String?, content: String?): Uri {
        // Names starting with utm_ in any case are dropped. Each kept name is re-added with only
        // its first value, so repeated keys collapse, and then the new non-null utm values are
        // appended.
        return uri.buildUpon().clearQuery().apply {
            val queryParameters = uri.queryParameterNames
                .filter { !it.startsWith("utm_", true) }
            queryParameters.forEach {
                appendQueryParameter(it, uri.getQueryParameter(it))
            }
            if (source != null) appendQueryParameter("utm_source", source)
            if (medium != null) appendQueryParameter("utm_medium", medium)
            if (content != null) appendQueryParameter("utm_content", content)
        }.build()
    }

    fun setQueryParams(url: String, vararg params: Pair<String, String>): String {
        return Uri.parse(url)
            .buildUpon()
            .apply {
                // All existing parameters are removed, so the result holds only params, and with
                // none it has no query.
                clearQuery()
                for (param in params) {
                    appendQueryParameter(param.first, param.second)
                }
            }
            .build()
            .toString()
    }
}
