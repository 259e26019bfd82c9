/*
 * Writes the single commentId variable of CommentRepliesIdsQuery as a JSON string; reading
 * variables is not supported.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.CommentRepliesIdsQuery

/**
 * Serializes the variables of CommentRepliesIdsQuery for the request; absent optional variables are left out.
 */
object CommentRepliesIdsQuery_VariablesAdapter : Adapter<CommentRepliesIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentRepliesIdsQuery {
    // This adapter only writes, so parsing variables always fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentRepliesIdsQuery,
  ) {
    // Writes only the name/value pair, such as "commentId": "c1", into an object the caller has
    // already opened.
    writer.name("commentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
  }
}
