/*
 * Describes the "needVerifyPhone" GraphQL query for the Apollo client. It supplies the operation
 * text, a fixed operation id and the adapter that parses the JSON reply into the nested Data,
 * UserQueries, Current and User classes. The query takes no variables, so any two instances are
 * interchangeable.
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
import ru.pelrorex.graphql.core.adapter.NeedVerifyPhoneQuery_ResponseAdapter

class NeedVerifyPhoneQuery : Query<NeedVerifyPhoneQuery.Data> {
    override fun id(): String = "a855eb44985755339c30113b76878cb0d485f37d231a03276526ef1a8785fc11"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes nothing because the query declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun adapter(): Adapter<Data> = NeedVerifyPhoneQuery_ResponseAdapter.Data.obj()

    override fun name(): String = "needVerifyPhone"

    /**
     * Equality depends only on the class, which matches hashCode below. No field exists that could
     * tell two instances apart.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == NeedVerifyPhoneQuery::class

    override fun hashCode(): Int = NeedVerifyPhoneQuery::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectType.Builder(name = "Query").build()
    ).build()

    companion object {
        public val OPERATION_DOCUMENT: String
            get() = "query needVerifyPhone { userQueries { current { user { needVerifyPhone } } } }"
    }

    data class User(
        val needVerifyPhone: Boolean,
    )

    data class Current(
        val user: User,
    )

    /**
     * current is nullable, so a reply with no current user still parses. In that case the
     * needVerifyPhone flag cannot be reached.
     */
    data class UserQueries(
        val current: Current?,
    )

    data class Data(
        val userQueries: UserQueries,
    ) : Query.Data
}
