/*
 * Holds a GraphQL fragment made of a type name, an integer epoch and date and time strings, and
 * converts it to and from Apollo response data. The companion's invoke reads the four fields
 * through a ResponseReader, and marshaller writes them back in the same order; both index the
 * shared RESPONSE_FIELDS array by position.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GetReceivedTime(
    val __typename: String,
    val epoch: Int,
    val date: String,
    val time: String
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], epoch)
            writer.writeString(RESPONSE_FIELDS[2], date)
            writer.writeString(RESPONSE_FIELDS[3], time)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("epoch", "epoch", null, false, null), ResponseField.forString("date", "date", null, false, null), ResponseField.forString("time", "time", null, false, null))
        operator fun invoke(reader: ResponseReader): GetReceivedTime {
            // Each !! throws a NullPointerException if the reader returns null for a field, which
            // matches the non-optional flag in every RESPONSE_FIELDS entry.
            return GetReceivedTime(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!)
        }
    }
}
