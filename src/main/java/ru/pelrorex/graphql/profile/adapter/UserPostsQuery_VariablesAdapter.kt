/*
 * Builds the request variables in the order userID, lastID, amount. userID and amount are written
 * on every call, and lastID is written only when it is Optional.Present. Calling fromJson throws
 * IllegalStateException.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.profile.UserPostsQuery

/**
 * Writes the variables of UserPostsQuery into the request; variables are never read back.
 */
object UserPostsQuery_VariablesAdapter : Adapter<UserPostsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPostsQuery =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPostsQuery) {
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    if (value.lastID is Optional.Present) {
      writer.name("lastID")
      // NullableStringAdapter lets Present(null) be written as an explicit "lastID": null, which
      // differs from leaving lastID out entirely when it is Absent.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastID)
    }
    writer.name("amount")
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
