/*
 * Turns CheckCanDonateQuery's one variable, postId, into request JSON. fromJson exists only to
 * satisfy Adapter and throws unconditionally.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.donations.CheckCanDonateQuery

/**
 * Serializes the variables of CheckCanDonateQuery for the request; absent optional variables are left out.
 */
object CheckCanDonateQuery_VariablesAdapter : Adapter<CheckCanDonateQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckCanDonateQuery {
    // Reading variables is treated as an error rather than a parse.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CheckCanDonateQuery,
  ) {
    writer.name("postId")
    // postId has no Optional or null handling, so the key is written in every request as a plain
    // JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
  }
}
