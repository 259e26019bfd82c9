/*
 * Defines the RemoveCard GraphQL mutation, which takes no input and returns a success flag under
 * donationMutations.removeCard. Apollo Kotlin sends document() and id() and writes no variables.
 * It parses the reply through adapter() into Data, then DonationMutations, then RemoveCard.
 */
package ru.pelrorex.graphql.donations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.adapter.RemoveCardMutation_ResponseAdapter

public class RemoveCardMutation : Mutation<RemoveCardMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The class has no fields, so all RemoveCardMutation instances compare equal, and hashCode
     * uses only the class to stay consistent.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> = RemoveCardMutation_ResponseAdapter.Data.obj()


    /**

     * The operation's root field, for a normalized cache; no cache is used, so it carries no

     * selections.

     */

    override fun rootField(): CompiledField = CompiledField.Builder(

      name = "data",

      type = ObjectType.Builder(name = "Mutation").build()

    ).build()

    /**
     * Empty because the mutation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    public data class Data(
        public val donationMutations: DonationMutations
    ) : Mutation.Data

    /**
     * removeCard is nullable, so success can only be read after a null check.
     */
    public data class DonationMutations(
        public val removeCard: RemoveCard?
    )

    public data class RemoveCard(
        public val success: Boolean
    )

    public companion object {
        public const val OPERATION_ID: String =
                "4881e5188af0ac915a292683ceef47f247eacd2c0bf74ee96ebb99760c2eb014"

        /**
         * The getter builds the document string on each access instead of storing it as a constant
         * like OPERATION_ID.
         */
        public val OPERATION_DOCUMENT: String
            get() = "mutation RemoveCard { donationMutations { removeCard { success } } }"

        public const val OPERATION_NAME: String = "RemoveCard"
    }
}
