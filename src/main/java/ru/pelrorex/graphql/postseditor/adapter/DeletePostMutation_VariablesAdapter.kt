/*
 * Writes the single PostID variable of DeletePostMutation as a JSON field; reading variables back
 * is not supported, so fromJson always throws IllegalStateException.
 */
package ru.pelrorex.graphql.postseditor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.postseditor.DeletePostMutation

object DeletePostMutation_VariablesAdapter : Adapter<DeletePostMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePostMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostMutation) {
    // The key keeps the capitalization PostID, and the value is a required string.
    writer.name("PostID")
    StringAdapter.toJson(writer, customScalarAdapters, value.PostID)
  }
}
