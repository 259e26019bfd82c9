/*
 * Wraps FeedApi calls for blog lookup by id or name and for subscription state. Subscription
 * changes are checked for success: a failure throws BlogActionError, and a success is announced
 * through BlogEventManager.
 */
package ru.pelrorex.modules.feed.source

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.Result
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.BlogInfo
import ru.pelrorex.modules.core.util.BlogEventManager

class BlogRepository @Inject constructor(
        private val feedApi: FeedApi,
        private val blogEventManager: BlogEventManager
) {
    suspend fun getBlogInfo(id: Long): BlogInfo {
        // Non-positive ids fail with IllegalArgumentException before any request is made.
        require(id > 0L)
        return feedApi.getBlogInfo(id, null)
    }

    suspend fun getBlogInfo(name: String?): BlogInfo {
        return feedApi.getBlogInfo(null, name)
    }

    suspend fun performSubscription(id: Long, subscribe: Boolean) {
        val result: Result = if (!subscribe)
            feedApi.unsubscribeFromBlog(id)
        else
            feedApi.subscribeToBlog(id)
        // Throwing before the notify call means BlogEventManager only hears of changes that
        // FeedApi reported as successful.
        if (!result.isSuccess()) {
            throw BlogActionError("error (un)subscribe to blog")
        }
        blogEventManager.notifySubscription(id, subscribe)
    }

    suspend fun isSubscribedToBlog(id: Long, name: String?): Boolean {
        // Needs a positive id or a non-empty name; for example, id 0 with a null name throws.
        require(id > 0 || name.isNullOrEmpty().not())
        // The name is only sent when no valid id is available
        return (if (id > 0)
            feedApi.isSubscribeToBlog(id, null)
        else
            feedApi.isSubscribeToBlog(id, name)).isSubscribed
    }

    class BlogActionError(message: String) : Error(message)
}
