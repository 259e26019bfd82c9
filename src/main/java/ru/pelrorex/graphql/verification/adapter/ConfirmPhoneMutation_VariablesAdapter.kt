/*
 * Serializes the ConfirmPhoneMutation variables, phone first and then code, into the request JSON;
 * reading them back is not supported.
 */
package ru.pelrorex.graphql.verification.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.verification.ConfirmPhoneMutation

object ConfirmPhoneMutation_VariablesAdapter : Adapter<ConfirmPhoneMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmPhoneMutation {
    // Throws IllegalStateException, since these variables are never parsed from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmPhoneMutation) {
    // Both fields are written as strings into an object the caller opened; nothing here begins or
    // ends an object.
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
