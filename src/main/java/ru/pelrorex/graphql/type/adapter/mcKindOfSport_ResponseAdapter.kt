/*
 * Converts mcKindOfSport to and from a JSON string for Apollo: fromJson passes the string it reads
 * to safeValueOf, and toJson writes the rawValue of the given constant.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.mcKindOfSport

public object mcKindOfSport_ResponseAdapter : Adapter<mcKindOfSport> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): mcKindOfSport {
    // A null from nextString makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return mcKindOfSport.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: mcKindOfSport,
  ) {
    writer.value(value.rawValue)
  }
}
