package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CreateCommentMutation

/**
 * Adapter for the commentMutations object of the create mutation, holding only the create result.
 */
public object `CreateCommentMutation_ResponseAdapter$CommentMutations` :
    Adapter<CreateCommentMutation.CommentMutations> {
  private val RESPONSE_NAMES: List<String> = listOf("create")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateCommentMutation.CommentMutations {
    var create: CreateCommentMutation.Create? = null
    while (true) {
      // selectName returns -1 for any other name, which ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> create = `CreateCommentMutation_ResponseAdapter$Create`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // A missing create field makes the !! throw, because the model treats it as required.
    return CreateCommentMutation.CommentMutations(
      create = create!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCommentMutation.CommentMutations,
  ) {
    writer.name("create")
    // obj() wraps the adapter so the nested value is read and written as its own JSON object.
    `CreateCommentMutation_ResponseAdapter$Create`.obj().toJson(writer,
        customScalarAdapters, value.create)
  }
}
