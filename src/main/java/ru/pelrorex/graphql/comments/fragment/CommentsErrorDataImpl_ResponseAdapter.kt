/*
 * Parses and writes the CommentsErrorData fragment: __typename is always read, and message is read
 * only when that typename matches the CommentError condition. CommentsErrorData first scans for
 * __typename, then rewinds the reader and hands the same object to OnErrorInterface, whose result
 * stays null for other types. Writing mirrors this and puts message into the same flat object only
 * when onErrorInterface is set.
 */
package ru.pelrorex.graphql.comments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object CommentsErrorDataImpl_ResponseAdapter {
  object CommentsErrorData : Adapter<ru.pelrorex.graphql.comments.fragment.CommentsErrorData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.comments.fragment.CommentsErrorData {
      var __typename: String? = null

      // Reads fields until selectName stops returning 0, keeping only __typename.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException and this message when the object has no __typename,
      // before any type check runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Stays null unless the typename check below passes, so other error types carry only
      // __typename.
      var _onErrorInterface: ru.pelrorex.graphql.comments.fragment.CommentsErrorData.OnErrorInterface? = null
      // The members of the CommentsError union that implement ErrorInterface.
      if (possibleTypes("CommentError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the object's start so OnErrorInterface can read message, which the
        // first pass did not capture.
        reader.rewind()
        _onErrorInterface = OnErrorInterface.fromJson(reader, customScalarAdapters)
      }

      return ru.pelrorex.graphql.comments.fragment.CommentsErrorData(
        __typename = __typename,
        onErrorInterface = _onErrorInterface
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.comments.fragment.CommentsErrorData) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The interface fields are written into the same object after __typename, and are skipped
      // entirely when null.
      if (value.onErrorInterface != null) {
        OnErrorInterface.toJson(writer, customScalarAdapters, value.onErrorInterface)
      }
    }
  }

  object OnErrorInterface : Adapter<ru.pelrorex.graphql.comments.fragment.CommentsErrorData.OnErrorInterface> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.comments.fragment.CommentsErrorData.OnErrorInterface {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // message is required for matching types; a missing message throws NullPointerException
      // here.
      return ru.pelrorex.graphql.comments.fragment.CommentsErrorData.OnErrorInterface(
        message = _message!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.comments.fragment.CommentsErrorData.OnErrorInterface) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
