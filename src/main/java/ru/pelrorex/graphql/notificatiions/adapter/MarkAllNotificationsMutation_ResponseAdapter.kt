/*
 * Parses the reply to MarkAllNotificationsMutation. Data reads the markAllNotifications object and
 * hands its contents to MarkAllNotifications, which reads the status flag. Both use the same loop:
 * selectName picks listed keys by index, skips the rest and returns -1 at the end, after which the
 * model is built. Writing mirrors this, with obj() opening and closing the nested object.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation

/**
 * Apollo adapters of MarkAllNotificationsMutation: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object MarkAllNotificationsMutation_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.Data> {
    /**
     * Index 0 of this list is the only branch in fromJson.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("markAllNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.Data {
      var _markAllNotifications: ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.MarkAllNotifications? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is used without nullable(), so the value must be a JSON object, not null.
          0 -> _markAllNotifications = MarkAllNotifications.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Trace: {"markAllNotifications":{"status":true}} selects 0, and MarkAllNotifications reads
      // status = true. The next selectName returns -1, and the result is
      // Data(MarkAllNotifications(status = true)).
      return ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.Data(
        markAllNotifications = _markAllNotifications!!
      )
    }

    /**
     * Writes only the key and the nested object; the braces around the data object itself come
     * from an outer obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.Data) {
      writer.name("markAllNotifications")
      MarkAllNotifications.obj().toJson(writer, customScalarAdapters, value.markAllNotifications)
    }
  }

  /**
   * Reads the fields of MarkAllNotifications by name; a required field that is missing throws.
   */
  object MarkAllNotifications : Adapter<ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.MarkAllNotifications> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.MarkAllNotifications {
      var _status: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter rejects a JSON null, so status must be true or false.
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.MarkAllNotifications(
        status = _status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation.MarkAllNotifications) {
      // The key is written on every call, since status cannot be null.
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
