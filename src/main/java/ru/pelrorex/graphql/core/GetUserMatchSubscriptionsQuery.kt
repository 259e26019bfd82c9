/*
 * Describes a GraphQL query with no variables that reads the UserSubscriptions field as a list of
 * IDs. adapter() parses the response into Data, MatchSubscriptions and a list of Subscription. All
 * instances are equal, since the class holds no state and serializeVariables writes nothing.
 */
package ru.pelrorex.graphql.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.core.adapter.GetUserMatchSubscriptionsQuery_ResponseAdapter

class GetUserMatchSubscriptionsQuery : Query<GetUserMatchSubscriptionsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = GetUserMatchSubscriptionsQuery_ResponseAdapter.Data.obj()

    override fun equals(other: Any?): Boolean =
            other != null && other.javaClass == GetUserMatchSubscriptionsQuery::class.java

    override fun hashCode(): Int {
      return GetUserMatchSubscriptionsQuery::class.hashCode()
    }

    /**
     * This is a fixed operation identifier that is not derived at runtime, so editing
     * OPERATION_DOCUMENT leaves it unchanged.
     */
    override fun id(): String = "a410f6b1c44ba7643065577633cf0cf17342847ce1ebf6851a27d545593399ff"

    override fun name(): String = "getUserMatchSubscriptions"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    companion object {
        // This differs from the GuestSubscriptions query only in the field it selects. The aliases
        // keep the response keys as subscriptions and id, so the Kotlin shape is the same.
        val OPERATION_DOCUMENT: String =
                "query getUserMatchSubscriptions { matchSubscriptions { subscriptions: UserSubscriptions { id: ID } } }"
    }

    data class Subscription(
        val id: String
    )

    data class MatchSubscriptions(
        val subscriptions: List<Subscription>
    )

    data class Data(
        val matchSubscriptions: MatchSubscriptions
    ) : Query.Data
}
