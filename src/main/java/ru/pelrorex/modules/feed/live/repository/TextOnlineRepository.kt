package ru.pelrorex.modules.feed.live.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.pelrorex.graphql.feed.TextOnlineQuery
import ru.pelrorex.graphql.feed.TextOnlineSubscription
import ru.pelrorex.graphql.type.TextOnlineNoteOrder
import ru.pelrorex.modules.feed.live.mappers.TextOnlineMapper
import ru.pelrorex.modules.feed.live.model.TextOnline
import ru.pelrorex.modules.feed.live.model.TextOnlineEvent
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder
import ru.pelrorex.modules.graphql.getDataOrThrowErrors

/**
 * Text broadcasts over GraphQL: pages of notes (textOnline query) and the changes of a running
 * broadcast (textOnlineSubscription).
 */
class TextOnlineRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    internal val mapper: TextOnlineMapper
) {

    /**
     * A page of [amount] notes before the cursor [before] (the first page when null). Pinned notes
     * come with the first page only.
     */
    suspend fun getTextOnline(
        onlineId: String,
        amount: Int,
        before: Int?,
        onlyImportant: Boolean,
        order: TextOnlineOrder
    ): TextOnline {
        val query = TextOnlineQuery(
            id = onlineId,
            before = Optional.presentIfNotNull(before),
            amount = Optional.Present(amount),
            onlyImportant = onlyImportant,
            order = Optional.Present(
                when (order) {
                    TextOnlineOrder.NEW -> TextOnlineNoteOrder.NEW
                    TextOnlineOrder.OLD -> TextOnlineNoteOrder.OLD
                }
            )
        )
        val data = apolloClient.query(query).execute().getDataOrThrowErrors()
        return mapper.mapTextOnline(data.textOnlineQueries.online, includePinned = before == null)
    }

    /** The changes of the broadcast; a change of an unknown kind is null. */
    fun subscribeToTextOnline(onlineId: String): Flow<TextOnlineEvent?> =
        TextOnlineEventsFlow(
            TextOnlineNotesFlow(
                apolloClient.subscription(TextOnlineSubscription(onlineId)).toFlow().map { it.getDataOrThrowErrors() }
            ),
            this
        )
}
