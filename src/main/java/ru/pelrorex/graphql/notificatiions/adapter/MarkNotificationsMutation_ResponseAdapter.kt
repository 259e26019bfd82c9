/*
 * Parses and writes the mark-notifications mutation response using two nested adapters. Data reads
 * the markNotifications object through MarkNotifications wrapped in obj(), and that wrapper opens
 * and closes the JSON object around the inner read. MarkNotifications reads only the Boolean
 * status. Both readers collect fields into nullable locals inside a selectName loop and build
 * their result only after the loop ends, so a field that never arrives fails at construction.
 * toJson emits the same keys in the same nesting.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation

/**
 * Apollo adapters of MarkNotificationsMutation: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object MarkNotificationsMutation_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.Data> {
    /**
     * Each name's position in this list is the index selectName returns, so the single entry maps
     * to branch 0 below.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("markNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.Data {
      var _markNotifications: ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.MarkNotifications? = null
      while (true) {
        // selectName returns the index of the next field name found in RESPONSE_NAMES; any other
        // result, such as reaching the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes MarkNotifications enter the nested JSON object before reading its fields
          // and leave it afterwards.
          0 -> _markNotifications = MarkNotifications.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If markNotifications never appeared, _markNotifications is still null and the !! throws
      // NullPointerException rather than returning a partial Data.
      return ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.Data(
        markNotifications = _markNotifications!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.Data) {
      writer.name("markNotifications")
      // Wrapping with obj() again writes the braces of the nested object around the status key.
      MarkNotifications.obj().toJson(writer, customScalarAdapters, value.markNotifications)
    }
  }

  /**
   * Reads the fields of MarkNotifications by name; a required field that is missing throws.
   */
  object MarkNotifications : Adapter<ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.MarkNotifications> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.MarkNotifications {
      var _status: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated status key overwrites the earlier value, because each match of index 0
          // assigns again.
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response such as {} leaves _status null, and the !! throws here.
      return ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.MarkNotifications(
        status = _status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.MarkNotificationsMutation.MarkNotifications) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
