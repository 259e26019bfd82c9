/*
 * Groups a user's info with tag subscriptions paged by a String key, authored and subscribed blogs
 * paged by offset, and donations, which may be null.
 */
package ru.pelrorex.modules.profile.data.model

import ru.pelrorex.modules.core.api.model.OffsetPagingResult
import ru.pelrorex.modules.core.api.model.PagingResult

class UserProfile(
        val info: UserInfo,
        val tags: PagingResult<String, UserTag>,
        val authorBlogs: OffsetPagingResult<UserBlog>,
        val blogsSubscriptions: OffsetPagingResult<UserBlog>,
        val donations: UserDonations?
)
