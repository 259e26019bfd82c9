package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapters of GetReceivedTime: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetReceivedTimeImpl_ResponseAdapter {
  /**
   * Reads the fields of GetReceivedTime by name; a required field that is missing throws.
   */
  object GetReceivedTime : Adapter<ru.pelrorex.graphql.fragment.GetReceivedTime> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("epoch", "date", "time")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetReceivedTime {
      var _epoch: Int? = null
      var _date: String? = null
      var _time: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epoch = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _time = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetReceivedTime(
        epoch = _epoch!!,
        date = _date!!,
        time = _time!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetReceivedTime) {
      writer.name("epoch")
      IntAdapter.toJson(writer, customScalarAdapters, value.epoch)

      writer.name("date")
      StringAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("time")
      StringAdapter.toJson(writer, customScalarAdapters, value.time)
    }
  }
}
