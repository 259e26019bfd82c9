/*
 * Describes the "unsubscribeMatch" GraphQL mutation, which has the same shape as subscribeMatch. A
 * list of ids goes out as $ids and is passed to the matchIDs argument. The reply's single status
 * flag is parsed into UnsubscribeMatch inside Data.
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
import ru.pelrorex.graphql.core.adapter.UnsubscribeMatchMutation_ResponseAdapter
import ru.pelrorex.graphql.core.adapter.UnsubscribeMatchMutation_VariablesAdapter

data class UnsubscribeMatchMutation(
    public val ids: List<String>,
) : Mutation<UnsubscribeMatchMutation.Data> {

    override fun id(): String = "5f8929060dac9ba765bd8ab6358740653e3e1a94c1973a43dccb3f68913ebc42"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "unsubscribeMatch"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        UnsubscribeMatchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads the reply as a JSON object. A new
     * wrapper is created on each call.
     */
    override fun adapter(): Adapter<Data> = UnsubscribeMatchMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    companion object {
        public val OPERATION_DOCUMENT: String
            get() = "mutation unsubscribeMatch(${'$'}ids: [ID!]!) { unsubscribeMatch(matchIDs: ${'$'}ids) { status } }"
    }

    /**
     * status is a non-null Boolean, so this class has no way to represent a reply where status is
     * missing.
     */
    data class UnsubscribeMatch(
        val status: Boolean,
    )

    data class Data(
        val unsubscribeMatch: UnsubscribeMatch,
    ) : Mutation.Data
}
