/*
 * Maps the BookmakerName enum to and from its raw JSON string: fromJson reads a string and
 * resolves it with safeValueOf, and toJson writes the enum's rawValue back.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.BookmakerName

public object BookmakerName_ResponseAdapter : Adapter<BookmakerName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmakerName {
    // The !! makes a null raw value fail here instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return BookmakerName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookmakerName,
  ) {
    writer.value(value.rawValue)
  }
}
