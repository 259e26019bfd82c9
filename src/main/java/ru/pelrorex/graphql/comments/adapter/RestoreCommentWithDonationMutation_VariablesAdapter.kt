/*
 * Writes RestoreCommentWithDonationMutation's variables: commentId always, and orderId and text
 * only when their Optional is Present; reading is not supported.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.comments.RestoreCommentWithDonationMutation

/**
 * Serializes the variables of RestoreCommentWithDonationMutation for the request; absent optional variables are left out.
 */
object RestoreCommentWithDonationMutation_VariablesAdapter : Adapter<RestoreCommentWithDonationMutation> {
  /**
   * Always throws; variables are only ever serialized.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestoreCommentWithDonationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestoreCommentWithDonationMutation,
  ) {
    // commentId is required, so it is written first and unconditionally.
    writer.name("commentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
    // An Absent orderId leaves the key out of the JSON entirely, while Optional.Present(null)
    // writes an explicit "orderId": null, so the two cases stay distinct on the wire.
    if (value.orderId is Optional.Present) {
      writer.name("orderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderId)
    }
    // text follows the same rule as orderId: it is written only when Present, and present()
    // unwraps the Optional before the nullable string adapter writes it.
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
    }
  }
}
