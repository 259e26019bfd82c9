/*
 * Loads the user's post drafts one page at a time and deletes posts through Apollo GraphQL calls,
 * mapping each returned post to a PostDraftItem. A response without the expected data throws a
 * private exception that carries the first server error message.
 */
package ru.pelrorex.modules.postseditor.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import ru.pelrorex.graphql.postseditor.DeletePostMutation
import ru.pelrorex.graphql.postseditor.GetUserPostDraftsQuery
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.postseditor.data.model.PostDraftItem
import ru.pelrorex.modules.postseditor.data.repository.mapper.PostDraftMapper

class PostsEditorRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val authManager: AuthManager,
    private val postDraftMapper: PostDraftMapper
) {

    suspend fun getUserDrafts(cursor: Long, first: Int): PagingResult<Long, PostDraftItem> {
        // A cursor of 0 or less is sent as absent, which requests the first page. A positive
        // cursor is sent as text.
        val query = GetUserPostDraftsQuery(
            authManager.id.toString(),
            if (cursor > 0) Optional.presentIfNotNull(cursor.toString()) else Optional.Absent,
            Optional.presentIfNotNull(first)
        )

        val response = apolloClient.query(query).execute()
        // If data is missing, this throws with the first GraphQL error message, or with null when
        // there are no errors.
        val userDrafts = response.data?.postQueries?.userDrafts
            ?: throw GetPostsDraftsException(response.errors?.firstOrNull()?.message)

        val items = userDrafts.posts.map { item: GetUserPostDraftsQuery.Post -> postDraftMapper.map(item) }
        // When more pages exist, the last item's post id becomes the next cursor, for example ids
        // 9 and 7 give 7. An empty page that still reports more gives 0, which restarts from the
        // first page. A null cursor ends paging.
        val nextCursor = if (userDrafts.hasMore) items.lastOrNull()?.postId ?: 0L else null

        return PagingResult(items, 0, nextCursor)
    }

    suspend fun deletePost(postId: Long): Boolean {
        val response = apolloClient.mutation(DeletePostMutation(postId.toString())).execute()
        // Returns the server's delete status. A missing status, including missing data, throws
        // DeletePostException.
        return response.data?.postMutations?.delete?.status
            ?: throw DeletePostException(response.errors?.firstOrNull()?.message)
    }
}

private class GetPostsDraftsException(errorMessage: String? = null) : Exception(errorMessage)

private class DeletePostException(errorMessage: String? = null) : Exception(errorMessage)
