/*
 * Defines a GraphQL query with no inputs for Apollo Kotlin that reads a customer key under
 * donationQueries. The client builds the request from document(), id() and name(), then calls
 * serializeVariables, which writes nothing here. It parses the JSON reply through adapter() into
 * the nested Data, DonationQueries and UserCustomerKey classes.
 */
package ru.pelrorex.graphql.donations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.adapter.GetUserCustomerKeyQuery_ResponseAdapter

public class GetUserCustomerKeyQuery : Query<GetUserCustomerKeyQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The class has no fields, so every instance equals every other instance of it, and hashCode
     * hashes only the class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> = GetUserCustomerKeyQuery_ResponseAdapter.Data.obj()


    /**

     * The operation's root field, for a normalized cache; no cache is used, so it carries no

     * selections.

     */

    override fun rootField(): CompiledField = CompiledField.Builder(

      name = "data",

      type = ObjectType.Builder(name = "Query").build()

    ).build()

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    public data class Data(
        public val donationQueries: DonationQueries
    ) : Query.Data

    /**
     * userCustomerKey is nullable, so a reply can hold donationQueries without a key, and callers
     * must check for null before reading customerKey.
     */
    public data class DonationQueries(
        public val userCustomerKey: UserCustomerKey?
    )

    public data class UserCustomerKey(
        public val customerKey: String
    )

    public companion object {
        public const val OPERATION_ID: String =
                "d756907217d6f815c6a68be080a7d81eb4f41ac3eb0f9dff3d60d95ef40438a7"

        public val OPERATION_DOCUMENT: String
            get() = "query GetUserCustomerKey { donationQueries { userCustomerKey { customerKey } } }"

        public const val OPERATION_NAME: String = "GetUserCustomerKey"
    }
}
