/*
 * Describes a GraphQL query with no variables that reads the GuestSubscriptions field as a list of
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

import ru.pelrorex.graphql.core.adapter.GetGuestMatchSubscriptionsQuery_ResponseAdapter

class GetGuestMatchSubscriptionsQuery : Query<GetGuestMatchSubscriptionsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = GetGuestMatchSubscriptionsQuery_ResponseAdapter.Data.obj()

    override fun equals(other: Any?): Boolean =
            other != null && other.javaClass == GetGuestMatchSubscriptionsQuery::class.java

    override fun hashCode(): Int {
        return GetGuestMatchSubscriptionsQuery::class.hashCode()
    }

    /**
     * This is a fixed operation identifier that is not derived at runtime, so editing
     * OPERATION_DOCUMENT leaves it unchanged.
     */
    override fun id(): String = "88140c924f5ac825b30a0787ed18ddc7ffdb9a9bc0521e230b691220060759e7"

    override fun name(): String = "getGuestMatchSubscriptions"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    companion object {
        // The aliases rename GuestSubscriptions to subscriptions and ID to id. This way the
        // response keys match the Kotlin property names that the adapter fills.
        val OPERATION_DOCUMENT: String =
                "query getGuestMatchSubscriptions { matchSubscriptions { subscriptions: GuestSubscriptions { id: ID } } }"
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
