/*
 * Converts GraphQL text-online query results and subscription payloads into the feed's domain
 * models. Query pages and subscription events both go through mapTextOnlineNote. mapEvent turns a
 * subscription action into an add, edit or delete event. Note content arrives as a JSON string,
 * and the injected Gson parses it into structured body blocks.
 */
package ru.pelrorex.modules.feed.live.mappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import ru.pelrorex.graphql.feed.TextOnlineQuery
import ru.pelrorex.graphql.feed.TextOnlineSubscription
import ru.pelrorex.graphql.feed.fragment.NoteAuthor
import ru.pelrorex.graphql.feed.fragment.TextOnlineNote as TextOnlineNoteFragment
import ru.pelrorex.graphql.type.TextOnlineNoteAction
import ru.pelrorex.modules.core.api.model.Author
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.feed.api.structuredbody.model.StructuredBodyBlock
import ru.pelrorex.modules.feed.live.model.TextOnline
import ru.pelrorex.modules.feed.live.model.TextOnlineEvent
import ru.pelrorex.modules.feed.live.model.TextOnlineNote

class TextOnlineMapper @Inject constructor(
    private val gson: Gson,
) {

    /**
     * Built once per mapper, so every note parse reuses the generic list type that Gson needs to
     * create StructuredBodyBlock elements.
     */
    private val sbListTypeToken: Type = object : TypeToken<List<StructuredBodyBlock>>() {}.type

    fun mapTextOnline(online: TextOnlineQuery.Online, includePinned: Boolean): TextOnline {
        return TextOnline(
            id = online.onlineInfo.id,
            isActive = online.onlineInfo.active,
            notes = mapTextOnlineNotes(online.notes, includePinned),
            authors = online.onlineInfo.authors.map { mapAuthor(it.noteAuthor) }
        )
    }

    private fun mapTextOnlineNotes(
        notes: TextOnlineQuery.Notes,
        includePinned: Boolean,
    ): PagingResult<Int, TextOnlineNote> {
        // Pinned notes are dropped unless includePinned is set, but totalCount still reports the
        // server's count and falls back to 0. For example, endCursor "20" with hasNextPage true
        // gives nextKey 20, while a non-numeric cursor or a last page gives null.
        return PagingResult(
            data = notes.list
                .map { it.textOnlineNote }
                .map(::mapTextOnlineNote)
                .filter { includePinned || !it.pinned },
            totalCount = notes.pagination.totalCount ?: 0,
            // The end cursor is the next page key only while more pages remain
            nextKey = notes.pagination.endCursor
                .toIntOrNull()
                ?.takeIf { notes.pagination.hasNextPage }
        )
    }

    /**
     * The fixed flag becomes pinned, and publishedAt.epoch is multiplied by 1000, so 1700 becomes
     * 1700000.
     */
    fun mapTextOnlineNote(note: TextOnlineNoteFragment): TextOnlineNote {
        return TextOnlineNote(
            id = note.id,
            title = note.title,
            content = gson.fromJson(note.content, sbListTypeToken),
            pinned = note.fixed,
            important = note.important,
            time = note.publishedAt.epoch * 1000L,
            author = note.author?.let { mapAuthor(it.noteAuthor) }
        )
    }

    private fun mapAuthor(author: NoteAuthor): Author {
        return Author(
            id = author.id.toLong(),
            name = author.nick
        )
    }

    fun mapEvent(event: TextOnlineSubscription.TextOnlineNotes): TextOnlineEvent? {
        // The note is mapped only when present because DELETE needs only noteID, while ADD and
        // EDIT require a non-null note.
        val note = event.note?.textOnlineNote?.let(::mapTextOnlineNote)
        return when (event.action) {
            TextOnlineNoteAction.ADD -> TextOnlineEvent.Add(note!!)
            TextOnlineNoteAction.EDIT -> TextOnlineEvent.Edit(note!!)
            TextOnlineNoteAction.DELETE -> TextOnlineEvent.Delete(event.noteID)
            // Unrecognised actions yield null instead of an event.
            TextOnlineNoteAction.UNKNOWN__ -> null
        }
    }
}
