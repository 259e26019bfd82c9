/*
 * Describes a GraphQL mutation that sends a list of tag IDs to the subscribe field and reads back
 * one status flag. serializeVariables passes the ids to the variables adapter, which writes them
 * as $ids. adapter() returns a parser that builds Data, then TagMutations, then Subscribe, from
 * the response. Equality and hashing depend only on ids.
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

import ru.pelrorex.graphql.core.adapter.AddFavoriteTagsMutation_ResponseAdapter
import ru.pelrorex.graphql.core.adapter.AddFavoriteTagsMutation_VariablesAdapter

class AddFavoriteTagsMutation(
    val ids: List<String>
) : Mutation<AddFavoriteTagsMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddFavoriteTagsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = AddFavoriteTagsMutation_ResponseAdapter.Data.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddFavoriteTagsMutation) return false
        // List equality is ordered, so two mutations built from the same IDs in a different order
        // are not equal.
        if (ids != other.ids) return false

        return true
    }

    override fun hashCode(): Int {
        return ids.hashCode()
    }

    override fun id(): String = "d60086e2756feb0a246def9b78f6528ad7726567a14c79106e4957b02c86adac"

    override fun name(): String = "addFavoriteTags"

    override fun toString(): String = "AddFavoriteTagsMutation(ids=$ids)"

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    companion object {
        // The backslashes stop Kotlin from interpolating $ids. The selection tagMutations,
        // subscribe, status must stay in step with the nested classes below.
        val OPERATION_DOCUMENT: String = "mutation addFavoriteTags(\$ids: [ID!]!) { tagMutations { subscribe(ids: \$ids) { status } } }"
    }

    data class Subscribe(
        val status: Boolean
    )

    data class TagMutations(
        val subscribe: Subscribe
    )

    data class Data(
        val tagMutations: TagMutations
    ) : Mutation.Data
}
