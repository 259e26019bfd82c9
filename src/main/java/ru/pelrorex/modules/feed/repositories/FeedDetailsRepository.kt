package ru.pelrorex.modules.feed.repositories

import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.FeedDetails
import ru.pelrorex.modules.feed.api.params.DetailsType

/**
 * Loads what goes under an opened document: its tags and the related documents.
 */
class FeedDetailsRepository @Inject constructor(private val api: FeedApi) {

    /**
     * A positive post id means a blog post, asked for by that id. A document without an id, and a
     * personal digest (whose id is the user's), has no details. All related documents are news.
     */
    suspend fun getDetails(params: ItemParams): FeedDetails {
        val isBlog = params.postId > 0
        val id = if (isBlog) params.postId else params.id
        val docType = if (isBlog) DocType.BLOG_POST else params.docType
        if (id <= 0 || docType == DocType.PERSONAL_DIGEST) return FeedDetails()

        val details = api.getFeedDetails(DetailsType.get(docType), id)
        details.related.forEach { it.docTypeId = DocType.NEWS.id }
        return details
    }
}
