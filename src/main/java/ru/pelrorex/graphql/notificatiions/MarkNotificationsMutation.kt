/*
 * Describes a GraphQL mutation that sets the read flag on a chosen list of notification ids. Calls
 * run as in the mark-all variant: document() supplies the text, serializeVariables hands both ids
 * and read to the generated variables adapter, and adapter() parses the reply into Data with a
 * Boolean status. The document types ids as [ID!]!, so neither the list nor its items may be null,
 * while an empty list is still sent as written.
 */
package ru.pelrorex.graphql.notificatiions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.notificatiions.adapter.MarkNotificationsMutation_ResponseAdapter
import ru.pelrorex.graphql.notificatiions.adapter.MarkNotificationsMutation_VariablesAdapter

data class MarkNotificationsMutation(
    val ids: List<String>,
    val read: Boolean
) : Mutation<MarkNotificationsMutation.Data> {
    companion object {
        /**
         * The text is split across two literals. The leading space in the second keeps "ids: $ids,
         * read: $read" well formed after they are joined.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation markNotifications(${'$'}ids: [ID!]!, ${'$'}read: Boolean!) { markNotifications(ids: ${'$'}ids," +
                        " read: ${'$'}read) { status } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No normalized cache reads this operation, so the root field carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    override fun id(): String = "ea085ca3c8ab7d94cde3766c290d1c4add7d967cbd2dee4ea2d92684225a161b"

    override fun name(): String = "markNotifications"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this whole instance, so the adapter can read both ids and read from it.
        MarkNotificationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = MarkNotificationsMutation_ResponseAdapter.Data.obj()

    data class Data(
        val markNotifications: MarkNotifications
    ) : Mutation.Data

    data class MarkNotifications(
        val status: Boolean
    )
}
