/*
 * Parses and writes the SubscribeMatchMutation response: Data requires subscribeMatch, which
 * requires a Boolean status. Each fromJson keeps its single field from a selectName loop and
 * asserts it with !!, and toJson writes that same field back.
 */
package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.SubscribeMatchMutation


object SubscribeMatchMutation_ResponseAdapter {
  object Data : Adapter<SubscribeMatchMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("subscribeMatch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeMatchMutation.Data {
      var _subscribeMatch: SubscribeMatchMutation.SubscribeMatch? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() delimits the nested subscribeMatch object for the inner adapter.
          0 -> _subscribeMatch = SubscribeMatch.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing subscribeMatch throws NullPointerException, so callers never get a Data without
      // it.
      return SubscribeMatchMutation.Data(
        subscribeMatch = _subscribeMatch!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeMatchMutation.Data) {
      writer.name("subscribeMatch")
      SubscribeMatch.obj().toJson(writer, customScalarAdapters, value.subscribeMatch)
    }
  }

  object SubscribeMatch : Adapter<SubscribeMatchMutation.SubscribeMatch> {
    private val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeMatchMutation.SubscribeMatch {
      var _status: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a JSON true or false into status.
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A false status is returned normally; only an absent status throws here.
      return SubscribeMatchMutation.SubscribeMatch(
        status = _status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeMatchMutation.SubscribeMatch) {
      // Writes status as a JSON Boolean under the same name fromJson looks for.
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
