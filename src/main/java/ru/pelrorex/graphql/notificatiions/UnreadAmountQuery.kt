/*
 * Declares a variable-free Apollo query that reads one count. It holds the operation text, the
 * operation's identity, and the Data model, which carries a non-null amount.
 */
package ru.pelrorex.graphql.notificatiions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.notificatiions.adapter.UnreadAmountQuery_ResponseAdapter

/**
 * The number of the user's notifications that are not read yet. Takes no variables, so all instances are equal.
 */
class UnreadAmountQuery : Query<UnreadAmountQuery.Data> {
    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query UnreadAmountQuery { unreadNotificationsAmount { amount } }"
    }

    /**
     * Returns true for any instance of this final class, and false for null, because
     * null?.javaClass is null.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == UnreadAmountQuery::class.java

    /**
     * Every instance returns the same constant, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = UnreadAmountQuery::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No normalized cache reads this operation, so the root field carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    override fun id(): String = "55ab8872df517f6fbd871137208cb6e87fe975e7e3ab8bb344c03f6db13b15ea"

    /**
     * Same as the operation name declared in the document.
     */
    override fun name(): String = "UnreadAmountQuery"

    /**
     * No variables are declared in the document, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = UnreadAmountQuery_ResponseAdapter.Data.obj()

    data class Data(
        val unreadNotificationsAmount: UnreadNotificationsAmount
    ) : Query.Data

    /**
     * amount is a non-null Int, so the model always carries a number.
     */
    data class UnreadNotificationsAmount(
        val amount: Int
    )
}
