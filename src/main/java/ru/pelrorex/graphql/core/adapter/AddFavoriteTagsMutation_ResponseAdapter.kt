package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.AddFavoriteTagsMutation

// @generated

object AddFavoriteTagsMutation_ResponseAdapter {
  object Data : Adapter<AddFavoriteTagsMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteTagsMutation.Data {
      var _tagMutations: AddFavoriteTagsMutation.TagMutations? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tagMutations = TagMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddFavoriteTagsMutation.Data(
        tagMutations = _tagMutations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddFavoriteTagsMutation.Data,
    ) {
      writer.name("tagMutations")
      TagMutations.obj().toJson(writer, customScalarAdapters, value.tagMutations)
    }

    private val RESPONSE_NAMES = listOf("tagMutations")
  }

  object TagMutations : Adapter<AddFavoriteTagsMutation.TagMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteTagsMutation.TagMutations {
      var _subscribe: AddFavoriteTagsMutation.Subscribe? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribe = Subscribe.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddFavoriteTagsMutation.TagMutations(
        subscribe = _subscribe!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddFavoriteTagsMutation.TagMutations,
    ) {
      writer.name("subscribe")
      Subscribe.obj().toJson(writer, customScalarAdapters, value.subscribe)
    }

    private val RESPONSE_NAMES = listOf("subscribe")
  }

  object Subscribe : Adapter<AddFavoriteTagsMutation.Subscribe> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteTagsMutation.Subscribe {
      var _status: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddFavoriteTagsMutation.Subscribe(
        status = _status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddFavoriteTagsMutation.Subscribe,
    ) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    private val RESPONSE_NAMES = listOf("status")
  }
}
