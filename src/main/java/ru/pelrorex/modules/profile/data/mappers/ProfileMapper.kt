/*
 * Converts GraphQL query results about a user into the profile module's plain model classes. Each
 * public method takes one query's data and returns one model or list, and private helpers handle
 * gender, best posts, blogs and author roles. The class keeps no state, so its methods can be
 * called in any order on one instance.
 */
package ru.pelrorex.modules.profile.data.mappers

import javax.inject.Inject

import ru.pelrorex.graphql.donations.UserDonationsShortInfoQuery
import ru.pelrorex.graphql.profile.UserProfileQuery
import ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery
import ru.pelrorex.graphql.profile.fragment.UserBlogData
import ru.pelrorex.graphql.profile.fragment.UserBlogs
import ru.pelrorex.graphql.type.userSex
import ru.pelrorex.modules.core.util.extensions.graphql.getObjectId
import ru.pelrorex.modules.core.util.extensions.graphql.getTagName
import ru.pelrorex.modules.core.util.extensions.graphql.getTagType
import ru.pelrorex.modules.profile.data.model.Gender
import ru.pelrorex.modules.profile.data.model.UserBestPost
import ru.pelrorex.modules.profile.data.model.UserBlog
import ru.pelrorex.modules.profile.data.model.UserBlogAuthorType
import ru.pelrorex.modules.profile.data.model.UserDonations
import ru.pelrorex.modules.profile.data.model.UserInfo
import ru.pelrorex.modules.profile.data.model.UserTag

class ProfileMapper @Inject constructor() {

    /**
     * Copies the profile field by field. registered is multiplied by 1000 to turn epoch seconds
     * into milliseconds, so 1,500,000,000 becomes 1,500,000,000,000. rating and place come from
     * the nested rate object.
     */
    fun mapInfo(profile: UserProfileQuery.ByID): UserInfo {
        return UserInfo(
                id = profile.id,
                nickname = profile.nick,
                firstName = profile.firstName,
                middleName = profile.middleName,
                lastName = profile.lastName,
                age = profile.age,
                gender = mapGender(profile.sex),
                avatar = profile.picture?.url,
                about = profile.about,
                url = profile.url,
                registered = profile.registered.epoch * 1000L,
                balls = profile.balls,
                rating = profile.rate.points,
                place = profile.rate.place,
                countryId = profile.country?.id?.toInt(),
                country = profile.country?.name,
                region = profile.region?.name,
                city = profile.city?.name,
                bestPosts = mapBestPosts(profile.bestPosts)
        )
    }

    /**
     * NOT_SELECTED and UNKNOWN__ both give null, so gender is null unless the value is male or
     * female. The when must name every enum value to compile.
     */
    private fun mapGender(sex: userSex) = when (sex) {
        userSex.MALE -> Gender.MALE
        userSex.FEMALE -> Gender.FEMALE
        userSex.NOT_SELECTED, userSex.UNKNOWN__ -> null
    }

    /**
     * Keeps the input order. Unlike registered, the publish time stays in seconds.
     */
    private fun mapBestPosts(list: List<UserProfileQuery.BestPost>) = list.map {
        UserBestPost(
                id = it.id.toLong(),
                image = it.topPicture?.url,
                title = it.title,
                ratingTotal = it.rating.total,
                ratingMinus = it.rating.minus,
                ratingPlus = it.rating.plus,
                timeSeconds = it.published.getReceivedTime.epoch.toLong()
        )
    }

    /**
     * Each tag's fragment is unwrapped first. The image falls back from bigLogo to logo, and
     * sportId is -1 when there is no sport or its id is null.
     */
    fun mapTagSubscriptions(tags: List<UserTagsSubscriptionsQuery.Tag>): List<UserTag> {
        return tags.map { it.tagFragment }.map {
            UserTag(
                    id = it.getObjectId(),
                    tagId = it.id.toLong(),
                    name = it.getTagName(),
                    image = it.images.bigLogo ?: it.images.logo,
                    subscribers = it.subscribersAmount,
                    type = it.getTagType(),
                    sportId = it.sport?.id?.toLong() ?: -1
            )
        }
    }

    /**
     * Unwraps each blog fragment and maps it with mapBlog, the same path that
     * mapBlogsSubscriptions takes.
     */
    fun mapAuthorBlogs(blogs: List<UserBlogs.Blog>) = blogs
            .map { it.userBlogData }
            .map(::mapBlog)

    fun mapBlogsSubscriptions(blogs: List<UserBlogs.Blog>) = blogs
            .map { it.userBlogData }
            .map(::mapBlog)

    /**
     * The id is converted with toLong, and authorType is worked out from the role flags.
     */
    private fun mapBlog(data: UserBlogData): UserBlog {
        return UserBlog(
                id = data.id.toLong(),
                name = data.name,
                webname = data.webname,
                image = data.avatar.url,
                subscribed = data.subscribed,
                subscribers = data.subscribersCount,
                authorType = getAuthorType(data)
        )
    }

    /**
     * The flags are checked in a fixed order, and the first true one wins. With both isCreator and
     * isAuthor set the result is CREATOR, and with no flag set it is NONE.
     */
    private fun getAuthorType(data: UserBlogData) = when {
        data.isCreator -> UserBlogAuthorType.CREATOR
        data.isAuthor -> UserBlogAuthorType.AUTHOR
        data.isModerator -> UserBlogAuthorType.MODERATOR
        else -> UserBlogAuthorType.NONE
    }

    /**
     * Only the total amount is kept, and it is converted to Float.
     */
    fun mapUserDonations(result: UserDonationsShortInfoQuery.UserDonations): UserDonations {
        return UserDonations(
            value = result.totalAmount.toFloat()
        )
    }
}
