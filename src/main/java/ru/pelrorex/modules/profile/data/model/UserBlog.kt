package ru.pelrorex.modules.profile.data.model

/**
 * A blog the user writes for or subscribes to; subscribed tells whether the signed-in user
 * subscribes to it, authorType the user's role in it.
 */
class UserBlog(
        val id: Long,
        val name: String,
        val webname: String,
        val image: String?,
        val subscribed: Boolean,
        val subscribers: Int,
        val authorType: UserBlogAuthorType
)
