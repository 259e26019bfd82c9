/*
 * Holds a GraphQL fragment's type name and plus count, and converts it both ways: the companion's
 * invoke builds it from a ResponseReader, and marshaller writes the same two fields back.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GetPlusRating(
        val __typename: String,
        val plus: Int
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], plus)
        }
    }

    companion object {
        /**
         * Shared by reading and writing: index 0 is __typename and index 1 is plus, and both are
         * declared non-nullable.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("plus", "plus", null, false, null)
        )

        /**
         * The !! makes a null value from the reader throw a NullPointerException rather than build
         * an object with a missing count.
         */
        operator fun invoke(reader: ResponseReader) = GetPlusRating(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                plus = reader.readInt(RESPONSE_FIELDS[1])!!
        )
    }
}
