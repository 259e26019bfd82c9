/*
 * Writes CheckDonationStatusQuery's single variable, orderId, into the request JSON. Parsing is
 * not supported, so fromJson throws whatever the reader holds.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.donations.CheckDonationStatusQuery

/**
 * Serializes the variables of CheckDonationStatusQuery for the request; absent optional variables are left out.
 */
object CheckDonationStatusQuery_VariablesAdapter : Adapter<CheckDonationStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckDonationStatusQuery {
    // Any attempt to read these variables from JSON fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CheckDonationStatusQuery,
  ) {
    writer.name("orderId")
    // orderId is required, so the key and its string value are always written, with no check for
    // presence.
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
