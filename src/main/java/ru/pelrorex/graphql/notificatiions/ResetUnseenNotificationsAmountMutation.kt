/*
 * Describes a variable-free mutation for Apollo. It holds the fixed operation text, the
 * operation's identity, and the Data model that its response parses into, which is a single
 * non-null status flag.
 */
package ru.pelrorex.graphql.notificatiions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.notificatiions.adapter.ResetUnseenNotificationsAmountMutation_ResponseAdapter

/**
 * Sets the user's count of unseen notifications to zero; status tells whether the server did.
 * Takes no variables, so all instances are equal.
 */
class ResetUnseenNotificationsAmountMutation : Mutation<ResetUnseenNotificationsAmountMutation.Data> {
    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation ResetUnseenNotificationsAmount { resetUnseenNotificationsAmount { status } }"
    }

    /**
     * other?.javaClass is null for a null argument, so equals returns false there. For any
     * instance of this class, which is final, it returns true.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == ResetUnseenNotificationsAmountMutation::class.java

    /**
     * The value is constant per class, so every instance hashes alike, as the equals above
     * requires.
     */
    override fun hashCode(): Int = ResetUnseenNotificationsAmountMutation::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No normalized cache reads this operation, so the root field carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Mutation").build()
    ).build()

    override fun id(): String = "e0d94287034544b53c4652d8b70e61b279ce764ca7a5d2f6f8b0a368921edac4"

    /**
     * This matches the name after "mutation" in the document, not the class name.
     */
    override fun name(): String = "ResetUnseenNotificationsAmount"

    /**
     * The document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ResetUnseenNotificationsAmountMutation_ResponseAdapter.Data.obj()

    data class Data(
        val resetUnseenNotificationsAmount: ResetUnseenNotificationsAmount
    ) : Mutation.Data

    /**
     * status is a non-null Boolean, so the model cannot hold a null status.
     */
    data class ResetUnseenNotificationsAmount(
        val status: Boolean
    )
}
