/*
 * Defines the Payout GraphQL mutation, which takes no input and returns totalAmount under
 * donationMutations.payout. Apollo Kotlin sends document() and id() and writes no variables. It
 * parses the JSON reply through adapter() into Data, then DonationMutations, then Payout.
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
import ru.pelrorex.graphql.donations.adapter.PayoutMutation_ResponseAdapter

public class PayoutMutation : Mutation<PayoutMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The class holds no state, so any PayoutMutation equals any other, and hashCode hashes the
     * class alone to match that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> = PayoutMutation_ResponseAdapter.Data.obj()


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
     * Unlike the nullable fields in the other mutations, payout is declared non-null, so every
     * DonationMutations holds a Payout.
     */
    public data class DonationMutations(
        public val payout: Payout
    )

    /**
     * totalAmount carries the GraphQL Float as a Kotlin Double.
     */
    public data class Payout(
        public val totalAmount: Double
    )

    public companion object {
        public const val OPERATION_ID: String =
                "c50145677ffded9836932b1ad085e014fdb13d84e071bd44ad5a5d1cafb97220"

        public val OPERATION_DOCUMENT: String
            get() = "mutation Payout { donationMutations { payout { totalAmount } } }"

        public const val OPERATION_NAME: String = "Payout"
    }
}
