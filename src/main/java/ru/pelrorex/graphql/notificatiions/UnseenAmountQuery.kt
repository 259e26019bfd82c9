package ru.pelrorex.graphql.notificatiions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.notificatiions.adapter.UnseenAmountQuery_ResponseAdapter

/**
 * The number of the user's notifications that came after the list was last opened. Takes no variables, so all instances are equal.
 */
class UnseenAmountQuery : Query<UnseenAmountQuery.Data> {
    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query UnseenAmountQuery { unseenNotificationsAmount { amount } }"
    }

    override fun equals(other: Any?): Boolean = other?.javaClass == UnseenAmountQuery::class.java

    override fun hashCode(): Int = UnseenAmountQuery::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No normalized cache reads this operation, so the root field carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    override fun id(): String = "db693e80c59cf45f36e027b96979d1c6642fc9e4bb761c49c3f99dc8c894715f"

    override fun name(): String = "UnseenAmountQuery"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = UnseenAmountQuery_ResponseAdapter.Data.obj()

    data class Data(
        val unseenNotificationsAmount: UnseenNotificationsAmount
    ) : Query.Data

    data class UnseenNotificationsAmount(
        val amount: Int
    )
}
