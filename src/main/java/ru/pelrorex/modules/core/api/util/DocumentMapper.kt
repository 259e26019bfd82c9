/*
 * Converts GraphQL document fragments into the single Document model used by the app. mapDocument
 * picks the variant by __typename and hands its fragment to one of five per-variant mappers. Each
 * mapper fills the fields that its variant carries and leaves the rest to Document's defaults.
 * Shared helpers turn section ids into category ids, page info into an Android app link plus a
 * mobile URL, and content options into ContentOption.
 */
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

class DocumentMapper @Inject constructor()  {

    fun mapDocument(document: GetDocument?): Document? {
        // A null document makes the subject null and falls through to else. An unknown __typename,
        // or a known one whose matching fragment is null, also yields null rather than throwing.
        return when (document?.__typename) {
            TYPE_USER_NEWS -> document.getDocumentUserNews?.let { mapUserNews(it) }
            TYPE_ARTICLE -> document.getDocumentArticle?.let { mapArticle(it) }
            TYPE_NEWS -> document.getDocumentNews?.let { mapNews(it) }
            TYPE_POST -> document.getDocumentPost?.let { mapPost(it) }
            TYPE_STATUS -> document.getDocumentStatus?.let { mapStatus(it) }
            else -> null
        }
    }

    fun mapNews(news: GetDocumentNews) : Document {
        // The document id goes through toLong with no fallback, unlike the section and blog ids,
        // which use toLongOrNull.
        return Document(
            id = news.id.toLong(),
            type = news.type,
            title = news.title,
            text = news.text,
            publishedTimeStamp = news.published.getReceivedTime.epoch.toLong(),
            pageInfo = mapPageInfo(news.pageInfo.getPageInfo),
            commentsCount = news.commentsCount,
            isHot = news.hot,
            categoryId = mapCategory(news.section?.getSection),
            contentOption = mapContentOption(news.contentOption?.getContentOption)
        )
    }

    fun mapPost(post: GetDocumentPost) : Document {
        // Posts carry the widest set of fields. A missing blog or a non-numeric blog id gives
        // blogId 0, while a missing section gives categoryId -1.
        return Document(
            id = post.id.toLong(),
            type = post.type,
            title = post.title,
            text = post.text,
            publishedTimeStamp = post.published.getReceivedTime.epoch.toLong(),
            imageUrl = post.topPicture?.url,
            pageInfo = mapPageInfo(post.pageInfo.getPageInfo),
            commentsCount = post.commentsCount,
            ratePlus = post.rating.getRating.plus,
            rateMinus = post.rating.getRating.minus,
            media = post.media,
            isHot = post.hot,
            categoryId = mapCategory(post.section?.getSection),
            contentOption = mapContentOption(post.contentOption?.getContentOption),
            blogId = post.blog?.getBlog?.id?.toLongOrNull() ?: 0L,
            blogWebName = post.blog?.getBlog?.webname,
            blogTitle = post.blog?.getBlog?.name
        )
    }

    fun mapStatus(status: GetDocumentStatus) : Document {
        // Statuses are given no page info, section or content option, so those fields keep
        // Document's defaults.
        return Document(
            id = status.id.toLong(),
            type = status.type,
            title = status.title,
            text = status.text,
            publishedTimeStamp = status.published.getReceivedTime.epoch.toLong(),
            commentsCount = status.commentsCount,
            ratePlus = status.rating.getRating.plus,
            rateMinus = status.rating.getRating.minus
        )
    }

    fun mapArticle(article: GetDocumentArticle) : Document {
        return Document(
            id = article.id.toLong(),
            type = article.type,
            title = article.title,
            text = article.text,
            publishedTimeStamp = article.published.getReceivedTime.epoch.toLong(),
            pageInfo = mapPageInfo(article.pageInfo.getPageInfo),
            commentsCount = article.commentsCount,
            ratePlus = article.rating.getRating.plus,
            rateMinus = article.rating.getRating.minus,
            categoryId = mapCategory(article.section?.getSection)
        )
    }

    fun mapUserNews(userNews: GetDocumentUserNews) : Document {
        return Document(
            id = userNews.id.toLong(),
            type = userNews.type,
            title = userNews.title,
            text = userNews.text,
            publishedTimeStamp = userNews.published.getReceivedTime.epoch.toLong(),
            pageInfo = mapPageInfo(userNews.pageInfo.getPageInfo),
            commentsCount = userNews.commentsCount,
            categoryId = mapCategory(userNews.section?.getSection)
        )
    }

    /**
     * Public so callers can resolve a category on its own. For example, id "42" gives 42, while a
     * null section, a null id or "abc" gives -1.
     */
    fun mapCategory(section: GetSection?) : Long {
        return section?.id?.toLongOrNull() ?: -1
    }

    private fun mapPageInfo(info: GetPageInfo?) : PageInfo? {
        if (info == null) return null

        // find takes the first App Links entry for Android, so any later duplicates are ignored.
        // With no such entry the app link is null, but the mobile URL is still kept.
        val appLink = info.appLinks.find {
            it.property == "al:android:url"
        }?.content

        return PageInfo(appLink, info.mobileURL)
    }

    private fun mapContentOption(option: GetContentOption?) : ContentOption? {
        // A null option maps to null instead of an empty ContentOption, so callers can tell that
        // no option was sent.
        return if (option == null) {
            null
        } else {
            ContentOption(
                name = option.name,
                rusname = option.rusName,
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
