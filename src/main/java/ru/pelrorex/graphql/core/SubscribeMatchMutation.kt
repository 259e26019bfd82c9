/*
 * Describes the "subscribeMatch" GraphQL mutation, which takes a list of ids and returns a status
 * flag. serializeVariables delegates to the generated variables adapter, and adapter() supplies
 * the parser for the reply. document() and id() give the operation text and its fixed id.
 */
package ru.pelrorex.graphql.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.adapter.SubscribeMatchMutation_ResponseAdapter
import ru.pelrorex.graphql.core.adapter.SubscribeMatchMutation_VariablesAdapter

data class SubscribeMatchMutation(
    public val ids: List<String>,
) : Mutation<SubscribeMatchMutation.Data> {

    override fun id(): String = "6404a38126a6ee1f39a06bc5a0fc3d85d72a9f71d0625a17cb12c49f9ffe6a10"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "subscribeMatch"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this instance's ids under the $ids variable declared in OPERATION_DOCUMENT. The
        // Kotlin property is named ids, while the server field argument is matchIDs.
        SubscribeMatchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SubscribeMatchMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as Mutation, with no sub-selections given here.
     * This matches the top-level key of a GraphQL response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    companion object {
        public val OPERATION_DOCUMENT: String
            get() = "mutation subscribeMatch(${'$'}ids: [ID!]!) { subscribeMatch(matchIDs: ${'$'}ids) { status } }"
    }

    data class SubscribeMatch(
        val status: Boolean,
    )

    data class Data(
        val subscribeMatch: SubscribeMatch,
    ) : Mutation.Data
}
