/*
 * Converts the blacklist mutation's response between JSON and Kotlin objects, with one adapter per
 * nesting level: Data holds commentMutations, which holds addUserToBlacklist, which holds the
 * success flag. Each fromJson collects its known fields into local vars until selectName returns
 * an index other than 0, then builds the object. Each toJson writes the same names in the same
 * order. Outer adapters reach the inner ones through obj(), which opens and closes the nested JSON
 * object around the inner call.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.AddUserToBlacklistMutation

object AddUserToBlacklistMutation_ResponseAdapter {
  internal object AddUserToBlacklist :
      Adapter<AddUserToBlacklistMutation.AddUserToBlacklist> {
      private val RESPONSE_NAMES = listOf("success")

      override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
      ): AddUserToBlacklistMutation.AddUserToBlacklist {
          // Stays null until the key is read, so the !! below turns a missing success key into a
          // NullPointerException instead of a default value.
          var success: Boolean? = null
          while (true) {
              // selectName gives the position of the next key in RESPONSE_NAMES, so 0 means
              // "success"; any other result ends the loop.
              when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
              }
          }

          return AddUserToBlacklistMutation.AddUserToBlacklist(success!!)
      }

      override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AddUserToBlacklistMutation.AddUserToBlacklist,
      ) {
          writer.name("success")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
  }

  internal object CommentMutations :
      Adapter<AddUserToBlacklistMutation.CommentMutations> {
      private val RESPONSE_NAMES = listOf("addUserToBlacklist")

      override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
      ): AddUserToBlacklistMutation.CommentMutations {
          var addUserToBlacklist: AddUserToBlacklistMutation.AddUserToBlacklist? = null
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  // obj() wraps the inner adapter in beginObject/endObject, so it reads only the
                  // fields of the nested object and leaves the reader after its closing brace.
                  0 -> addUserToBlacklist = AddUserToBlacklistMutation_ResponseAdapter.AddUserToBlacklist.obj()
                      .fromJson(reader, customScalarAdapters)

                  else -> break
              }
          }

          return AddUserToBlacklistMutation.CommentMutations(addUserToBlacklist!!)
      }

      override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AddUserToBlacklistMutation.CommentMutations,
      ) {
          writer.name("addUserToBlacklist")
          AddUserToBlacklistMutation_ResponseAdapter.AddUserToBlacklist.obj()
              .toJson(writer, customScalarAdapters, value.addUserToBlacklist)
      }
  }

  internal object Data : Adapter<AddUserToBlacklistMutation.Data> {
      private val RESPONSE_NAMES = listOf("commentMutations")

      override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
      ): AddUserToBlacklistMutation.Data {
          var commentMutations: AddUserToBlacklistMutation.CommentMutations? = null
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> commentMutations = AddUserToBlacklistMutation_ResponseAdapter.CommentMutations.obj()
                      .fromJson(reader, customScalarAdapters)

                  else -> break
              }
          }

          // For {"commentMutations":{"addUserToBlacklist":{"success":true}}} the three adapters
          // nest to Data(CommentMutations(AddUserToBlacklist(true))).
          return AddUserToBlacklistMutation.Data(commentMutations!!)
      }

      override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AddUserToBlacklistMutation.Data,
      ) {
          writer.name("commentMutations")
          AddUserToBlacklistMutation_ResponseAdapter.CommentMutations.obj()
              .toJson(writer, customScalarAdapters, value.commentMutations)
      }
  }
}
