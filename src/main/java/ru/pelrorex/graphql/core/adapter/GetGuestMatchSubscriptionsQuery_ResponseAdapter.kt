/*
 * Parses and writes the GetGuestMatchSubscriptionsQuery response: Data requires
 * matchSubscriptions, which requires a subscriptions list whose elements each carry only a
 * required id. Each adapter reads its one field in a selectName loop, asserts it is present with
 * !!, and delegates the nested value through obj() or obj().list(). toJson walks the same path,
 * writing one name and value per level.
 */
package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.GetGuestMatchSubscriptionsQuery


object GetGuestMatchSubscriptionsQuery_ResponseAdapter {
  object Data : Adapter<GetGuestMatchSubscriptionsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("matchSubscriptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGuestMatchSubscriptionsQuery.Data {
      var _matchSubscriptions: GetGuestMatchSubscriptionsQuery.MatchSubscriptions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here because nothing under this field rewinds the reader.
          0 -> _matchSubscriptions = MatchSubscriptions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without matchSubscriptions throws NullPointerException rather than yielding
      // partial data.
      return GetGuestMatchSubscriptionsQuery.Data(
        matchSubscriptions = _matchSubscriptions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGuestMatchSubscriptionsQuery.Data) {
      writer.name("matchSubscriptions")
      MatchSubscriptions.obj().toJson(writer, customScalarAdapters, value.matchSubscriptions)
    }
  }

  object MatchSubscriptions : Adapter<GetGuestMatchSubscriptionsQuery.MatchSubscriptions> {
    private val RESPONSE_NAMES: List<String> = listOf("subscriptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGuestMatchSubscriptionsQuery.MatchSubscriptions {
      var _subscriptions: List<GetGuestMatchSubscriptionsQuery.Subscription>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read as an object; an empty array gives an empty list, while a
          // missing field leaves the value null.
          0 -> _subscriptions = Subscription.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The null left by a missing subscriptions field fails here.
      return GetGuestMatchSubscriptionsQuery.MatchSubscriptions(
        subscriptions = _subscriptions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGuestMatchSubscriptionsQuery.MatchSubscriptions) {
      writer.name("subscriptions")
      Subscription.obj().list().toJson(writer, customScalarAdapters, value.subscriptions)
    }
  }

  object Subscription : Adapter<GetGuestMatchSubscriptionsQuery.Subscription> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGuestMatchSubscriptionsQuery.Subscription {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is the only field kept; an element without it throws, aborting the whole list.
      return GetGuestMatchSubscriptionsQuery.Subscription(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGuestMatchSubscriptionsQuery.Subscription) {
      // Writes the lone id, mirroring fromJson.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
