/*
 * Maps a DocType to one of two content kinds, each holding a fixed string value: NEWS goes to
 * NEWS, MATERIAL and BLOG_POST go to POST, and any other DocType goes to null.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import ru.pelrorex.modules.core.api.params.DocType

enum class RecommenderContentType(val value: String) {
    NEWS("news"),
    POST("post");

    companion object {
        fun getByDocType(docType: DocType) = when (docType) {
            DocType.NEWS -> NEWS
            DocType.MATERIAL, DocType.BLOG_POST -> POST
            else -> null
        }
    }
}
