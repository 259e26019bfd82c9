/*
 * Writes InitDonationMutation's two variables into the request JSON, commentId as a string and
 * then amount as a number. Reading the variables back throws.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.donations.InitDonationMutation

/**
 * Serializes the variables of InitDonationMutation for the request; absent optional variables are left out.
 */
object InitDonationMutation_VariablesAdapter : Adapter<InitDonationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitDonationMutation {
    // Variables are output-only, so fromJson refuses every input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InitDonationMutation,
  ) {
    // Both keys are written unconditionally, in a fixed order, because neither variable is
    // Optional.
    writer.name("commentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
    writer.name("amount")
    // DoubleAdapter sends amount as a JSON number rather than a quoted string.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
