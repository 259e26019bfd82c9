/*
 * Converts the JSON response of CommentWithThreadQuery into its nested model classes and back.
 * Data reads commentQueries, CommentQueries reads listWithThread, ListWithThread reads an array of
 * thread objects, and Thread reads id, isDeleted and a list of children strings. Each level hands
 * the nested value to the adapter below it, wrapped with obj() for objects and list() for arrays.
 * Reading in every adapter follows one pattern: loop over selectName against a fixed name list,
 * then build the model with every field required.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CommentWithThreadQuery

object CommentWithThreadQuery_ResponseAdapter {
  object Thread : Adapter<CommentWithThreadQuery.Thread> {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the 0, 1, 2 branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isDeleted",
      "children"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommentWithThreadQuery.Thread {
      // Each field starts as null, so a field absent from the JSON stays null until the model is
      // built.
      var id: String? = null
      var isDeleted: Boolean? = null
      var children: List<String>? = null
      while (true) {
        // For {"id":"a","isDeleted":false,"children":["b"]} the loop takes branches 0, 1 and 2,
        // then selectName yields a result outside the list and the else branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> children = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its field never appeared, so id, isDeleted and
      // children are all required in the response.
      return CommentWithThreadQuery.Thread(
        id = id!!,
        isDeleted = isDeleted!!,
        children = children!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommentWithThreadQuery.Thread
    ) {
      // No beginObject or endObject is called here; the obj() wrapper used by ListWithThread
      // supplies the braces, and this method writes only the three name/value pairs.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isDeleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
      writer.name("children")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.children)
    }
  }

  object ListWithThread : Adapter<CommentWithThreadQuery.ListWithThread> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "thread"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommentWithThreadQuery.ListWithThread {
      var thread: List<CommentWithThreadQuery.Thread>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The thread field is a JSON array of objects: obj() reads one Thread inside its braces,
          // and list() repeats that for each array element.
          0 -> thread = Thread.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CommentWithThreadQuery.ListWithThread(
        thread = thread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommentWithThreadQuery.ListWithThread
    ) {
      writer.name("thread")
      Thread.obj().list().toJson(writer,
          customScalarAdapters, value.thread)
    }
  }

  object CommentQueries : Adapter<CommentWithThreadQuery.CommentQueries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "listWithThread"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommentWithThreadQuery.CommentQueries {
      var listWithThread: CommentWithThreadQuery.ListWithThread? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping in obj() means ListWithThread's own fromJson sees the fields inside the
          // object, not its opening brace.
          0 -> listWithThread = ListWithThread.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CommentWithThreadQuery.CommentQueries(
        listWithThread = listWithThread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommentWithThreadQuery.CommentQueries
    ) {
      writer.name("listWithThread")
      ListWithThread.obj().toJson(writer, customScalarAdapters, value.listWithThread)
    }
  }

  object Data : Adapter<CommentWithThreadQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "commentQueries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommentWithThreadQuery.Data {
      var commentQueries: CommentWithThreadQuery.CommentQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same obj() wrapping applies here, so CommentQueries reads only its listWithThread
          // field.
          0 -> commentQueries = CommentQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CommentWithThreadQuery.Data(
        commentQueries = commentQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommentWithThreadQuery.Data
    ) {
      writer.name("commentQueries")
      CommentQueries.obj().toJson(writer, customScalarAdapters, value.commentQueries)
    }
  }
}
