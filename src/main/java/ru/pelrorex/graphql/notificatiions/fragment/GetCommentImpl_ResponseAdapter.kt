/*
 * Reads a GetComment selection in two layers. GetComment collects __typename, the required
 * document and the optional parentComment, then rewinds and passes the whole object to the
 * NotificationCommentData fragment adapter. Document and ParentComment repeat that shape one level
 * down, delegating to GetDocument and NotificationCommentData respectively. A parent comment
 * therefore carries the same comment data as the comment but no document or parent of its own.
 * Each toJson writes the object's named fields and then the fragment's fields flat into it.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.GetDocumentImpl_ResponseAdapter

/**
 * Apollo adapters of the GetComment selections, one object a selection set.
 */
object GetCommentImpl_ResponseAdapter {
  /**
   * The rewind in fromJson needs the reader passed in to be able to return to the start of this
   * object. Document and ParentComment meet that need by being read through obj(true).
   */
  object GetComment : Adapter<ru.pelrorex.graphql.notificatiions.fragment.GetComment> {
    private val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "document",
          "parentComment"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.notificatiions.fragment.GetComment {
      var __typename: String? = null
      var document: ru.pelrorex.graphql.notificatiions.fragment.GetComment.Document? = null
      var parentComment: ru.pelrorex.graphql.notificatiions.fragment.GetComment.ParentComment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the document object because Document.fromJson rewinds it.
          1 -> document = Document.obj(true).fromJson(reader,
                customScalarAdapters)
          // parentComment may be missing or JSON null; either way the comment has no parent.
          2 -> parentComment = ParentComment.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      // The second pass starts over at the first key, so NotificationCommentData sees __typename,
      // document and parentComment again and takes whichever keys it selects.
      reader.rewind()
      val fragmentMap =
            NotificationCommentDataImpl_ResponseAdapter.NotificationCommentData.fromJson(reader,
            customScalarAdapters)
      // __typename!! and document!! throw NullPointerException for absent keys, but only after the
      // fragment read has already run.
      return ru.pelrorex.graphql.notificatiions.fragment.GetComment(
        __typename = __typename!!,
        document = document!!,
        parentComment = parentComment,
        notificationCommentData = fragmentMap
      )
    }

    /**
     * Named fields come first and the fragment's fields follow in the same object; the obj()
     * wrapper around this adapter opens and closes it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.notificatiions.fragment.GetComment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("document")
      Document.obj(true).toJson(writer, customScalarAdapters,
            value.document)
      writer.name("parentComment")
      ParentComment.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.parentComment)
      NotificationCommentDataImpl_ResponseAdapter.NotificationCommentData.toJson(writer,
            customScalarAdapters, value.notificationCommentData)
    }
  }

  object Document : Adapter<ru.pelrorex.graphql.notificatiions.fragment.GetComment.Document> {
    private val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
      )

    /**
     * Takes __typename in a first pass, then rewinds so that GetDocument reads the entire document
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.GetComment.Document
        {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragmentMap =
            GetDocumentImpl_ResponseAdapter.GetDocument.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the document object lacked the key.
      return ru.pelrorex.graphql.notificatiions.fragment.GetComment.Document(
            __typename = __typename!!,
            getDocument = fragmentMap
          )
    }

    /**
     * GetDocument's fields are written flat after __typename, matching the two-pass read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.pelrorex.graphql.notificatiions.fragment.GetComment.Document
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      GetDocumentImpl_ResponseAdapter.GetDocument.toJson(writer, customScalarAdapters,
            value.getDocument)
    }
  }

  /**
   * Same two-pass read as the ru.pelrorex.graphql.notificatiions.fragment.GetComment adapter: first __typename, then a rewind and the
   * NotificationCommentData fragment over the same object.
   */
  object ParentComment : Adapter<ru.pelrorex.graphql.notificatiions.fragment.GetComment.ParentComment> {
    private val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.GetComment.ParentComment
        {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragmentMap =
            NotificationCommentDataImpl_ResponseAdapter.NotificationCommentData.fromJson(reader,
            customScalarAdapters)
      // The parent keeps only __typename and its comment data; it has no document or parentComment
      // fields to read or write.
      return ru.pelrorex.graphql.notificatiions.fragment.GetComment.ParentComment(
            __typename = __typename!!,
            notificationCommentData = fragmentMap
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.pelrorex.graphql.notificatiions.fragment.GetComment.ParentComment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object, directly after __typename.
      NotificationCommentDataImpl_ResponseAdapter.NotificationCommentData.toJson(writer,
            customScalarAdapters, value.notificationCommentData)
    }
  }
}
