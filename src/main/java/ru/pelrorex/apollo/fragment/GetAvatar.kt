/*
 * Converts an avatar fragment between a GraphQL response and a Kotlin value. invoke reads five
 * required fields and marshaller writes them back in the same order. Both depend on positions in
 * RESPONSE_FIELDS, so the array and each property's index must stay in step.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GetAvatar(
  val __typename: String,
  val url: String,
  val width: String,
  val height: String,
  val empty: Boolean
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], url)
    writer.writeString(RESPONSE_FIELDS[2], width)
    writer.writeString(RESPONSE_FIELDS[3], height)
    // Only empty is a boolean; width and height are strings here, matching their declared types.
    writer.writeBoolean(RESPONSE_FIELDS[4], empty)
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("url", "url", null, false, null),
      ResponseField.forString("width", "width", null, false, null),
      ResponseField.forString("height", "height", null, false, null),
      ResponseField.forBoolean("empty", "empty", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): GetAvatar = run {
      // Every field is declared non-nullable, so a null from the reader makes !! throw rather than
      // build a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val url = reader.readString(RESPONSE_FIELDS[1])!!
      val width = reader.readString(RESPONSE_FIELDS[2])!!
      val height = reader.readString(RESPONSE_FIELDS[3])!!
      val empty = reader.readBoolean(RESPONSE_FIELDS[4])!!
      GetAvatar(__typename, url, width, height, empty)
    }
  }
}
