/*
 * Writes UserCommentsQuery's variables in the order userID, lastID, amount; only lastID can be
 * left out, and reading is not supported.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.comments.UserCommentsQuery

/**
 * Serializes the variables of UserCommentsQuery for the request; absent optional variables are left out.
 */
object UserCommentsQuery_VariablesAdapter : Adapter<UserCommentsQuery> {
  /**
   * Always throws; this adapter only serializes variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCommentsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserCommentsQuery,
  ) {
    // userID and amount are required and always written, through the plain string and int
    // adapters.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    // lastID appears only when Present: Absent omits the key, Present(null) writes an explicit
    // null, and a present string is written as is.
    if (value.lastID is Optional.Present) {
      writer.name("lastID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastID)
    }
    // amount is written after the lastID check whether or not lastID was emitted.
    writer.name("amount")
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
