/*
 * Holds the fields of a TextOnlineNote fragment as a plain value class with structural equality.
 * equals, hashCode and toString cover every property. The nested PublishedAt and Author classes
 * follow the same pattern, so equality of a note reaches into them.
 */
package ru.pelrorex.graphql.feed.fragment

class TextOnlineNote (
  val id: String,
  val onlineID: String,
  val title: String,
  val content: String,
  val fixed: Boolean,
  val important: Boolean,
  val publishedAt: PublishedAt,
  val author: Author?
)
{
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is TextOnlineNote) return false
    if(id != other.id) return false
    if(onlineID != other.onlineID) return false
    if(title != other.title) return false
    if(content != other.content) return false
    if(fixed != other.fixed) return false
    if(important != other.important) return false
    if(publishedAt != other.publishedAt) return false
    if(author != other.author) return false
    return true
  }

  /**
   * Combines the fields in declaration order with multiplier 31, starting at 0, and a null author
   * adds 0. Keep this in step with equals when adding fields.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + id.hashCode()
    __result = 31 * __result + onlineID.hashCode()
    __result = 31 * __result + title.hashCode()
    __result = 31 * __result + content.hashCode()
    __result = 31 * __result + fixed.hashCode()
    __result = 31 * __result + important.hashCode()
    __result = 31 * __result + publishedAt.hashCode()
    __result = 31 * __result + (author?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String = "TextOnlineNote(id=$id, onlineID=$onlineID, title=$title, content=$content, fixed=$fixed, important=$important, publishedAt=$publishedAt, author=$author)"

  /**
   * Wraps the publication time as an Int epoch; two instances are equal exactly when their epochs
   * match.
   */
  class PublishedAt (
    val epoch: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is PublishedAt) return false
      if(epoch != other.epoch) return false
      return true
    }

    /**
     * Int.hashCode returns the value itself, so epoch 42 hashes to 42.
     */
    override fun hashCode(): Int = epoch.hashCode()

    override fun toString(): String = "PublishedAt(epoch=$epoch)"
  }

  /**
   * Pairs the __typename of the author object with its noteAuthor; both take part in equality and
   * hashing.
   */
  class Author (
    val __typename: String,
    val noteAuthor: NoteAuthor
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Author) return false
      if(__typename != other.__typename) return false
      if(noteAuthor != other.noteAuthor) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = 0
      __result = 31 * __result + __typename.hashCode()
      __result = 31 * __result + noteAuthor.hashCode()
      return __result
    }

    override fun toString(): String = "Author(__typename=$__typename, noteAuthor=$noteAuthor)"
  }
}
