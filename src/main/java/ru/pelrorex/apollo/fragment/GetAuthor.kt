/*
 * Converts an author fragment between a GraphQL response and a Kotlin value. The companion invoke
 * reads three required fields through a ResponseReader, and marshaller writes the same fields
 * back. Both index the shared RESPONSE_FIELDS array, so reordering that array changes which field
 * each index means.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.type.CustomType

data class GetAuthor(
  val __typename: String,
  val id: String,
  val nick: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], nick)
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("nick", "nick", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): GetAuthor = run {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The id entry is built with CustomType.ID, so it must be cast to CustomTypeField. Any !!
      // throws if a required field reads null.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val nick = reader.readString(RESPONSE_FIELDS[2])!!
      GetAuthor(__typename, id, nick)
    }
  }
}
