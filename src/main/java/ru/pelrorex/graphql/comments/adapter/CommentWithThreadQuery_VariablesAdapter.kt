/*
 * Writes the docId, order and type variables of CommentWithThreadQuery, handing order and type to
 * their type adapters; reading is not supported.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.CommentWithThreadQuery
import ru.pelrorex.graphql.type.adapter.commentsOrder_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.objectClass_ResponseAdapter

/**
 * Serializes the variables of CommentWithThreadQuery for the request; absent optional variables are left out.
 */
object CommentWithThreadQuery_VariablesAdapter : Adapter<CommentWithThreadQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentWithThreadQuery {
    // Parsing variables always throws; only toJson does work here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentWithThreadQuery,
  ) {
    // All three names are written every time, in this order, inside an object the caller has
    // already opened.
    writer.name("docId")
    StringAdapter.toJson(writer, customScalarAdapters, value.docId)
    writer.name("order")
    // order and type are written by the imported type adapters, so their JSON form is whatever
    // those adapters produce.
    commentsOrder_ResponseAdapter.toJson(writer, customScalarAdapters, value.order)
    writer.name("type")
    objectClass_ResponseAdapter.toJson(writer, customScalarAdapters, value.`type`)
  }
}
