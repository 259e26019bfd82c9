/*
 * Holds a GraphQL fragment describing a section by id, name and webname, and converts it between
 * Apollo response data and a Kotlin object. invoke reads the fields by position from
 * RESPONSE_FIELDS, and marshaller writes them back using the same positions, so the array order
 * must match the constructor parameters.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.type.CustomType

data class GetSection(
    val __typename: String,
    val id: String,
    val name: String,
    val webname: String
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Index 1 is declared with CustomType.ID, so it has to go through the custom-type
            // write, which needs the cast to CustomTypeField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], webname)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("webname", "webname", null, false, null))
        operator fun invoke(reader: ResponseReader): GetSection {
            // The custom-type read returns an untyped value, so it is cast to String after the
            // null check.
            return GetSection(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as kotlin.String, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!)
        }
    }
}
