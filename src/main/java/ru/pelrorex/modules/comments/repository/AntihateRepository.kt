/*
 * Runs the CheckAntihate GraphQL query on a text and returns null when no metric comes back,
 * otherwise a flag set only when the label equals 1, plus the probability unchanged.
 */
package ru.pelrorex.modules.comments.repository

import com.apollographql.apollo3.ApolloClient
import javax.inject.Inject
import ru.pelrorex.graphql.comments.CheckAntihateQuery
import ru.pelrorex.modules.comments.model.AntiHateCheckData
import ru.pelrorex.modules.graphql.getDataOrThrowErrors

class AntihateRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {
    suspend fun check(text: String): AntiHateCheckData? =
        apolloClient.query(CheckAntihateQuery(text)).execute().getDataOrThrowErrors()
            .textMetric
            ?.let {
                AntiHateCheckData(it.label == 1, it.proba)
            }
}
