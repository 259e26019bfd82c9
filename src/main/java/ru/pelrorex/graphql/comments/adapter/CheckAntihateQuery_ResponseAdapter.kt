/*
 * Converts the antihate check response between JSON and Kotlin: Data holds an optional textMetric,
 * and TextMetric holds an Int label and a Double proba. Data reads and writes textMetric through
 * obj().nullable(), so a JSON null there becomes a null field and back again, while TextMetric
 * requires both of its numbers.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CheckAntihateQuery

object CheckAntihateQuery_ResponseAdapter {
  internal object Data : Adapter<CheckAntihateQuery.Data> {
      private val RESPONSE_NAMES = listOf("textMetric")

      override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
      ): CheckAntihateQuery.Data {
          var textMetric: CheckAntihateQuery.TextMetric? = null
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  // nullable() checks for a JSON null before obj() opens an object, so a null
                  // textMetric does not fail in beginObject.
                  0 -> textMetric = CheckAntihateQuery_ResponseAdapter.TextMetric.obj().nullable()
                      .fromJson(reader, customScalarAdapters)

                  else -> break
              }
          }

          return CheckAntihateQuery.Data(textMetric)
      }

      override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CheckAntihateQuery.Data,
      ) {
          writer.name("textMetric")
          CheckAntihateQuery_ResponseAdapter.TextMetric.obj().nullable()
              .toJson(writer, customScalarAdapters, value.textMetric)
      }
  }

  internal object TextMetric : Adapter<CheckAntihateQuery.TextMetric> {
      private val RESPONSE_NAMES = listOf("label", "proba")

      override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
      ): CheckAntihateQuery.TextMetric {
          var label: Int? = null
          var proba: Double? = null
          // Keys may come in any order: for {"proba":0.93,"label":1} selectName returns 1 then 0,
          // and the loop ends on the next result, giving TextMetric(1, 0.93).
          loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> label = IntAdapter.fromJson(reader, customScalarAdapters)
                  1 -> proba = DoubleAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
              }
          }

          // A missing label or proba throws NullPointerException here, so only a complete metric
          // is returned.
          return CheckAntihateQuery.TextMetric(label = label!!, proba = proba!!)
      }

      override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CheckAntihateQuery.TextMetric,
      ) {
          // Both fields are always written, label first, in the order of RESPONSE_NAMES.
          writer.name("label")
          IntAdapter.toJson(writer, customScalarAdapters, value.label)
          writer.name("proba")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.proba)
      }
  }
}
