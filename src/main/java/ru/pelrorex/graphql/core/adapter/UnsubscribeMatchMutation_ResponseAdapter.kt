/*
 * Parses and writes the response of UnsubscribeMatchMutation. Data holds the unsubscribeMatch
 * object, and UnsubscribeMatch reads that object as one boolean, status. Data hands the nested
 * object to UnsubscribeMatch through obj(), which enters and leaves the JSON object around the
 * call. toJson follows the same nesting in the same order.
 */
package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.UnsubscribeMatchMutation


object UnsubscribeMatchMutation_ResponseAdapter {
  object Data : Adapter<UnsubscribeMatchMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("unsubscribeMatch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnsubscribeMatchMutation.Data {
      var _unsubscribeMatch: UnsubscribeMatchMutation.UnsubscribeMatch? = null

      while (true) {
        // selectName returns the index of the next key in RESPONSE_NAMES, and any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unsubscribeMatch = UnsubscribeMatch.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If unsubscribeMatch never arrived, !! throws a NullPointerException, so Data is never
      // built without it.
      return UnsubscribeMatchMutation.Data(
        unsubscribeMatch = _unsubscribeMatch!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnsubscribeMatchMutation.Data) {
      writer.name("unsubscribeMatch")
      UnsubscribeMatch.obj().toJson(writer, customScalarAdapters, value.unsubscribeMatch)
    }
  }

  object UnsubscribeMatch : Adapter<UnsubscribeMatchMutation.UnsubscribeMatch> {
    private val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnsubscribeMatchMutation.UnsubscribeMatch {
      var _status: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status is not wrapped in nullable, so BooleanAdapter needs a JSON true or false here.
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing status makes !! throw before UnsubscribeMatch is built.
      return UnsubscribeMatchMutation.UnsubscribeMatch(
        status = _status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnsubscribeMatchMutation.UnsubscribeMatch) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
