/*
 * Maps the delete-post mutation's JSON response to and from nested DeletePostMutation objects,
 * using one adapter per level. Data holds postMutations, PostMutations holds delete, and Delete
 * holds the Boolean status. Reading and writing both descend in that order, and each level passes
 * its child to the next adapter through obj(), which opens and closes the nested JSON object
 * around it. For example, {"postMutations":{"delete":{"status":true}}} reads into
 * Data(PostMutations(Delete(status = true))).
 */
package ru.pelrorex.graphql.postseditor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.postseditor.DeletePostMutation

object DeletePostMutation_ResponseAdapter {
  object Data : Adapter<DeletePostMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "postMutations",
    )

    /**
     * Reads names while selectName matches "postMutations" at index 0, and any other result ends
     * the loop. If the field never appears, _postMutations stays null and the !! below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePostMutation.Data {
      var _postMutations: DeletePostMutation.PostMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _postMutations = PostMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeletePostMutation.Data(
        _postMutations!!,
      )

    }

    /**
     * Writes only the field name and its value; the enclosing braces come from the obj() wrapper
     * that callers put around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostMutation.Data) {
      writer.name("postMutations")
      PostMutations.obj().toJson(writer, customScalarAdapters, value.postMutations)
    }
  }

  object Delete : Adapter<DeletePostMutation.Delete> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "status",
    )

    /**
     * Uses the same loop as Data.fromJson, where index 0 is "status" and BooleanAdapter parses it.
     * A response without status makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePostMutation.Delete {
      var _status: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeletePostMutation.Delete(
        status = _status!!,
      )

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostMutation.Delete) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object PostMutations : Adapter<DeletePostMutation.PostMutations> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "delete",
    )

    /**
     * Index 0 is "delete", whose object is read by Delete wrapped in obj(). If the field is
     * absent, _delete stays null and the !! throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePostMutation.PostMutations {
      var _delete: DeletePostMutation.Delete? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _delete = Delete.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeletePostMutation.PostMutations(
        _delete!!,
      )

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostMutation.PostMutations) {
      writer.name("delete")
      Delete.obj().toJson(writer, customScalarAdapters, value.delete)
    }
  }
}
