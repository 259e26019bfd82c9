/*
 * Subscribes to or unsubscribes from a blog through UserApi and returns the success flag. Only on
 * success does it tell BlogEventManager the new state: true after subscribing, false after
 * unsubscribing.
 */
package ru.pelrorex.modules.core.repositories

import javax.inject.Inject
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.util.BlogEventManager

class UserRepository @Inject constructor(
        private val api: UserApi,
        private val blogEventManager: BlogEventManager,
) {
    suspend fun subscribeToBlog(blogId: Long): Boolean {
        return api.subscribeToBlog(blogId).isSuccess().also {
            if (it) blogEventManager.notifySubscription(blogId, true)
        }
    }

    suspend fun unsubscribeFromBlog(blogId: Long): Boolean {
        return api.unsubscribeFromBlog(blogId).isSuccess().also {
            if (it) blogEventManager.notifySubscription(blogId, false)
        }
    }
}
