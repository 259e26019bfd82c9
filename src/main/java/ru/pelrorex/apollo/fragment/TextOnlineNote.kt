/*
 * Converts a GraphQL note object between Apollo's ResponseReader and ResponseFieldMarshaller
 * forms, together with its nested publication time and optional author. Reading starts at the
 * companion invoke, which pulls scalars in field-table order and hands nested objects to the
 * PublishedAt and Author factories. The author's fields are read through the NoteAuthor fragment.
 * Writing runs the other way: each marshaller writes its own fields and delegates nested ones to
 * child marshallers. Each class keeps a private RESPONSE_FIELDS table, and both directions depend
 * on its index order.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.type.CustomType

data class TextOnlineNote(
  val __typename: String,
  val id: String,
  val onlineID: String,
  val title: String,
  val content: String,
  val fixed: Boolean,
  val important: Boolean,
  val publishedAt: PublishedAt,
  val author: Author?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, onlineID)
    writer.writeString(RESPONSE_FIELDS[3], title)
    writer.writeString(RESPONSE_FIELDS[4], content)
    writer.writeBoolean(RESPONSE_FIELDS[5], fixed)
    writer.writeBoolean(RESPONSE_FIELDS[6], important)
    writer.writeObject(RESPONSE_FIELDS[7], publishedAt.marshaller())
    // A null author is passed on as a null marshaller, which matches the optional flag on its
    // field, so the written object carries author as null.
    writer.writeObject(RESPONSE_FIELDS[8], author?.marshaller())
  }

  /**
   * Holds only an integer epoch and its type name. Both are required, so invoke throws if either
   * is absent.
   */
  data class PublishedAt(
    val __typename: String,
    val epoch: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], epoch)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("epoch", "epoch", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PublishedAt {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val epoch = reader.readInt(RESPONSE_FIELDS[1])!!
        return PublishedAt(
          __typename = __typename,
          epoch = epoch
        )
      }
    }
  }

  data class Author(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into this same object rather than into a nested one, so
      // the NoteAuthor marshaller adds its type name, id and nick next to this one.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Author {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so the author's id and nick come from the author
        // object itself rather than from a child field.
        val fragments = Fragments(reader)
        return Author(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val noteAuthor: NoteAuthor
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(noteAuthor.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Because of the !!, an Author is only built when the fragment read yields a NoteAuthor;
          // otherwise reading throws.
          val noteAuthor = reader.readFragment<NoteAuthor>(RESPONSE_FIELDS[0]) {
            NoteAuthor(it)
          }!!
          return Fragments(
            noteAuthor = noteAuthor
          )
        }
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("onlineID", "onlineID", null, false, CustomType.ID, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("content", "content", null, false, null),
      ResponseField.forBoolean("fixed", "fixed", null, false, null),
      ResponseField.forBoolean("important", "important", null, false, null),
      ResponseField.forObject("publishedAt", "publishedAt", null, false, null),
      ResponseField.forObject("author", "author", null, true, null)
    )

    /**
     * Reads fields in table order. The eight required values use !!, so a null or missing one
     * throws, while author is the only value allowed to stay null.
     */
    operator fun invoke(reader: ResponseReader): TextOnlineNote {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val onlineID = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[3])!!
      val content = reader.readString(RESPONSE_FIELDS[4])!!
      val fixed = reader.readBoolean(RESPONSE_FIELDS[5])!!
      val important = reader.readBoolean(RESPONSE_FIELDS[6])!!
      // The reader given to the lambda is scoped to the publishedAt object, so PublishedAt reads
      // its fields relative to that object.
      val publishedAt = reader.readObject<PublishedAt>(RESPONSE_FIELDS[7]) { reader ->
        PublishedAt(reader)
      }!!
      val author = reader.readObject<Author>(RESPONSE_FIELDS[8]) { reader ->
        Author(reader)
      }
      return TextOnlineNote(
        __typename = __typename,
        id = id,
        onlineID = onlineID,
        title = title,
        content = content,
        fixed = fixed,
        important = important,
        publishedAt = publishedAt,
        author = author
      )
    }
  }
}
