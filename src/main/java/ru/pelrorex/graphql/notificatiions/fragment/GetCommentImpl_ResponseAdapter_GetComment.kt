package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The RESPONSE_NAMES order sets the selectName indices 0, 1 and 2 used below, so these names must
 * stay in step with the when branches.
 */
object `GetCommentImpl_ResponseAdapter$GetComment` : Adapter<GetComment> {
  private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "document",
        "parentComment"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetComment {
    var __typename: String? = null
    var document: GetComment.Document? = null
    var parentComment: GetComment.ParentComment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) makes the nested adapter buffer the object so its own rewind stays inside that
        // object.
        1 -> document = `GetCommentImpl_ResponseAdapter$Document`.obj(true).fromJson(reader,
              customScalarAdapters)
        // The nullable wrapper accepts JSON null and yields a null parentComment, with no
        // NullPointerException.
        2 -> parentComment = `GetCommentImpl_ResponseAdapter$ParentComment`.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
        else -> break
      }
    }
    // The second pass reads the same object for the NotificationCommentData fragment. It works
    // only because the reader can rewind.
    reader.rewind()
    val fragmentMap =
          `NotificationCommentDataImpl_ResponseAdapter$NotificationCommentData`.fromJson(reader,
          customScalarAdapters)
    // A response with no __typename or no document fails here with NullPointerException.
    // parentComment may stay null.
    return GetComment(
      __typename = __typename!!,
      document = document!!,
      parentComment = parentComment,
      notificationCommentData = fragmentMap
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetComment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("document")
    `GetCommentImpl_ResponseAdapter$Document`.obj(true).toJson(writer, customScalarAdapters,
          value.document)
    // The key is always written, as JSON null when parentComment is absent.
    writer.name("parentComment")
    `GetCommentImpl_ResponseAdapter$ParentComment`.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parentComment)
    // Fragment fields are written without a name of their own, so they merge into the current
    // object.
    `NotificationCommentDataImpl_ResponseAdapter$NotificationCommentData`.toJson(writer,
          customScalarAdapters, value.notificationCommentData)
  }
}
