/*
 * Converts statWinner to and from a JSON string for Apollo: fromJson resolves the string it reads
 * through safeValueOf, and toJson writes the constant's rawValue.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statWinner

public object statWinner_ResponseAdapter : Adapter<statWinner> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statWinner {
    // A JSON null makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return statWinner.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: statWinner,
  ) {
    writer.value(value.rawValue)
  }
}
