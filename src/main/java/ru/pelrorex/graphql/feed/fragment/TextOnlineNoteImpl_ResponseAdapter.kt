/*
 * Maps the textOnlineNote fragment between JSON and TextOnlineNote. TextOnlineNote reads eight
 * fields by name, passing publishedAt to PublishedAt and author to Author; the obj wrapper opens
 * and closes each nested object around them. Author reads __typename, rewinds to the start of its
 * object and lets NoteAuthorImpl_ResponseAdapter read id and nick from that same object. That
 * rewind is why only author is wrapped with obj(true). toJson takes the same path in the same
 * field order.
 */
package ru.pelrorex.graphql.feed.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Apollo adapters of the textOnlineNote fragment; each nested object reads and writes one
 * selection set.
 */
object TextOnlineNoteImpl_ResponseAdapter {
  object TextOnlineNote : Adapter<ru.pelrorex.graphql.feed.fragment.TextOnlineNote> {
    /**
     * A name's index here is its when branch in fromJson, so the list and the branches must change
     * together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "onlineID", "title", "content", "fixed",
        "important", "publishedAt", "author")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.feed.fragment.TextOnlineNote {
      var id: String? = null
      var onlineID: String? = null
      var title: String? = null
      var content: String? = null
      var fixed: Boolean? = null
      var important: Boolean? = null
      var publishedAt: ru.pelrorex.graphql.feed.fragment.TextOnlineNote.PublishedAt? = null
      var author: ru.pelrorex.graphql.feed.fragment.TextOnlineNote.Author? = null
      // Fields may come in any order, and a repeated name keeps its last value. The loop ends once
      // selectName returns no listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> onlineID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fixed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> important = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering is enough here, because PublishedAt reads straight
          // through and never rewinds.
          6 -> publishedAt = PublishedAt.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the author object so Author can rewind inside it, and nullable()
          // turns a JSON null into a null author.
          7 -> author = Author.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven fields are required, and a missing one ends in a NullPointerException at its !!.
      // author may stay null, either because its value was null or because its key never came.
      return ru.pelrorex.graphql.feed.fragment.TextOnlineNote(
        id = id!!,
        onlineID = onlineID!!,
        title = title!!,
        content = content!!,
        fixed = fixed!!,
        important = important!!,
        publishedAt = publishedAt!!,
        author = author
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.feed.fragment.TextOnlineNote) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("onlineID")
      StringAdapter.toJson(writer, customScalarAdapters, value.onlineID)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("fixed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.fixed)
      writer.name("important")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.important)
      writer.name("publishedAt")
      PublishedAt.obj().toJson(writer, customScalarAdapters, value.publishedAt)
      writer.name("author")
      // A null author is written as an explicit null, so an absent author key comes back out as
      // "author": null.
      Author.obj(true).nullable().toJson(writer, customScalarAdapters, value.author)
    }
  }

  object PublishedAt : Adapter<ru.pelrorex.graphql.feed.fragment.TextOnlineNote.PublishedAt> {
    private val RESPONSE_NAMES: List<String> = listOf("epoch")

    /**
     * Example: {"epoch": 42} gives PublishedAt(epoch = 42), while an object without epoch throws
     * at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.feed.fragment.TextOnlineNote.PublishedAt {
      var epoch: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> epoch = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.pelrorex.graphql.feed.fragment.TextOnlineNote.PublishedAt(
        epoch = epoch!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.feed.fragment.TextOnlineNote.PublishedAt) {
      writer.name("epoch")
      IntAdapter.toJson(writer, customScalarAdapters, value.epoch)
    }
  }

  /**
   * The author's __typename, then the noteAuthor fragment read from the start of the same object.
   */
  object Author : Adapter<ru.pelrorex.graphql.feed.fragment.TextOnlineNote.Author> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.feed.fragment.TextOnlineNote.Author {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the author object's first name so NoteAuthor can read id and nick, which the
      // loop above passed over. Example: {"__typename":"T","id":"7","nick":"n"} gives Author("T",
      // NoteAuthor("7", "n")).
      reader.rewind()
      val _noteAuthor = NoteAuthorImpl_ResponseAdapter.NoteAuthor.fromJson(reader, customScalarAdapters)
      return ru.pelrorex.graphql.feed.fragment.TextOnlineNote.Author(
        __typename = __typename!!,
        noteAuthor = _noteAuthor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.feed.fragment.TextOnlineNote.Author) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's id and nick follow __typename in the same object, with no name of their
      // own. This is the flat shape that fromJson reads after its rewind.
      NoteAuthorImpl_ResponseAdapter.NoteAuthor.toJson(writer, customScalarAdapters, value.noteAuthor)
    }
  }
}
