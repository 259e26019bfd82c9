/*
 * Holds a GraphQL fragment's type name and minus count, and converts it both ways: the companion's
 * invoke builds it from a ResponseReader, and marshaller writes the same two fields back.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GetMinusRating(
        val __typename: String,
        val minus: Int
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], minus)
        }
    }

    companion object {
        /**
         * Shared by reading and writing: index 0 is __typename and index 1 is minus, and both are
         * declared non-nullable.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("minus", "minus", null, false, null)
        )

        /**
         * The !! makes a null value from the reader throw a NullPointerException rather than build
         * an object with a missing count.
         */
        operator fun invoke(reader: ResponseReader) = GetMinusRating(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                minus = reader.readInt(RESPONSE_FIELDS[1])!!
        )
    }
}
