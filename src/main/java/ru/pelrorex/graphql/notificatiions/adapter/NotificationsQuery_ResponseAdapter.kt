/*
 * Reads and writes the notifications query response, a paged list nested three levels deep. Data
 * holds notificationQueries, which holds lastList, which in turn carries the cursor lastId, the
 * hasMore flag and an array of notifications. Each level reads its fields by index from selectName
 * into nullable locals, builds its value after the loop, and writes the keys back in list order.
 * Each notification element is buffered by obj(true), so Notification can read __typename, rewind,
 * and then pass the same object to the NewNotifications fragment adapter that the subscription
 * adapter also uses.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.notificatiions.NotificationsQuery
import ru.pelrorex.graphql.notificatiions.fragment.NewNotificationsImpl_ResponseAdapter

/**
 * Apollo adapters of NotificationsQuery: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object NotificationsQuery_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.notificatiions.NotificationsQuery.Data> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("notificationQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.NotificationsQuery.Data {
      var _notificationQueries: ru.pelrorex.graphql.notificatiions.NotificationsQuery.NotificationQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters the notificationQueries object so NotificationQueries reads only the keys
          // inside it.
          0 -> _notificationQueries = NotificationQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without notificationQueries leaves the local null, and the !! throws
      // NullPointerException.
      return ru.pelrorex.graphql.notificatiions.NotificationsQuery.Data(
        notificationQueries = _notificationQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.NotificationsQuery.Data) {
      writer.name("notificationQueries")
      NotificationQueries.obj().toJson(writer, customScalarAdapters, value.notificationQueries)
    }
  }

  /**
   * Reads the fields of NotificationQueries by name; a required field that is missing throws.
   */
  object NotificationQueries : Adapter<ru.pelrorex.graphql.notificatiions.NotificationsQuery.NotificationQueries> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("lastList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.NotificationsQuery.NotificationQueries {
      var _lastList: ru.pelrorex.graphql.notificatiions.NotificationsQuery.LastList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // lastList is read as a nested object; its absence later fails at the !! in the
          // constructor call.
          0 -> _lastList = LastList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.notificatiions.NotificationsQuery.NotificationQueries(
        lastList = _lastList!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.NotificationsQuery.NotificationQueries) {
      writer.name("lastList")
      LastList.obj().toJson(writer, customScalarAdapters, value.lastList)
    }
  }

  /**
   * Reads the fields of LastList by name; a required field that is missing throws.
   */
  object LastList : Adapter<ru.pelrorex.graphql.notificatiions.NotificationsQuery.LastList> {
    /**
     * The three names map to branches 0, 1 and 2 by position; reordering this list without
     * reordering the when branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("lastId", "hasMore", "notifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.NotificationsQuery.LastList {
      var _lastId: String? = null
      var _hasMore: Boolean? = null
      var _notifications: List<ru.pelrorex.graphql.notificatiions.NotificationsQuery.Notification>? = null
      while (true) {
        // Keys may arrive in any order, because each is assigned by its index; for example
        // {"hasMore":true,"lastId":"a","notifications":[]} yields indices 1, 0 and 2 in turn.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lastId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the buffered Notification adapter to each
          // element; an empty array gives an empty list, not null.
          2 -> _notifications = Notification.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required, and any one of them missing makes its !! throw
      // NullPointerException, so no page is built without a cursor, flag or list.
      return ru.pelrorex.graphql.notificatiions.NotificationsQuery.LastList(
        lastId = _lastId!!,
        hasMore = _hasMore!!,
        notifications = _notifications!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.NotificationsQuery.LastList) {
      // Keys are written in the same order as RESPONSE_NAMES: lastId, then hasMore, then
      // notifications.
      writer.name("lastId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastId)

      writer.name("hasMore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)

      writer.name("notifications")
      // obj(true) writes each element as its own object, in list order, inside the array.
      Notification.obj(true).list().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the NewNotifications fragment from the same object.
   */
  object Notification : Adapter<ru.pelrorex.graphql.notificatiions.NotificationsQuery.Notification> {
    /**
     * Only __typename is selected here; the element's other fields are read by the fragment
     * adapter after the rewind.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.NotificationsQuery.Notification {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds to the start of the buffered element, so the fragment adapter reads the whole
      // object again from its first key.
      reader.rewind()
      val _newNotifications = NewNotificationsImpl_ResponseAdapter.NewNotifications.fromJson(reader, customScalarAdapters)

      // A notification without __typename throws through !!, while the fragment result is taken as
      // returned.
      return ru.pelrorex.graphql.notificatiions.NotificationsQuery.Notification(
        __typename = ___typename!!,
        newNotifications = _newNotifications
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.NotificationsQuery.Notification) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields follow __typename inside the same element object, with no key of their
      // own.
      NewNotificationsImpl_ResponseAdapter.NewNotifications.toJson(writer, customScalarAdapters, value.newNotifications)
    }
  }
}
