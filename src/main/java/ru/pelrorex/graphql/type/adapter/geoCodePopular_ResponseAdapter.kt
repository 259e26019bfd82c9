/*
 * Converts the geoCodePopular enum to and from a JSON string for Apollo: fromJson hands the string
 * it reads to safeValueOf, and toJson writes the constant's rawValue.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.geoCodePopular

public object geoCodePopular_ResponseAdapter : Adapter<geoCodePopular> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): geoCodePopular {
    // A JSON null makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return geoCodePopular.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: geoCodePopular,
  ) {
    writer.value(value.rawValue)
  }
}
