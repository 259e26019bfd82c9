/*
 * Serializes the optional lastId and pageSize variables of the notifications query, writing each
 * one only when it is set. Reading variables back is not supported.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.notificatiions.NotificationsQuery

/**
 * Writes the variables of NotificationsQuery into the request; variables are never read back.
 */
object NotificationsQuery_VariablesAdapter : Adapter<NotificationsQuery> {
  /**
   * Always throws IllegalStateException, because these variables are only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery) {
    // Optional.Absent writes no key at all, while Optional.Present(null) writes the key with JSON
    // null; for example, lastId = Present(null) with pageSize = Absent gives {"lastId":null}.
    if (value.lastId is Optional.Present) {
      writer.name("lastId")
      // present() unwraps the Present value, and NullableStringAdapter then writes either a string
      // or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastId)
    }
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      // pageSize follows the same rule, written as an Int or null only when it is Present.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
  }
}
