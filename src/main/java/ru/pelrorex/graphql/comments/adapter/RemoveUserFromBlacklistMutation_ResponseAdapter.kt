/*
 * Converts the JSON response of the mutation that removes a user from the blacklist to and from
 * RemoveUserFromBlacklistMutation's model classes. Data reads "commentMutations", which reads
 * "removeUserFromBlacklist", which holds a single required boolean "success". Each level owns one
 * field name and passes nested objects to the next adapter through obj(), which opens and closes
 * the JSON object. Writing walks the same three levels and emits exactly the names that reading
 * expects.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.RemoveUserFromBlacklistMutation

public object RemoveUserFromBlacklistMutation_ResponseAdapter {
  public object CommentMutations : Adapter<RemoveUserFromBlacklistMutation.CommentMutations> {
    private val RESPONSE_NAMES: List<String> = listOf("removeUserFromBlacklist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveUserFromBlacklistMutation.CommentMutations {
      var removeUserFromBlacklist: RemoveUserFromBlacklistMutation.RemoveUserFromBlacklist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object is read by RemoveUserFromBlacklist inside the begin and end of
          // object added by obj().
          0 -> removeUserFromBlacklist =
              RemoveUserFromBlacklist.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // "removeUserFromBlacklist" is required. If the key is absent, this throws a
      // NullPointerException.
      return RemoveUserFromBlacklistMutation.CommentMutations(
        removeUserFromBlacklist = removeUserFromBlacklist!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveUserFromBlacklistMutation.CommentMutations,
    ) {
      writer.name("removeUserFromBlacklist")
      // obj() writes the braces of the nested object, and the inner adapter writes only "success".
      RemoveUserFromBlacklist.obj().toJson(writer, customScalarAdapters,
          value.removeUserFromBlacklist)
    }
  }

  public object Data : Adapter<RemoveUserFromBlacklistMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("commentMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveUserFromBlacklistMutation.Data {
      var commentMutations: RemoveUserFromBlacklistMutation.CommentMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> commentMutations = CommentMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the entry point for the whole response. A missing "commentMutations" fails here.
      return RemoveUserFromBlacklistMutation.Data(
        commentMutations = commentMutations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveUserFromBlacklistMutation.Data,
    ) {
      writer.name("commentMutations")
      CommentMutations.obj().toJson(writer, customScalarAdapters, value.commentMutations)
    }
  }

  public object RemoveUserFromBlacklist : Adapter<RemoveUserFromBlacklistMutation.RemoveUserFromBlacklist> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveUserFromBlacklistMutation.RemoveUserFromBlacklist {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only name looked for, and any other index ends the loop.
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {"success": true} gives RemoveUserFromBlacklist(success = true). An object without
      // "success" throws instead of defaulting to false.
      return RemoveUserFromBlacklistMutation.RemoveUserFromBlacklist(
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveUserFromBlacklistMutation.RemoveUserFromBlacklist,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
