/*
 * Produces a single field, id, from the query's id, written unconditionally as a JSON string.
 * fromJson throws IllegalStateException, so this adapter works only when writing the request.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.profile.UserNicknameQuery

/**
 * Writes the variables of UserNicknameQuery into the request; variables are never read back.
 */
object UserNicknameQuery_VariablesAdapter : Adapter<UserNicknameQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserNicknameQuery =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserNicknameQuery) {
    // The key name is written before its value, which is the order JsonWriter needs inside an
    // object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
