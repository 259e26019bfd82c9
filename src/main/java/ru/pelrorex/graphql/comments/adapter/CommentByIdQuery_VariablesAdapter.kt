/*
 * Writes CommentByIdQuery's ids variable into the request as a JSON array of strings; fromJson
 * throws, since these variables are only written.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import ru.pelrorex.graphql.comments.CommentByIdQuery

/**
 * Serializes the variables of CommentByIdQuery for the request; absent optional variables are left out.
 */
object CommentByIdQuery_VariablesAdapter : Adapter<CommentByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentByIdQuery,
  ) {
    writer.name("ids")
    // list() writes each id in order, so an empty list goes out as [] rather than being dropped,
    // and listOf("a", "b") goes out as ["a","b"].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
