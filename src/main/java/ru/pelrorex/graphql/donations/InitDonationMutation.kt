/*
 * Defines the InitDonation GraphQL mutation, which sends a comment ID and an amount and gets back
 * an order ID and a URL under donationMutations.init. Apollo Kotlin sends document() along with
 * the variables written by serializeVariables. It then parses the reply through adapter() into
 * Data, DonationMutations and Init. The init field is nullable, so a reply can lack it.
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
import ru.pelrorex.graphql.donations.adapter.InitDonationMutation_ResponseAdapter
import ru.pelrorex.graphql.donations.adapter.InitDonationMutation_VariablesAdapter

/**
 * As a data class, two mutations are equal only when both commentId and amount match, so instances
 * with different inputs never compare equal.
 */
public data class InitDonationMutation(
    public val commentId: String,
    public val amount: Double
) : Mutation<InitDonationMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Delegates to the variables adapter and passes this instance, which carries commentId and
     * amount.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InitDonationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = InitDonationMutation_ResponseAdapter.Data.obj()


    /**

     * The operation's root field, for a normalized cache; no cache is used, so it carries no

     * selections.

     */

    override fun rootField(): CompiledField = CompiledField.Builder(

      name = "data",

      type = ObjectType.Builder(name = "Mutation").build()

    ).build()

    public data class Data(
        public val donationMutations: DonationMutations
    ) : Mutation.Data

    public data class DonationMutations(
        public val `init`: Init?
    )

    public data class Init(
        public val orderID: String,
        public val url: String
    )

    public companion object {
        public const val OPERATION_ID: String =
                "6cec28c2e010cbf4b42f3c77d786c63ca345a7e51bd3d5c028a3a5828145c897"

        /**
         * Each ${'$'} escape puts a literal dollar sign into the string, so the document declares
         * $commentId and $amount. The value held in commentId is sent to the server argument
         * spelled commentID.
         */
        public val OPERATION_DOCUMENT: String
            get() =
                "mutation InitDonation(${'$'}commentId: String!, ${'$'}amount: Float!) { donationMutations { init(commentID: ${'$'}commentId, amount: ${'$'}amount) { orderID url } } }"

        public const val OPERATION_NAME: String = "InitDonation"
    }
}
