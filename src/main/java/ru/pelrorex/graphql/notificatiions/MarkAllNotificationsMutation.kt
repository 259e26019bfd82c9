/*
 * Describes a GraphQL mutation that sets the read flag on all notifications at once, for an Apollo
 * client to send. The client takes the query text from document(), writes the single read variable
 * through serializeVariables, and decodes the reply with adapter() into Data, whose
 * markAllNotifications.status holds the server's Boolean answer. As a data class, two instances
 * with the same read value are equal.
 */
package ru.pelrorex.graphql.notificatiions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.notificatiions.adapter.MarkAllNotificationsMutation_ResponseAdapter
import ru.pelrorex.graphql.notificatiions.adapter.MarkAllNotificationsMutation_VariablesAdapter

data class MarkAllNotificationsMutation(
    val read: Boolean
) : Mutation<MarkAllNotificationsMutation.Data> {
    companion object {
        /**
         * This is a getter, so the string is rebuilt on each access rather than stored. The ${'$'}
         * escape puts a literal dollar sign before the variable name, because a plain $read would
         * become a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation markAllNotifications(${'$'}read: Boolean!) { markAllNotifications(read: ${'$'}read) " + "{ status } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No normalized cache reads this operation, so the root field carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    override fun id(): String = "505ac8d1cb95b046fed87bb36c6db706d5581ce58b8341637f193d23d4a2cf37"

    override fun name(): String = "markAllNotifications"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        MarkAllNotificationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Parsing goes through the generated Data adapter, and obj() wraps it into the Adapter<Data>
     * this interface asks for.
     */
    override fun adapter(): Adapter<Data> = MarkAllNotificationsMutation_ResponseAdapter.Data.obj()

    data class Data(
        val markAllNotifications: MarkAllNotifications
    ) : Mutation.Data

    data class MarkAllNotifications(
        val status: Boolean
    )
}
