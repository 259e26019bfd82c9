/*
 * GraphQL input object that pairs a document type string with its ID.
 */
package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DocInput(
  val type: String,
  val id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("type", type)
    // The id is written as the ID custom scalar, which CustomType maps to String.
    writer.writeCustom("id", CustomType.ID, id)
  }
}
