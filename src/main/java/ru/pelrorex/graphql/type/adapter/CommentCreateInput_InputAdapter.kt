/*
 * Serializes a CommentCreateInput into a GraphQL variables JSON object and refuses to read one
 * back. toJson writes keys in a fixed order. objectClass, objectId and text are always emitted.
 * Each other field is written only when its Optional is Present, so an Absent field leaves its key
 * out of the object entirely. A Present null is written as an explicit JSON null.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.type.CommentCreateInput

object CommentCreateInput_InputAdapter : Adapter<CommentCreateInput> {
  /**
   * Input objects only travel from client to server, so reading one from a response is treated as
   * a programming error and fails immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentCreateInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentCreateInput,
  ) {
    // Checking for Present before writing the name keeps absent values from producing a dangling
    // key with no value; id is non-null inside the Optional, so StringAdapter is used rather than
    // the nullable one.
    if (value.id is Optional.Present) {
      writer.name("id")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // objectClass, objectId and text have no Optional wrapper and are written unconditionally.
    writer.name("objectClass")
    objectClass_ResponseAdapter.toJson(writer,
        customScalarAdapters, value.objectClass)
    writer.name("objectId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.objectId)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.text)
    if (value.parentId is Optional.Present) {
      writer.name("parentId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.parentId)
    }
    if (value.platform is Optional.Present) {
      writer.name("platform")
      // platform wraps its enum adapter in nullable() so that Optional.Present(null) serializes as
      // null instead of failing on a null enum.
      platformType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.platform)
    }
    if (value.deleted is Optional.Present) {
      writer.name("deleted")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.deleted)
    }
    if (value.hateMetric is Optional.Present) {
      writer.name("hateMetric")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.hateMetric)
    }
    // amount and hateMetric share the nullable double adapter, so a present null becomes JSON null
    // and a present number is written as a double.
    if (value.amount is Optional.Present) {
      writer.name("amount")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.amount)
    }
    if (value.flagged is Optional.Present) {
      writer.name("flagged")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.flagged)
    }
  }
}
