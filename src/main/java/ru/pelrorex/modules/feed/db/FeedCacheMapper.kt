/*
 * Converts feed items between the API model Feed and the storage row FeedCache, in both
 * directions. Scalar fields are copied as they are. The nested structures (structured body,
 * content option, social image and all-authors) are stored as JSON strings written with the
 * injected Gson and parsed back with it on read. The list overloads apply the single-item mappings
 * element by element. The write side is given a cache key, and all rows from one list call share
 * that key.
 */
package ru.pelrorex.modules.feed.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.ContentOption
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.SocialImage
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.storage.model.feed.FeedCache

// Deserializes json into the generic type expected at the call site
private inline fun <reified T> Gson.fromJsonOf(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)

class FeedCacheMapper @Inject constructor(private val gson: Gson) {

    // Each row goes through the single-row map below via CollectionUtils.convert, so the output
    // keeps the input's order.
    fun map(cache: List<FeedCache>): List<Feed> = CollectionUtils.convert(cache) { map(it) }

    fun map(cache: FeedCache): Feed = Feed().apply {
        // The setters return the Feed, so they chain inside apply, and apply hands back the same
        // instance. A null title, author list or applink becomes empty. A null structured body or
        // all-authors string is parsed as "[]", so it becomes an empty list, with the element type
        // taken from the setter parameter through fromJsonOf. The content option and social image
        // strings are passed to Gson unchanged.
        setId(cache.id)
            .setTitle(cache.title.orEmpty())
            .setName(cache.name)
            .setDesc(cache.desc)
            .setContent(cache.content)
            .setStructuredBody(gson.fromJsonOf(cache.structuredBody ?: "[]"))
            .setDocTypeId(cache.docTypeId)
            .setObjClass(cache.objClass)
            .setUserName(cache.userName)
            .setBlogName(cache.blogName)
            .setBlogTitle(cache.blogTitle)
            .setCategoryId(cache.categoryId)
            .setPostedTime(cache.postedTime)
            .setCommentsCount(cache.commentsCount)
            .setAuthors(cache.authors.orEmpty())
            .setSourceLinkTitle(cache.sourceLinkTitle)
            .setSourceLinkHref(cache.sourceLinkHref)
            .setContentOption(gson.fromJson(cache.contentOption, ContentOption::class.java))
            .setImage(cache.image)
            .setImageThumb(cache.imageThumb)
            .setBriefMedia(cache.briefMedia)
            .setSocialImage(gson.fromJson(cache.socialImage, SocialImage::class.java))
            .setLink(cache.link)
            .setNick(cache.nick)
            .setHot(cache.isHot)
            .setBlogId(cache.blogId)
            .setPostId(cache.postId)
            .setUserId(cache.userId)
            .setRatePlus(cache.ratePlus)
            .setRateMinus(cache.rateMinus)
            .setRateTotal(cache.rateTotal)
            .setApplink(cache.appLink.orEmpty())
            .setCanVote(cache.isCanVote)
            .setSpecialWithoutFeed(cache.isSpecialWithoutFeed)
            .setAllAuthors(gson.fromJsonOf(cache.allAuthors ?: "[]"))
            .setCommentsDisabled(cache.isCommentsDisabled)
            .setMain(cache.isMain)
    }

    // Every Feed in the list is stored under the same key, which groups one feed's rows together.
    fun map(key: String, feed: List<Feed>): List<FeedCache> = CollectionUtils.convert(feed) { map(key, it) }

    // The doc type is reduced to its id, which the read side restores through setDocTypeId.
    // briefMedia prefers briefMediaLink when it is non-empty. For example, a link of "" keeps
    // feed.briefMedia, while a non-empty link replaces it, and on read that value comes back as
    // briefMedia.
    fun map(key: String, feed: Feed) = FeedCache(
        key = key,
        feedId = feed.id,
        title = feed.title,
        name = feed.name,
        desc = feed.desc,
        content = feed.content,
        structuredBody = gson.toJson(feed.structuredBody),
        docTypeId = feed.docType.id,
        objClass = feed.objClass,
        userName = feed.userName,
        blogName = feed.blogName,
        blogTitle = feed.blogTitle,
        categoryId = feed.categoryId,
        postedTime = feed.postedTime,
        commentsCount = feed.commentsCount,
        authors = feed.authors,
        sourceLinkTitle = feed.sourceLinkTitle,
        sourceLinkHref = feed.sourceLinkHref,
        contentOption = gson.toJson(feed.contentOption),
        image = feed.image,
        imageThumb = feed.imageThumb,
        briefMedia = feed.briefMediaLink.takeIf { it.isNotEmpty() } ?: feed.briefMedia,
        socialImage = gson.toJson(feed.socialImage),
        link = feed.link,
        nick = feed.nick,
        isHot = feed.isHot,
        blogId = feed.blogId,
        postId = feed.postId,
        userId = feed.userId,
        ratePlus = feed.ratePlus,
        rateMinus = feed.rateMinus,
        rateTotal = feed.rateTotal,
        appLink = feed.applink,
        isCanVote = feed.isCanVote,
        isSpecialWithoutFeed = feed.isSpecialWithoutFeed,
        allAuthors = gson.toJson(feed.allAuthors),
        isCommentsDisabled = feed.areCommentsDisabled(),
        isMain = feed.isMain
    )
}
