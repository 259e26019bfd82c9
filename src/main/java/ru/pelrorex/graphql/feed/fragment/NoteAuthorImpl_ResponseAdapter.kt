/*
 * Converts the noteAuthor fragment between JSON and NoteAuthor. fromJson collects id and nick by
 * name, in any order, until selectName returns no listed index, and then needs both: a missing one
 * throws at its !!. toJson writes the two name and value pairs without opening an object, so a
 * parent adapter can place them inside its own object.
 */
package ru.pelrorex.graphql.feed.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapter of the noteAuthor fragment.
 */
object NoteAuthorImpl_ResponseAdapter {
  object NoteAuthor : Adapter<ru.pelrorex.graphql.feed.fragment.NoteAuthor> {
    /**
     * Each name's index in this list is its when branch in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "nick")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.feed.fragment.NoteAuthor {
      var id: String? = null
      var nick: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nick = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.pelrorex.graphql.feed.fragment.NoteAuthor(
        id = id!!,
        nick = nick!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.feed.fragment.NoteAuthor) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("nick")
      StringAdapter.toJson(writer, customScalarAdapters, value.nick)
    }
  }
}
