/*
 * Writes the variables of CommentsIdsQuery as JSON for sending with the request; reading them back
 * is refused with an IllegalStateException. objectId, order, objectClass and first are written in
 * that order on every call, with order and objectClass going through the type-level adapters. The
 * optional after cursor is added at the end under its own condition.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.comments.CommentsIdsQuery
import ru.pelrorex.graphql.type.adapter.commentsOrder_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.objectClass_ResponseAdapter

object CommentsIdsQuery_VariablesAdapter : Adapter<CommentsIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentsIdsQuery {
    // This adapter only serializes outgoing variables, so any attempt to parse a CommentsIdsQuery
    // from JSON fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentsIdsQuery
  ) {
    writer.name("objectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.objectId)

    writer.name("order")
    // order and objectClass are written by the adapters imported from the type adapter package,
    // not by a scalar adapter.
    commentsOrder_ResponseAdapter.toJson(writer, customScalarAdapters, value.order)

    writer.name("objectClass")
    objectClass_ResponseAdapter.toJson(writer, customScalarAdapters, value.objectClass)

    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)

    // "after" is written only when explicitly provided
    if (value.after is Optional.Present) {
      writer.name("after")
      // present() unwraps the Optional.Present, and the nullable adapter writes its value, which
      // may be null and then appears as JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.after)
    }
  }
}
