/*
 * Writes the variables of GetUserPostDraftsQuery as JSON fields; variables are only ever written,
 * so fromJson always throws.
 */
package ru.pelrorex.graphql.postseditor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.postseditor.GetUserPostDraftsQuery

object GetUserPostDraftsQuery_VariablesAdapter : Adapter<GetUserPostDraftsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPostDraftsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPostDraftsQuery) {
    // userID is required and is written on every call.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    // Optional.Absent skips both the key and the value, so an unset lastID is left out of the
    // variables entirely.
    if (value.lastID is Optional.Present) {
      writer.name("lastID")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.lastID)
    }
    // amount follows the same rule, and when present it is written as an integer.
    if (value.amount is Optional.Present) {
      writer.name("amount")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
