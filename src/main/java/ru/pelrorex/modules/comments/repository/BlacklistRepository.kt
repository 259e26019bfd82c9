/*
 * Adds users to or removes them from the comment blacklist through GraphQL mutations, returning
 * the server's success flag. Both methods wrap the call in runCatching, so any failure that passes
 * through cancellable() becomes false instead of being thrown, and callers cannot tell a refusal
 * from an error.
 */
package ru.pelrorex.modules.comments.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import ru.pelrorex.graphql.comments.AddUserToBlacklistMutation
import ru.pelrorex.graphql.comments.RemoveUserFromBlacklistMutation
import ru.pelrorex.graphql.type.BlacklistTimeType
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.graphql.getDataOrThrowErrors

class BlacklistRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {
    suspend fun addToBlacklist(userId: Long, temporary: Boolean): Boolean =
        runCatching {
            // The user id is sent as a string, and the duration is always sent as present:
            // TEMPORARY when temporary is true, PERMANENT otherwise.
            val mutation = AddUserToBlacklistMutation(
                userId.toString(),
                Optional.present(if (temporary) BlacklistTimeType.TEMPORARY else BlacklistTimeType.PERMANENT)
            )

            apolloClient.mutation(mutation).execute().getDataOrThrowErrors()
                .commentMutations
                .addUserToBlacklist
                .success
        }
            .cancellable()
            .getOrDefault(false)

    suspend fun removeFromBlacklist(userId: Long): Boolean =
        runCatching {
            val mutation = RemoveUserFromBlacklistMutation(userId.toString())

            apolloClient.mutation(mutation).execute().getDataOrThrowErrors()
                .commentMutations
                .removeUserFromBlacklist
                .success
        }
            .cancellable()
            .getOrDefault(false)
}
