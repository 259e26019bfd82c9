/*
 * Maps statOddOneXTwoResultType to and from a JSON string for Apollo: fromJson sends the string it
 * reads through safeValueOf, and toJson writes back the rawValue held by the constant.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statOddOneXTwoResultType

public object statOddOneXTwoResultType_ResponseAdapter : Adapter<statOddOneXTwoResultType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statOddOneXTwoResultType {
    // A null string token makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return statOddOneXTwoResultType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: statOddOneXTwoResultType,
  ) {
    writer.value(value.rawValue)
  }
}
