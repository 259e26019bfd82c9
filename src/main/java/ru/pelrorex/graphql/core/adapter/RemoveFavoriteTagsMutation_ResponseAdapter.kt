/*
 * Parses and writes the RemoveFavoriteTagsMutation result, a chain of required objects ending in a
 * Boolean: Data holds tagMutations, which holds unsubscribe, which holds status. Each fromJson
 * reads its one field in a selectName loop and asserts it with !!, nesting the next adapter
 * through obj(). toJson emits the same single name per level.
 */
package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.RemoveFavoriteTagsMutation


object RemoveFavoriteTagsMutation_ResponseAdapter {
  object Data : Adapter<RemoveFavoriteTagsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tagMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavoriteTagsMutation.Data {
      var _tagMutations: RemoveFavoriteTagsMutation.TagMutations? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tagMutations = TagMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response lacking tagMutations throws NullPointerException instead of returning empty
      // data.
      return RemoveFavoriteTagsMutation.Data(
        tagMutations = _tagMutations!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavoriteTagsMutation.Data) {
      writer.name("tagMutations")
      TagMutations.obj().toJson(writer, customScalarAdapters, value.tagMutations)
    }
  }

  object TagMutations : Adapter<RemoveFavoriteTagsMutation.TagMutations> {
    private val RESPONSE_NAMES: List<String> = listOf("unsubscribe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavoriteTagsMutation.TagMutations {
      var _unsubscribe: RemoveFavoriteTagsMutation.Unsubscribe? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the unsubscribe object around the nested adapter.
          0 -> _unsubscribe = Unsubscribe.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // unsubscribe must be present; its absence fails the whole parse.
      return RemoveFavoriteTagsMutation.TagMutations(
        unsubscribe = _unsubscribe!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavoriteTagsMutation.TagMutations) {
      writer.name("unsubscribe")
      Unsubscribe.obj().toJson(writer, customScalarAdapters, value.unsubscribe)
    }
  }

  object Unsubscribe : Adapter<RemoveFavoriteTagsMutation.Unsubscribe> {
    private val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavoriteTagsMutation.Unsubscribe {
      // Null here means the status field has not been seen yet.
      var _status: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // status!! accepts both true and false but throws when the field was absent, so a false
      // result is never mistaken for a missing one.
      return RemoveFavoriteTagsMutation.Unsubscribe(
        status = _status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavoriteTagsMutation.Unsubscribe) {
      // Writes the Boolean as a JSON true or false literal.
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
