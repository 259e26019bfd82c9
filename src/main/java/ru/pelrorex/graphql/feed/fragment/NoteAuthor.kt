package ru.pelrorex.graphql.feed.fragment

/**
 * Fragment noteAuthor on user { id nick }: the author of a text broadcast note.
 */
data class NoteAuthor(
  val id: String,
  val nick: String
)
