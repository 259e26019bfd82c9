/*
 * Writes the single text variable of CheckAntihateQuery into the request JSON; toJson has no
 * conditional branch, so text is always written. fromJson throws, as this adapter only serializes.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.CheckAntihateQuery

/**
 * Serializes the variables of CheckAntihateQuery for the request; absent optional variables are left out.
 */
object CheckAntihateQuery_VariablesAdapter : Adapter<CheckAntihateQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAntihateQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CheckAntihateQuery,
  ) {
    writer.name("text")
    // StringAdapter takes a non-null String, so text is written as a plain JSON string with no
    // null branch.
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
