/*
 * Handles the GetUserMatchSubscriptionsQuery response, nesting Data, matchSubscriptions, a
 * subscriptions array and per-subscription ids. Every level is required: each fromJson loops on
 * selectName for its single field and then asserts it with !!, so a gap anywhere aborts the whole
 * parse. No level rewinds the reader, so plain obj() wrappers are used throughout, and toJson
 * writes the same single field per level.
 */
package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.GetUserMatchSubscriptionsQuery


object GetUserMatchSubscriptionsQuery_ResponseAdapter {
  object Data : Adapter<GetUserMatchSubscriptionsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("matchSubscriptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserMatchSubscriptionsQuery.Data {
      var _matchSubscriptions: GetUserMatchSubscriptionsQuery.MatchSubscriptions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _matchSubscriptions = MatchSubscriptions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing matchSubscriptions throws NullPointerException at this point.
      return GetUserMatchSubscriptionsQuery.Data(
        matchSubscriptions = _matchSubscriptions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserMatchSubscriptionsQuery.Data) {
      writer.name("matchSubscriptions")
      MatchSubscriptions.obj().toJson(writer, customScalarAdapters, value.matchSubscriptions)
    }
  }

  object MatchSubscriptions : Adapter<GetUserMatchSubscriptionsQuery.MatchSubscriptions> {
    private val RESPONSE_NAMES: List<String> = listOf("subscriptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserMatchSubscriptionsQuery.MatchSubscriptions {
      var _subscriptions: List<GetUserMatchSubscriptionsQuery.Subscription>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() reads the array in order, each element as its own object, and [] yields
          // an empty list.
          0 -> _subscriptions = Subscription.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A subscriptions field absent from the response fails here; an empty one does not.
      return GetUserMatchSubscriptionsQuery.MatchSubscriptions(
        subscriptions = _subscriptions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserMatchSubscriptionsQuery.MatchSubscriptions) {
      writer.name("subscriptions")
      Subscription.obj().list().toJson(writer, customScalarAdapters, value.subscriptions)
    }
  }

  object Subscription : Adapter<GetUserMatchSubscriptionsQuery.Subscription> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserMatchSubscriptionsQuery.Subscription {
      var _id: String? = null

      // Loops until selectName no longer returns 0, so only id is captured from each subscription.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required; an element without it throws, and the list is not returned.
      return GetUserMatchSubscriptionsQuery.Subscription(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserMatchSubscriptionsQuery.Subscription) {
      // Writes only id, keeping the output readable by fromJson above.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
