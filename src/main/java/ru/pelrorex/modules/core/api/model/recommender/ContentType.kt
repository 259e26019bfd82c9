/*
 * Maps a DocType to the recommender content type and its typeName string.
 */
package ru.pelrorex.modules.core.api.model.recommender

import ru.pelrorex.modules.core.api.params.DocType

enum class ContentType(val typeName: String) {
    NEWS("news"),
    POST("post");

    companion object {
        /**
         * Compares typeName strings, so only a DocType named like NEWS gives NEWS, and every other
         * type becomes POST.
         */
        fun getByDocType(docType: DocType): ContentType = if (docType.typeName == DocType.NEWS.typeName) {
            NEWS
        } else {
            POST
        }
    }
}
