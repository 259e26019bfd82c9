/*
 * Parses and writes each event of the text online subscription. Data leads to textOnlineNotes,
 * which holds an action enum, an optional note and a required noteID. The note is read twice:
 * first for __typename, then, after a rewind, for the TextOnlineNote fragment. It passes through
 * obj(true) so its object is buffered and can be replayed. toJson writes action, note and noteID
 * in that fixed order.
 */
package ru.pelrorex.graphql.feed.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.feed.TextOnlineSubscription
import ru.pelrorex.graphql.feed.fragment.TextOnlineNoteImpl_ResponseAdapter
import ru.pelrorex.graphql.type.TextOnlineNoteAction

/**
 * Apollo adapters of the textOnlineSubscription's events: the action, the note (absent for a
 * delete) and the note's id.
 */
object TextOnlineSubscription_ResponseAdapter {
  object Data : Adapter<TextOnlineSubscription.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("textOnlineNotes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineSubscription.Data {
      var textOnlineNotes: TextOnlineSubscription.TextOnlineNotes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters the textOnlineNotes object and leaves it around the nested read.
          0 -> textOnlineNotes = TextOnlineNotes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing textOnlineNotes makes !! throw, so every Data carries one.
      return TextOnlineSubscription.Data(
        textOnlineNotes = textOnlineNotes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineSubscription.Data) {
      writer.name("textOnlineNotes")
      TextOnlineNotes.obj().toJson(writer, customScalarAdapters, value.textOnlineNotes)
    }
  }

  object TextOnlineNotes : Adapter<TextOnlineSubscription.TextOnlineNotes> {
    /**
     * Index 0 is action, 1 is note and 2 is noteID, matching the branches of the when.
     */
    private val RESPONSE_NAMES: List<String> = listOf("action", "note", "noteID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineSubscription.TextOnlineNotes {
      var action: TextOnlineNoteAction? = null
      var note: TextOnlineSubscription.Note? = null
      var noteID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // action is read as a raw string and mapped by safeValueOf; the !! on nextString means a
          // JSON null here throws.
          0 -> action = TextOnlineNoteAction.safeValueOf(reader.nextString()!!)
          // obj(true) buffers the note object so Note.fromJson can rewind over it. nullable lets a
          // JSON null through as a null note without entering Note.
          1 -> note = Note.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> noteID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // note stays null whether its key was missing or null, but action and noteID must have been
      // read or their !! throws.
      return TextOnlineSubscription.TextOnlineNotes(
        action = action!!,
        note = note,
        noteID = noteID!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineSubscription.TextOnlineNotes) {
      writer.name("action")
      // The enum goes back out as its rawValue string, the form safeValueOf reads.
      writer.value(value.action.rawValue)
      writer.name("note")
      // A null note is still written under the note key as JSON null.
      Note.obj(true).nullable().toJson(writer, customScalarAdapters, value.note)
      writer.name("noteID")
      StringAdapter.toJson(writer, customScalarAdapters, value.noteID)
    }
  }

  object Note : Adapter<TextOnlineSubscription.Note> {
    /**
     * Only __typename is selected here; the fragment reads the rest of the note after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineSubscription.Note {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding works on the buffered copy that obj(true) made, replaying the note from its
      // first key.
      reader.rewind()
      val _textOnlineNote = TextOnlineNoteImpl_ResponseAdapter.TextOnlineNote.fromJson(reader, customScalarAdapters)
      // __typename must have been present or !! throws; the fragment result is stored beside it.
      return TextOnlineSubscription.Note(
        __typename = __typename!!,
        textOnlineNote = _textOnlineNote
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineSubscription.Note) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same note object, after __typename.
      TextOnlineNoteImpl_ResponseAdapter.TextOnlineNote.toJson(writer, customScalarAdapters, value.textOnlineNote)
    }
  }
}
