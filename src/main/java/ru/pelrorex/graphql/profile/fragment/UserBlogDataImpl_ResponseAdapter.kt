/*
 * Parses and re-serializes the UserBlogData fragment: a blog's identity, avatar, the viewer's
 * flags and its subscriber count. The outer adapter walks the JSON object with selectName, stores
 * each recognised field in a nullable local, and builds the data class only after the loop ends.
 * The nested avatar object goes to the Avatar adapter through obj(), which opens and closes the
 * JSON object around it. toJson runs the other way and writes every field unconditionally, since
 * none of them is nullable.
 */
package ru.pelrorex.graphql.profile.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Apollo adapters of UserBlogData: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object UserBlogDataImpl_ResponseAdapter {
  /**
   * Reads the fields of UserBlogData by name; a required field that is missing throws.
   */
  object UserBlogData : Adapter<ru.pelrorex.graphql.profile.fragment.UserBlogData> {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this exact order; adding a field means adding a name here and a branch with the
     * matching index.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "name", "webname", "avatar", "subscribed", "isCreator", "isAuthor", "isModerator", "subscribersCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.fragment.UserBlogData {
      var _id: String? = null
      var _name: String? = null
      var _webname: String? = null
      var _avatar: ru.pelrorex.graphql.profile.fragment.UserBlogData.Avatar? = null
      var _subscribed: Boolean? = null
      var _isCreator: Boolean? = null
      var _isAuthor: Boolean? = null
      var _isModerator: Boolean? = null
      var _subscribersCount: Int? = null
      // Field order in the JSON does not matter, and if a name appears twice the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _webname = StringAdapter.fromJson(reader, customScalarAdapters)
          // Avatar.obj() consumes the nested object's braces, so Avatar.fromJson only sees its url
          // name.
          3 -> _avatar = Avatar.obj().fromJson(reader, customScalarAdapters)
          4 -> _subscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isCreator = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _isModerator = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _subscribersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! turns a field the response never supplied into a NullPointerException here, after
      // the whole object has been consumed.
      return ru.pelrorex.graphql.profile.fragment.UserBlogData(
        id = _id!!,
        name = _name!!,
        webname = _webname!!,
        avatar = _avatar!!,
        subscribed = _subscribed!!,
        isCreator = _isCreator!!,
        isAuthor = _isAuthor!!,
        isModerator = _isModerator!!,
        subscribersCount = _subscribersCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.fragment.UserBlogData) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("webname")
      StringAdapter.toJson(writer, customScalarAdapters, value.webname)

      writer.name("avatar")
      // obj() writes the avatar's url inside its own nested object, mirroring how fromJson read
      // it.
      Avatar.obj().toJson(writer, customScalarAdapters, value.avatar)

      writer.name("subscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribed)

      writer.name("isCreator")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCreator)

      writer.name("isAuthor")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAuthor)

      writer.name("isModerator")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isModerator)

      writer.name("subscribersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.subscribersCount)
    }
  }

  /**
   * Reads the fields of Avatar by name; a required field that is missing throws.
   */
  object Avatar : Adapter<ru.pelrorex.graphql.profile.fragment.UserBlogData.Avatar> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.fragment.UserBlogData.Avatar {
      var _url: String? = null
      while (true) {
        // Only url is recognised, so the loop ends once selectName reports no further known name.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.fragment.UserBlogData.Avatar(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.fragment.UserBlogData.Avatar) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
