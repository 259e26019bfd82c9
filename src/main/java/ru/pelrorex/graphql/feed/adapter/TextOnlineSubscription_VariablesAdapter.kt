/*
 * Writes the variables of TextOnlineSubscription as JSON. toJson emits the single "id" string into
 * an object that its caller has opened, since it never calls beginObject. fromJson always throws,
 * so this adapter works only in the request direction.
 */
package ru.pelrorex.graphql.feed.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.feed.TextOnlineSubscription

object TextOnlineSubscription_VariablesAdapter : Adapter<TextOnlineSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineSubscription {
    // Variables are only written into a request, never parsed back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineSubscription) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
