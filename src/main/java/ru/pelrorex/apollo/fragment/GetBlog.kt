/*
 * Converts a blog fragment between a GraphQL response and a Kotlin value. invoke reads five
 * required fields and marshaller writes them back, both by position in RESPONSE_FIELDS. Moving an
 * entry in that array without updating the indices would read or write the wrong field.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.type.CustomType

data class GetBlog(
  val __typename: String,
  val id: String,
  val name: String,
  val webname: String,
  val subtitle: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is a CustomType.ID field, so its entry is cast to CustomTypeField. The cast holds only
    // while index 1 is built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], webname)
    writer.writeString(RESPONSE_FIELDS[4], subtitle)
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("webname", "webname", null, false, null),
      ResponseField.forString("subtitle", "subtitle", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): GetBlog = run {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The ID is read back as a String, and !! throws if the reader returns null.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val webname = reader.readString(RESPONSE_FIELDS[3])!!
      val subtitle = reader.readString(RESPONSE_FIELDS[4])!!
      GetBlog(__typename, id, name, webname, subtitle)
    }
  }
}
