package ru.pelrorex.modules.core.api.util

import javax.inject.Inject

import ru.pelrorex.graphql.fragment.GetContentOption
import ru.pelrorex.graphql.fragment.GetDocument
import ru.pelrorex.graphql.fragment.GetDocumentArticle
import ru.pelrorex.graphql.fragment.GetDocumentNews
import ru.pelrorex.graphql.fragment.GetDocumentPost
import ru.pelrorex.graphql.fragment.GetDocumentStatus
import ru.pelrorex.graphql.fragment.GetDocumentUserNews
import ru.pelrorex.graphql.fragment.GetPageInfo
import ru.pelrorex.graphql.fragment.GetSection
import ru.pelrorex.modules.core.api.model.ContentOption
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.api.model.PageInfo

/**
 * Converts GraphQL document fragments into the shared Document model, one mapper per variant.
 */
class DocumentMapper @Inject constructor()  {

    /**
     * Dispatches on __typename; a null document, an unknown type name or a missing fragment for
     * the named type all yield null rather than an error.
     */
    fun mapDocument(document: GetDocument?): Document? {
        return when (document?.__typename) {
            TYPE_USER_NEWS -> document.getDocumentUserNews?.let { mapUserNews(it) }
            TYPE_ARTICLE -> document.getDocumentArticle?.let { mapArticle(it) }
            TYPE_NEWS -> document.getDocumentNews?.let { mapNews(it) }
            TYPE_POST -> document.getDocumentPost?.let { mapPost(it) }
            TYPE_STATUS -> document.getDocumentStatus?.let { mapStatus(it) }
            else -> null
        }
    }

    /**
     * Document ids are parsed with toLong, so a non-numeric id throws here instead of being
     * skipped.
     */
    fun mapNews(news: GetDocumentNews) : Document {
        return Document(
            id = news.id.toLong(),
            contentType = news.type,
            title = news.title,
            contentText = news.text,
            timestamp = news.published.getReceivedTime.epoch,
            pageInfo = mapPageInfo(news.pageInfo.getPageInfo),
            commentsCount = news.commentsCount,
            hot = news.hot,
            category = mapCategory(news.section?.getSection),
            contentOption = mapContentOption(news.contentOption?.getContentOption)
        )
    }

    /**
     * Posts are the only variant carrying image, media and blog fields; a missing or non-numeric
     * blog id becomes 0.
     */
    fun mapPost(post: GetDocumentPost) : Document {
        return Document(
            id = post.id.toLong(),
            contentType = post.type,
            title = post.title,
            contentText = post.text,
            timestamp = post.published.getReceivedTime.epoch,
            image = post.topPicture?.url,
            pageInfo = mapPageInfo(post.pageInfo.getPageInfo),
            commentsCount = post.commentsCount,
            ratingPlus = post.rating.getRating.plus,
            ratingMinus = post.rating.getRating.minus,
            media = post.media,
            hot = post.hot,
            category = mapCategory(post.section?.getSection),
            contentOption = mapContentOption(post.contentOption?.getContentOption),
            blogId = post.blog?.getBlog?.id?.toLongOrNull() ?: 0L,
            blogWebName = post.blog?.getBlog?.webname,
            blogName = post.blog?.getBlog?.name
        )
    }

    /**
     * Statuses have no page info or category, so those Document fields keep their defaults.
     */
    fun mapStatus(status: GetDocumentStatus) : Document {
        return Document(
            id = status.id.toLong(),
            contentType = status.type,
            title = status.title,
            contentText = status.text,
            timestamp = status.published.getReceivedTime.epoch,
            commentsCount = status.commentsCount,
            ratingPlus = status.rating.getRating.plus,
            ratingMinus = status.rating.getRating.minus
        )
    }

    fun mapArticle(article: GetDocumentArticle) : Document {
        return Document(
            id = article.id.toLong(),
            contentType = article.type,
            title = article.title,
            contentText = article.text,
            timestamp = article.published.getReceivedTime.epoch,
            pageInfo = mapPageInfo(article.pageInfo.getPageInfo),
            commentsCount = article.commentsCount,
            ratingPlus = article.rating.getRating.plus,
            ratingMinus = article.rating.getRating.minus,
            category = mapCategory(article.section?.getSection)
        )
    }

    fun mapUserNews(userNews: GetDocumentUserNews) : Document {
        return Document(
            id = userNews.id.toLong(),
            contentType = userNews.type,
            title = userNews.title,
            contentText = userNews.text,
            timestamp = userNews.published.getReceivedTime.epoch,
            pageInfo = mapPageInfo(userNews.pageInfo.getPageInfo),
            commentsCount = userNews.commentsCount,
            category = mapCategory(userNews.section?.getSection)
        )
    }

    /**
     * A missing section or a non-numeric section id maps to -1, which stands for no category.
     */
    fun mapCategory(section: GetSection?) : Long {
        return section?.id?.toLongOrNull() ?: -1
    }

    private fun mapPageInfo(info: GetPageInfo?) : PageInfo? {
        if (info == null) return null

        // Only the Android app link is kept; if no entry has the "al:android:url" property the app
        // link is null while the mobile URL is still kept.
        val appLink = info.appLinks.find {
            it.property == "al:android:url"
        }?.content

        return PageInfo(appLink, info.mobileURL)
    }

    private fun mapContentOption(option: GetContentOption?) : ContentOption? {
        return if (option == null) {
            null
        } else {
            ContentOption(
                name = option.name,
                rusName = option.rusName,
                colorCode = option.colorCode
            )
        }
    }

    companion object {
        // GraphQL __typename values of the document variants
        private const val TYPE_USER_NEWS = "documentUserNews"
        private const val TYPE_ARTICLE = "documentArticle"
        private const val TYPE_NEWS = "documentNews"
        private const val TYPE_POST = "documentPost"
        private const val TYPE_STATUS = "documentStatus"
    }

}
