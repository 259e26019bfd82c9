/*
 * Converts GetPageInfo and its AppLink entries between JSON and Kotlin objects for Apollo. Each
 * fromJson matches keys against a fixed name list, fills nullable locals, then uses !! to require
 * every field. Each toJson writes the same names in the same order. The outer adapter hands each
 * list element to the AppLink adapter through obj().list().
 */
package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetPageInfoImpl_ResponseAdapter {
  object GetPageInfo : Adapter<ru.pelrorex.graphql.fragment.GetPageInfo> {
    /**
     * The index selectName returns is the position in this list, so the order must match the when
     * branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("appLinks", "mobileURL")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ru.pelrorex.graphql.fragment.GetPageInfo {
      var _appLinks: List<ru.pelrorex.graphql.fragment.GetPageInfo.AppLink>? = null
      var _mobileURL: String? = null
      // Any index other than 0 or 1 ends the loop. A key that appears twice overwrites its earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _appLinks = AppLink.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _mobileURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing appLinks or mobileURL leaves its local null, so !! throws NullPointerException
      // here.
      return ru.pelrorex.graphql.fragment.GetPageInfo(
        appLinks = _appLinks!!,
        mobileURL = _mobileURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.pelrorex.graphql.fragment.GetPageInfo,
    ) {
      writer.name("appLinks")
      // Each element is written as an object by the AppLink adapter.
      AppLink.obj().list().toJson(writer, customScalarAdapters, value.appLinks)
      writer.name("mobileURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.mobileURL)
    }
  }

  /**
   * Reads the fields of AppLink by name; a required field that is missing throws.
   */
  object AppLink : Adapter<ru.pelrorex.graphql.fragment.GetPageInfo.AppLink> {
    /**
     * Index 0 is property and index 1 is content.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("property", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetPageInfo.AppLink {
      var _property: String? = null
      var _content: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _property = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetPageInfo.AppLink(
        property = _property!!,
        content = _content!!
      )
    }

    /**
     * Writes only the two fields. The obj() wrapper at the call sites opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetPageInfo.AppLink) {
      writer.name("property")
      StringAdapter.toJson(writer, customScalarAdapters, value.property)

      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
