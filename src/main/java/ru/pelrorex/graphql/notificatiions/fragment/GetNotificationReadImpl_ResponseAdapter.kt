/*
 * Converts the GetNotificationRead selection between JSON and its model. fromJson fills two string
 * lists from the fields of an object the reader is already inside, since it never opens or closes
 * one itself, and toJson writes the same two fields back in fixed order.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

/**
 * Apollo adapters of the GetNotificationRead selections, one object a selection set.
 */
object GetNotificationReadImpl_ResponseAdapter {
  object GetNotificationRead :
        Adapter<ru.pelrorex.graphql.notificatiions.fragment.GetNotificationRead> {
    /**
     * The position of each name here is the index that the when branches in fromJson match on.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
          "ids",
          "serviceCommentIds"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.notificatiions.fragment.GetNotificationRead {
      var ids: List<String>? = null
      var serviceCommentIds: List<String>? = null
      while (true) {
        // Matching is by name, so field order in the JSON does not matter; a repeated field
        // overwrites the earlier value, and any result other than 0 or 1 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ids = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> serviceCommentIds = StringAdapter.list().fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      // For {"ids":["a"],"serviceCommentIds":[]} this builds a one-item list and an empty list; an
      // absent field leaves its variable null, and the !! throws a NullPointerException.
      return ru.pelrorex.graphql.notificatiions.fragment.GetNotificationRead(
        ids = ids!!,
        serviceCommentIds = serviceCommentIds!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.notificatiions.fragment.GetNotificationRead
    ) {
      writer.name("ids")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
      writer.name("serviceCommentIds")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.serviceCommentIds)
    }
  }
}
