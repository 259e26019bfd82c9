/*
 * Reads and writes the new-notifications subscription payload. Data reads the newNotifications
 * object through NewNotifications wrapped in obj(true), which buffers that object so it can be
 * read twice. NewNotifications first collects __typename, then rewinds the buffered object and
 * hands the whole of it to the NewNotifications fragment adapter. The result therefore carries
 * both the type name and the fragment's own fields. On write, the type name goes first and the
 * fragment's fields follow inside the same JSON object.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription
import ru.pelrorex.graphql.notificatiions.fragment.NewNotificationsImpl_ResponseAdapter

/**
 * Apollo adapters of NewNotificationsSubscription: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object NewNotificationsSubscription_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.Data> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("newNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.Data {
      var _newNotifications: ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.NewNotifications? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object; the rewind in NewNotifications.fromJson depends
          // on that buffer to return to the object's start.
          0 -> _newNotifications = NewNotifications.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A payload without newNotifications makes the !! throw NullPointerException.
      return ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.Data(
        newNotifications = _newNotifications!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.Data) {
      writer.name("newNotifications")
      // obj(true) matches the read side, so the object written here has the same shape that
      // fromJson expects.
      NewNotifications.obj(true).toJson(writer, customScalarAdapters, value.newNotifications)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the NewNotifications fragment from the same object.
   */
  object NewNotifications : Adapter<ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.NewNotifications> {
    /**
     * Only __typename is listed, so this pass collects nothing else and leaves the remaining
     * fields to the fragment adapter.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.NewNotifications {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves the reader back to the start of the buffered object, so the fragment adapter sees
      // every key again, including __typename.
      reader.rewind()
      // The fragment adapter reads from the same object, and its result is stored as
      // newNotifications without further checks.
      val _newNotifications = NewNotificationsImpl_ResponseAdapter.NewNotifications.fromJson(reader, customScalarAdapters)

      // __typename is required and throws through !! when missing, even if the fragment read
      // succeeded.
      return ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.NewNotifications(
        __typename = ___typename!!,
        newNotifications = _newNotifications
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription.NewNotifications) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields without a key of its own, so they land beside
      // __typename in the same object.
      NewNotificationsImpl_ResponseAdapter.NewNotifications.toJson(writer, customScalarAdapters, value.newNotifications)
    }
  }
}
