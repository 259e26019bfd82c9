package ru.pelrorex.modules.profile.data.repositories

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject
import ru.pelrorex.graphql.profile.UserNicknameQuery
import ru.pelrorex.graphql.profile.UserPostsQuery
import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.comments.repository.CommentsRepository
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.api.util.DocumentMapper
import ru.pelrorex.modules.graphql.getDataOrThrowErrors
import ru.pelrorex.modules.profile.data.model.UserFeed

/**
 * A user's feed on the profile: the comments and the blog posts the user wrote, page by page,
 * newest first.
 */
class ProfileFeedRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val commentsRepository: CommentsRepository,
    private val documentMapper: DocumentMapper
) {

    /**
     * The first count comments and posts and the user's nickname, loaded together; any failure
     * fails the whole feed.
     */
    suspend fun getUserFeed(userId: Long, count: Int): UserFeed = coroutineScope {
        val nickname = async { getNickname(userId) }
        val comments = async { getUserComments(userId, count) }
        val posts = async { getUserPosts(userId, count) }
        UserFeed(
            nickname = nickname.await(),
            comments = comments.await(),
            posts = posts.await()
        )
    }

    suspend fun getUserComments(
        userId: Long,
        count: Int,
        lastId: String? = null
    ): PagingResult<String, CommentWithDocument> =
        commentsRepository.getUserComments(userId, count, lastId)

    /**
     * The next key is the last post's id while the server says more follow.
     */
    suspend fun getUserPosts(userId: Long, count: Int, lastId: String? = null): PagingResult<String, Document> {
        val byUser = apolloClient.query(
            UserPostsQuery(
                userID = userId.toString(),
                lastID = Optional.presentIfNotNull(lastId),
                amount = count
            )
        ).execute().getDataOrThrowErrors().postQueries.byUserID
        return PagingResult(
            data = byUser.posts.map { documentMapper.mapPost(it.getDocumentPost) },
            totalCount = byUser.totalCount,
            nextKey = byUser.lastId.takeIf { byUser.hasMore }
        )
    }

    private suspend fun getNickname(userId: Long): String? =
        apolloClient.query(UserNicknameQuery(userId.toString())).execute()
            .getDataOrThrowErrors().userQueries.byID?.nick
}
