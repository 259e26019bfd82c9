/*
 * Describes the "removeFavoriteTags" GraphQL mutation. The generated variables adapter writes the
 * ids passed to the constructor as the $ids variable, and the reply is parsed into Data,
 * TagMutations and Unsubscribe. Because this is a data class, two instances with equal id lists
 * compare equal.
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
import ru.pelrorex.graphql.core.adapter.RemoveFavoriteTagsMutation_ResponseAdapter
import ru.pelrorex.graphql.core.adapter.RemoveFavoriteTagsMutation_VariablesAdapter

/**
 * ids maps to the non-null [ID!]! variable. An empty list is passed through unchanged, because
 * nothing here checks its size.
 */
data class RemoveFavoriteTagsMutation(
    public val ids: List<String>,
) : Mutation<RemoveFavoriteTagsMutation.Data> {

    override fun id(): String = "f6316dacadc501932924f2d9b5c203a00b3f30a9ed20cf1bcf2ff3fb10f8618f"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "removeFavoriteTags"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        RemoveFavoriteTagsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = RemoveFavoriteTagsMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    companion object {
        // ${'$'} yields a literal dollar sign so that Kotlin does not read $ids as a string
        // template. The document therefore keeps the GraphQL variable reference intact.
        public val OPERATION_DOCUMENT: String
            get() = "mutation removeFavoriteTags(${'$'}ids: [ID!]!) { tagMutations { unsubscribe(ids: ${'$'}ids) { status } } }"
    }

    data class Unsubscribe(
        val status: Boolean,
    )

    data class TagMutations(
        val unsubscribe: Unsubscribe,
    )

    data class Data(
        val tagMutations: TagMutations,
    ) : Mutation.Data
}
