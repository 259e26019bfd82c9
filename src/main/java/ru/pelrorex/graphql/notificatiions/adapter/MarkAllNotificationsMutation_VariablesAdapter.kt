/*
 * Serializes the single variable of MarkAllNotificationsMutation, its read flag, into the
 * request's variables JSON.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation

/**
 * Writes the variables of MarkAllNotificationsMutation into the request; variables are never read back.
 */
object MarkAllNotificationsMutation_VariablesAdapter : Adapter<MarkAllNotificationsMutation> {
  /**
   * Always throws IllegalStateException; this adapter exists only to write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAllNotificationsMutation =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAllNotificationsMutation) {
    // read has a non-null Boolean type, so the key is written on every call. No enclosing braces
    // are written here.
    writer.name("read")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
  }
}
