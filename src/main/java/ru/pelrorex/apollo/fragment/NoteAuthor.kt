/*
 * Reads and writes a GraphQL object with a type name, an ID-typed id and a nick. Both directions
 * go through one shared field table, so reading and writing visit the same fields in the same
 * order.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.type.CustomType

data class NoteAuthor(
  val __typename: String,
  val id: String,
  val nick: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], nick)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("nick", "nick", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): NoteAuthor {
      // Each !! throws if the response lacks the field or holds null, so a partial object fails
      // here instead of producing a NoteAuthor with missing values.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val nick = reader.readString(RESPONSE_FIELDS[2])!!
      return NoteAuthor(
        __typename = __typename,
        id = id,
        nick = nick
      )
    }
  }
}
