/*
 * Turns an McInputFilter into its JSON variables object. Only date is required and always written.
 * The other eight fields are emitted only when their Optional is Present. List-valued fields reuse
 * per-element adapters wrapped with list(), nullable() and present(), so one call writes the whole
 * array. Key order follows the order of the checks in toJson.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.type.McInputFilter

object McInputFilter_InputAdapter : Adapter<McInputFilter> {
  /**
   * Reading this filter from JSON is not supported; any attempt throws instead of returning a
   * partial object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): McInputFilter = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: McInputFilter,
  ) {
    if (value.sports is Optional.Present) {
      writer.name("sports")
      // The adapter chain reads inside out: each sport is written by the enum adapter, list()
      // writes the array, nullable() allows a present null, and present() unwraps the Optional.
      mcKindOfSport_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sports)
    }
    // date is a plain non-null String, so it is written even when every optional filter is absent,
    // and the resulting object is never empty.
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    if (value.dayLength is Optional.Present) {
      writer.name("dayLength")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.dayLength)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.timezone)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      matchStatus_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.tournamentIds is Optional.Present) {
      writer.name("tournamentIds")
      // tournamentIds elements are non-null strings, but the list itself may be a present null,
      // which is written as JSON null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tournamentIds)
    }
    if (value.bookmaker is Optional.Present) {
      writer.name("bookmaker")
      BookmakerName_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.bookmaker)
    }
    if (value.geo_code is Optional.Present) {
      // The wire key keeps the underscore exactly as the Kotlin property does, so renaming one
      // side alone would change what the server receives.
      writer.name("geo_code")
      geoCodePopular_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.geo_code)
    }
    if (value.livePlusUpcomingSpan is Optional.Present) {
      writer.name("livePlusUpcomingSpan")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.livePlusUpcomingSpan)
    }
  }
}
