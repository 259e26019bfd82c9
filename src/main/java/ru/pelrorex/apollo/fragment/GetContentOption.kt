/*
 * Maps one GraphQL response object with four required string fields to an immutable value and
 * back. The companion's invoke reads the fields from a ResponseReader, and marshaller writes them
 * out in the same order. Both are keyed by the shared RESPONSE_FIELDS table.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GetContentOption (
        val __typename: String,
    val colorCode: String,
    val name: String,
    val rusName: String
) {
    /**
     * Each write uses the descriptor at the same index as the matching read in invoke, so the two
     * must stay in step if a field is added or reordered.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], colorCode)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], rusName)
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("colorCode", "colorCode", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("rusName", "rusName", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): GetContentOption {
        return reader.run {
            // The !! throws when a value is missing, since every field is declared non-null.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val colorCode = readString(RESPONSE_FIELDS[1])!!
            val name = readString(RESPONSE_FIELDS[2])!!
            val rusName = readString(RESPONSE_FIELDS[3])!!
            GetContentOption(
                    __typename = __typename,
                    colorCode = colorCode,
                    name = name,
                    rusName = rusName
            )
        }
    }
}
}
