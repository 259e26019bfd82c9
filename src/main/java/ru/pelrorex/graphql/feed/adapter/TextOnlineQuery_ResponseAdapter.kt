/*
 * Parses and writes the textOnline query's response through a chain of adapters: Data reads
 * textOnlineQueries, which reads online, which passes onlineInfo and notes to separate top-level
 * adapters. Author and List each read __typename, then rewind the reader and hand the same JSON
 * object to a fragment adapter, so one object yields both the typename and the fragment.
 * Pagination reads a page cursor with an optional total. Each fromJson fills locals in a
 * selectName loop and checks required fields with !!. Each toJson writes the keys back in a fixed
 * order.
 */
package ru.pelrorex.graphql.feed.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.feed.TextOnlineQuery
import ru.pelrorex.graphql.feed.fragment.NoteAuthorImpl_ResponseAdapter
import ru.pelrorex.graphql.feed.fragment.TextOnlineNoteImpl_ResponseAdapter

/**
 * Apollo adapters of the textOnline query's response: the data and its textOnlineQueries.online
 * object. onlineInfo, notes and their parts have their own TextOnlineQuery_ResponseAdapter_* objects.
 */
object TextOnlineQuery_ResponseAdapter {
  /**
   * Reads the response root, whose one required key is textOnlineQueries.
   */
  object Data : Adapter<TextOnlineQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("textOnlineQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.Data {
      var textOnlineQueries: TextOnlineQuery.TextOnlineQueries? = null
      while (true) {
        // Index 0 is textOnlineQueries, and any other result from selectName stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> textOnlineQueries = TextOnlineQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If textOnlineQueries was never read, !! throws instead of returning a partial Data.
      return TextOnlineQuery.Data(
        textOnlineQueries = textOnlineQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.Data) {
      writer.name("textOnlineQueries")
      TextOnlineQueries.obj().toJson(writer, customScalarAdapters, value.textOnlineQueries)
    }
  }

  /**
   * Reads the textOnlineQueries object, whose one required field is online.
   */
  object TextOnlineQueries : Adapter<TextOnlineQuery.TextOnlineQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("online")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.TextOnlineQueries {
      var online: TextOnlineQuery.Online? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the reader enter the nested JSON object before Online.fromJson and leave
          // it afterwards.
          0 -> online = Online.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing online key makes !! throw here.
      return TextOnlineQuery.TextOnlineQueries(
        online = online!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.TextOnlineQueries) {
      writer.name("online")
      Online.obj().toJson(writer, customScalarAdapters, value.online)
    }
  }

  object Online : Adapter<TextOnlineQuery.Online> {
    /**
     * Index 0 is onlineInfo and index 1 is notes; the branches of the when in fromJson rely on
     * this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("onlineInfo", "notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.Online {
      var onlineInfo: TextOnlineQuery.OnlineInfo? = null
      var notes: TextOnlineQuery.Notes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // onlineInfo and notes are parsed by top-level adapters referenced by name, not by
          // objects nested in this one.
          0 -> onlineInfo = TextOnlineQuery_ResponseAdapter_OnlineInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> notes = TextOnlineQuery_ResponseAdapter_Notes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; when both are missing, onlineInfo's !! throws first.
      return TextOnlineQuery.Online(
        onlineInfo = onlineInfo!!,
        notes = notes!!
      )
    }

    /**
     * onlineInfo is always written before notes, whatever order they arrived in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.Online) {
      writer.name("onlineInfo")
      TextOnlineQuery_ResponseAdapter_OnlineInfo.obj().toJson(writer, customScalarAdapters, value.onlineInfo)
      writer.name("notes")
      TextOnlineQuery_ResponseAdapter_Notes.obj().toJson(writer, customScalarAdapters, value.notes)
    }
  }
}

/**
 * An author of the broadcast: its __typename, then the noteAuthor fragment from the same object.
 */
object TextOnlineQuery_ResponseAdapter_Author : Adapter<TextOnlineQuery.Author> {
  /**
   * Only __typename is matched in the loop; the fragment adapter reads the object's other fields
   * after the rewind.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.Author {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns the reader to the start of the current object, so the fragment adapter sees
    // every key again, __typename included.
    reader.rewind()
    // The fragment's result sits beside __typename in Author, not under a key of its own.
    val _noteAuthor = NoteAuthorImpl_ResponseAdapter.NoteAuthor.fromJson(reader, customScalarAdapters)
    // __typename!! throws if the object lacked that key, even when the fragment parsed.
    return TextOnlineQuery.Author(
      __typename = __typename!!,
      noteAuthor = _noteAuthor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.Author) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields straight into the same JSON object after __typename, with no
    // name of its own, mirroring the flattened read.
    NoteAuthorImpl_ResponseAdapter.NoteAuthor.toJson(writer, customScalarAdapters, value.noteAuthor)
  }
}

object TextOnlineQuery_ResponseAdapter_Pagination : Adapter<TextOnlineQuery.Pagination> {
  /**
   * Index 0 is totalCount, 1 is endCursor and 2 is hasNextPage, matching the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "endCursor", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.Pagination {
    var totalCount: Int? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableIntAdapter turns a JSON null into null. Because no !! follows, a missing
        // totalCount is also accepted, unlike the other two fields.
        0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"totalCount": null, "endCursor": "c", "hasNextPage": false} yields
    // Pagination(null, "c", false), while leaving out hasNextPage makes its !! throw.
    return TextOnlineQuery.Pagination(
      totalCount = totalCount,
      endCursor = endCursor!!,
      hasNextPage = hasNextPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.Pagination) {
    writer.name("totalCount")
    // A null totalCount is written as JSON null, so the key is always present in the output.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("endCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}

/**
 * A note of the list: its __typename, then the textOnlineNote fragment from the same object.
 */
object TextOnlineQuery_ResponseAdapter_List : Adapter<TextOnlineQuery.List> {
  /**
   * As in the author adapter, only __typename is selected before the reader is replayed for the
   * fragment.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.List {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind the reader would already be past the object's keys, and TextOnlineNote
    // could not read its fields from this note.
    reader.rewind()
    val _textOnlineNote = TextOnlineNoteImpl_ResponseAdapter.TextOnlineNote.fromJson(reader, customScalarAdapters)
    // __typename is required, while the fragment result is whatever TextOnlineNote returned for
    // the same object.
    return TextOnlineQuery.List(
      __typename = __typename!!,
      textOnlineNote = _textOnlineNote
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.List) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The note fragment's fields follow __typename inside the same JSON object.
    TextOnlineNoteImpl_ResponseAdapter.TextOnlineNote.toJson(writer, customScalarAdapters, value.textOnlineNote)
  }
}
