/*
 * Converts the GetUser fragment between JSON and its model classes. fromJson reads the user
 * object's fields by name into locals and hands the nested picture and registered objects to the
 * Picture and Registered adapters. The registered object is read buffered, so Registered can take
 * __typename first, rewind, and pass the same object to the GetReceivedTime adapter. toJson writes
 * every key in RESPONSE_NAMES order and puts the fragment's fields flat beside __typename. Apart
 * from the fixed name lists, the adapters keep no state between calls.
 */
package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.GetReceivedTimeImpl_ResponseAdapter

/**
 * Apollo adapters of GetUser: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetUserImpl_ResponseAdapter {
  /**
   * Reads the fields of GetUser by name; a required field that is missing throws.
   */
  object GetUser : Adapter<ru.pelrorex.graphql.notificatiions.fragment.GetUser> {
    /**
     * Each position in this list is the case number in fromJson's when, so reordering the list
     * without renumbering the cases would put values into the wrong fields.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "nick", "url", "picture", "registered", "following")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.GetUser {
      // Each local stays null until its key is read, so keys may arrive in any order, and a key
      // that appears twice overwrites the earlier value.
      var _id: String? = null
      var _nick: String? = null
      var _url: String? = null
      var _picture: ru.pelrorex.graphql.notificatiions.fragment.GetUser.Picture? = null
      var _registered: ru.pelrorex.graphql.notificatiions.fragment.GetUser.Registered? = null
      var _following: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nick = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null picture, and obj() opens and closes the
          // nested object around Picture's own read.
          3 -> _picture = Picture.obj().nullable().fromJson(reader, customScalarAdapters)
          // The true flag buffers the registered object, and Registered's rewind needs that buffer
          // to read the object a second time for the received-time fragment.
          4 -> _registered = Registered.obj(true).fromJson(reader, customScalarAdapters)
          5 -> _following = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // picture is the only field passed without !!, so a missing or null picture gives null while
      // any other missing field throws NullPointerException; for example
      // {"id":"1","nick":"a","url":"u","registered":{...},"following":false} builds a user whose
      // picture is null.
      return ru.pelrorex.graphql.notificatiions.fragment.GetUser(
        id = _id!!,
        nick = _nick!!,
        url = _url!!,
        picture = _picture,
        registered = _registered!!,
        following = _following!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.GetUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("nick")
      StringAdapter.toJson(writer, customScalarAdapters, value.nick)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("picture")
      // A null picture is written as JSON null under its key, so the written object always has all
      // six keys.
      Picture.obj().nullable().toJson(writer, customScalarAdapters, value.picture)

      writer.name("registered")
      Registered.obj(true).toJson(writer, customScalarAdapters, value.registered)

      writer.name("following")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.following)
    }
  }

  /**
   * Reads the fields of Picture by name; a required field that is missing throws.
   */
  object Picture : Adapter<ru.pelrorex.graphql.notificatiions.fragment.GetUser.Picture> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.GetUser.Picture {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A picture object that is present must carry url, even though the picture as a whole may be
      // null.
      return ru.pelrorex.graphql.notificatiions.fragment.GetUser.Picture(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.GetUser.Picture) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetReceivedTime fragment from the same object.
   */
  object Registered : Adapter<ru.pelrorex.graphql.notificatiions.fragment.GetUser.Registered> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.fragment.GetUser.Registered {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind goes back to the first key of the buffered object, so the fragment adapter sees
      // every key no matter what the loop above consumed.
      reader.rewind()
      val _getReceivedTime = GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.notificatiions.fragment.GetUser.Registered(
        __typename = ___typename!!,
        getReceivedTime = _getReceivedTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.fragment.GetUser.Registered) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, with no key of their
      // own, which matches how fromJson reads both from one object.
      GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.toJson(writer, customScalarAdapters, value.getReceivedTime)
    }
  }
}
