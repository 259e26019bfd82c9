/*
 * Loads a user's profile over GraphQL through the Apollo client and turns each response into
 * profile models with ProfileMapper. getProfile starts the info, tags, authored-blogs and
 * blog-subscriptions queries at the same time in one coroutine scope and awaits them all into a
 * UserProfile. Donations are fetched only for the user's own profile, and a donations failure is
 * logged and becomes null. The blog methods take an offset and count, but the queries page by page
 * number and amount. So both methods convert the range with convertOffsetToPagePagination and cut
 * the returned page back to the requested slice.
 */
package ru.pelrorex.modules.profile.data.repositories

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject
import ru.pelrorex.graphql.donations.UserDonationsShortInfoQuery
import ru.pelrorex.graphql.profile.UserAuthorBlogsQuery
import ru.pelrorex.graphql.profile.UserBlogsSubscriptionsQuery
import ru.pelrorex.graphql.profile.UserProfileQuery
import ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery
import ru.pelrorex.graphql.type.PictureExtension
import ru.pelrorex.graphql.type.PictureInputUserAvatar
import ru.pelrorex.graphql.type.PictureUserAvatarSize
import ru.pelrorex.modules.core.api.model.OffsetPagingResult
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.graphql.getDataOrThrowErrors
import ru.pelrorex.modules.profile.data.mappers.ProfileMapper
import ru.pelrorex.modules.profile.data.model.UserBlog
import ru.pelrorex.modules.profile.data.model.UserDonations
import ru.pelrorex.modules.profile.data.model.UserInfo
import ru.pelrorex.modules.profile.data.model.UserProfile
import ru.pelrorex.modules.profile.data.model.UserTag
import timber.log.Timber

class ProfileInfoRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: ProfileMapper
) {
    suspend fun getProfile(
        userId: Long,
        isOwnProfile: Boolean,
        tagsCount: Int,
        blogsCount: Int
    ): UserProfile = coroutineScope {
        // If any of these four calls throws, coroutineScope cancels the others and getProfile
        // rethrows; only donations are allowed to fail.
        val profile = async { getUserInfo(userId) }
        val tags = async { getUserTags(userId, tagsCount) }
        // Both blog lists start at offset 0 and request blogsCount items.
        val authorBlogs = async { getUserAuthorBlogs(userId, 0, blogsCount) }
        val blogsSubscriptions = async { getUserBlogsSubscriptions(userId, 0, blogsCount) }
        val donations = async {
            // For another user's profile no donations query is sent and the field stays null.
            if (!isOwnProfile) return@async null
            runCatching { getOwnDonations() }
                .cancellable()
                .onFailure { Timber.e(it) }
                .getOrNull()
        }

        UserProfile(
            info = profile.await(),
            tags = tags.await(),
            authorBlogs = authorBlogs.await(),
            blogsSubscriptions = blogsSubscriptions.await(),
            donations = donations.await()
        )
    }

    internal suspend fun getUserInfo(userId: Long): UserInfo {
        val query = UserProfileQuery(
            id = userId.toString(),
            avatarInput = Optional.Present(
                PictureInputUserAvatar(
                    resize = Optional.Present(PictureUserAvatarSize.SIZE_128_128),
                    ext = Optional.Present(PictureExtension.PNG)
                )
            )
        )
        val queryResponse = apolloClient.query(query).execute()
        // The `!!` throws when the response holds no user for this id.
        val userInfoData = queryResponse.getDataOrThrowErrors().userQueries.byID!!
        return mapper.mapInfo(userInfoData)
    }

    /**
     * A null lastId leaves the cursor out of the query (Absent), which requests the first page.
     */
    suspend fun getUserTags(userId: Long, count: Int, lastId: String? = null): PagingResult<String, UserTag> {
        val query = UserTagsSubscriptionsQuery(
            userId = userId.toString(),
            lastId = Optional.presentIfNotNull(lastId),
            count = Optional.Present(count)
        )
        val queryResponse = apolloClient.query(query).execute()
        val tagsData = queryResponse.getDataOrThrowErrors().tagQueries.subscriptions
        // The returned lastId becomes the next cursor only when hasMore is set; otherwise null
        // marks the end of paging.
        return PagingResult(
            mapper.mapTagSubscriptions(tagsData.tags),
            0,
            tagsData.lastId.takeIf { tagsData.hasMore }
        )
    }

    suspend fun getUserAuthorBlogs(
        userId: Long,
        offset: Int,
        count: Int
    ): OffsetPagingResult<UserBlog> {
        // For offset 5 and count 3 this gives amount 4, page 2 and dropFirst 1.
        val fakePagePagination = convertOffsetToPagePagination(offset, count)

        val query = UserAuthorBlogsQuery(
            userID = userId.toString(),
            page = Optional.Present(fakePagePagination.page),
            amount = Optional.Present(fakePagePagination.amount)
        )
        val queryResponse = apolloClient.query(query).execute()
        val userBlogsData = queryResponse.getDataOrThrowErrors().blogQueries.authorships.userBlogs
        // The page covers positions 4 to 7, and dropping 1 then taking 3 leaves positions 5 to 7.
        return OffsetPagingResult(
            data = mapper.mapAuthorBlogs(
                blogs = userBlogsData.blogs
                    .drop(fakePagePagination.dropFirst)
                    .take(count)
            ),
            offset = offset,
            totalCount = userBlogsData.totalCount,
            hasMore = if (userBlogsData.hasMore) true else fakePagePagination.dropFirst + count < userBlogsData.blogs.size
        )
    }

    suspend fun getUserBlogsSubscriptions(
        userId: Long,
        offset: Int,
        count: Int
    ): OffsetPagingResult<UserBlog> {
        // This uses the same page conversion and trimming as getUserAuthorBlogs, applied to the
        // subscriptions query.
        val fakePagePagination = convertOffsetToPagePagination(offset, count)

        val query = UserBlogsSubscriptionsQuery(
            userID = userId.toString(),
            page = Optional.Present(fakePagePagination.page),
            amount = Optional.Present(fakePagePagination.amount)
        )

        val queryResponse = apolloClient.query(query).execute()
        val userBlogsData = queryResponse.getDataOrThrowErrors().blogQueries.subscriptions.userBlogs
        return OffsetPagingResult(
            data = mapper.mapBlogsSubscriptions(
                blogs = userBlogsData.blogs
                    .drop(fakePagePagination.dropFirst)
                    .take(count)
            ),
            offset = offset,
            totalCount = userBlogsData.totalCount,
            hasMore = if (userBlogsData.hasMore) true else fakePagePagination.dropFirst + count < userBlogsData.blogs.size
        )
    }

    // Finds a page size for which the whole requested range lies on a single page.
    private fun convertOffsetToPagePagination(offset: Int, count: Int): FakePagePagination {
        // Widens the page from count upward until the first and last requested positions fall in
        // the same page. For offset 5 and count 3, amount 3 fails (5/3=1 and 7/3=2), and amount 4
        // passes (both give 1). The search ends at the latest once amount exceeds offset + count -
        // 1.
        val amount = generateSequence(count) { it + 1 }
            .first { amount ->
                offset / amount == (offset + count - 1) / amount
            }
        // Pages are 1-based, so the page number is one more than the zero-based page index.
        return FakePagePagination(
            amount = amount,
            page = offset / amount + 1,
            dropFirst = offset % amount
        )
    }

    /**
     * The query takes no user id, and getProfile calls it only when isOwnProfile is true.
     */
    suspend fun getOwnDonations(): UserDonations {
        val query = UserDonationsShortInfoQuery()
        val queryResponse = apolloClient.query(query).execute()
        return mapper.mapUserDonations(queryResponse.getDataOrThrowErrors().donationQueries.userDonations)
    }

    /**
     * amount is the page size, page is the 1-based page number, and dropFirst counts the items at
     * the start of that page that come before the requested offset.
     */
    private class FakePagePagination(
        val amount: Int,
        val page: Int,
        val dropFirst: Int
    )
}
