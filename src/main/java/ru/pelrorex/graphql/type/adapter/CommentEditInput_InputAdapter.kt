/*
 * Serializes a CommentEditInput into request JSON: the comment id and new text are written as
 * strings on every call, while hateMetric and amount are written only when their Optional is
 * Present. Reading one back throws IllegalStateException, since inputs only travel to the server.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.type.CommentEditInput

/**
 * Write-only adapter for CommentEditInput: absent optionals are left out of the request.
 */
object CommentEditInput_InputAdapter : Adapter<CommentEditInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentEditInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentEditInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    // Present(null) writes hateMetric as an explicit JSON null, while Absent leaves the key out;
    // amount below follows the same rule.
    if (value.hateMetric is Optional.Present) {
      writer.name("hateMetric")
      // present() unwraps the Optional before NullableDoubleAdapter writes the number or null.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.hateMetric)
    }
    if (value.amount is Optional.Present) {
      writer.name("amount")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
