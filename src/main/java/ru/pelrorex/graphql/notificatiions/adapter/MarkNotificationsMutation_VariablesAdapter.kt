/*
 * Serializes the two mark-notifications variables into the request body: ids as a JSON array of
 * strings and read as a Boolean. Reading variables back is not supported.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation

/**
 * Writes the variables of MarkNotificationsMutation into the request; variables are never read back.
 */
object MarkNotificationsMutation_VariablesAdapter : Adapter<MarkNotificationsMutation> {
  /**
   * Always throws IllegalStateException, because these variables only travel from client to
   * server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsMutation =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkNotificationsMutation) {
    writer.name("ids")
    // list() writes value.ids as a JSON array with each element passed through StringAdapter; an
    // empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    writer.name("read")
    // read is non-null here and is always written, after ids.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
  }
}
