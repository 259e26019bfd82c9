/*
 * Converts a comment fragment of a GraphQL response between Apollo's ResponseReader/ResponseWriter
 * and immutable Kotlin data classes, with one nested class for each sub-object. Each class keeps a
 * private RESPONSE_FIELDS array. Its companion invoke(reader) reads the values in that array's
 * order to build an instance, and marshaller() writes them back using the same indices. Nested
 * objects are read through readObject with the nested class's invoke, and written through the
 * nested marshaller(). The tree runs CommentData to Published, Author (then Avatar), Rating and
 * ParentComment (then Author1). Only parentComment may be null; every other read is forced with
 * !!, so a missing value throws NullPointerException while the instance is being built.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

/**
 * Top-level comment record. Every property except parentComment is non-null, which matches the
 * optional flag in the companion's RESPONSE_FIELDS.
 */
data class CommentData(
  val __typename: String,
  val id: String,
  val text: String,
  val published: Published,
  val author: Author,
  val rating: Rating,
  val parentComment: ParentComment?,
  val linksEnabled: Boolean,
  val isInBlacklist: Boolean,
  val isDeleted: Boolean
) {
  /**
   * Nothing is written at call time: the returned lambda runs only when Apollo passes it a writer.
   * Each RESPONSE_FIELDS index here must match the entry's position in the companion array and the
   * order used by invoke.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only because entry 1 was built with forCustomType. Moving entries in the
      // array would make this cast throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], text)
      writer.writeObject(RESPONSE_FIELDS[3], published.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], author.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], rating.marshaller())
      // When parentComment is null, writeObject receives a null marshaller. Entry 6 is the only
      // field declared optional, so this is the one nullable write.
      writer.writeObject(RESPONSE_FIELDS[6], parentComment?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[7], linksEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[8], isInBlacklist)
      writer.writeBoolean(RESPONSE_FIELDS[9], isDeleted)
    }}

  /**
   * Holds the publish time as a plain Int epoch value; no conversion to a date type happens here.
   */
  data class Published(
    val __typename: String,
    val epoch: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], epoch)
      }}

    companion object {
      /**
       * Position in this array is the contract shared by marshaller() and invoke; index 0 is
       * always __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("epoch", "epoch", null, false, null)
      )

      /**
       * Reads in array order and forces both values non-null, so a missing epoch throws instead of
       * defaulting to 0.
       */
      operator fun invoke(reader: ResponseReader): Published {
        return Published(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * Only reached through Author.avatar, which is read with Avatar(reader) as the nested reader
   * lambda.
   */
  data class Avatar(
    val __typename: String,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
      }}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar {
        return Avatar(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * The full author shape for the main comment, unlike Author1, which has no balls or avatar.
   */
  data class Author(
    val __typename: String,
    val id: String,
    val nick: String,
    val balls: Int,
    val avatar: Avatar,
    val blocked: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Same cast rule as the outer id: entry 1 must stay a custom-type field tagged
        // CustomType.ID.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], nick)
        writer.writeInt(RESPONSE_FIELDS[3], balls)
        // Nests Avatar's marshaller, so the avatar's fields are written inside the avatar object
        // rather than flattened into the author.
        writer.writeObject(RESPONSE_FIELDS[4], avatar.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[5], blocked)
      }}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("nick", "nick", null, false, null),
        ResponseField.forInt("balls", "balls", null, false, null),
        ResponseField.forObject("avatar", "avatar", null, false, null),
        ResponseField.forBoolean("blocked", "blocked", null, false, null)
      )

      /**
       * The avatar is read by handing readObject a lambda that calls Avatar's invoke on the nested
       * reader; the trailing !! makes a null avatar throw.
       */
      operator fun invoke(reader: ResponseReader): Author {
        return Author(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readInt(RESPONSE_FIELDS[3])!!,
            reader.readObject(RESPONSE_FIELDS[4]) { reader: ResponseReader -> Avatar(reader) }!!,
            reader.readBoolean(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  /**
   * Keeps plus and minus as separate counts; no net score is derived here. For example, plus 5 and
   * minus 2 are stored and written back as 5 and 2.
   */
  data class Rating(
    val __typename: String,
    val plus: Int,
    val minus: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], plus)
        writer.writeInt(RESPONSE_FIELDS[2], minus)
      }}

    /**
     * Three fields, so marshaller() and invoke use indices 0 to 2 only.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("plus", "plus", null, false, null),
        ResponseField.forInt("minus", "minus", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Rating {
        return Rating(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1])!!,
            reader.readInt(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  /**
   * Reduced author shape used only by ParentComment: id, nick and blocked, without balls or
   * avatar.
   */
  data class Author1(
    val __typename: String,
    val id: String,
    val nick: String,
    val blocked: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], nick)
        writer.writeBoolean(RESPONSE_FIELDS[3], blocked)
      }}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("nick", "nick", null, false, null),
        ResponseField.forBoolean("blocked", "blocked", null, false, null)
      )

      /**
       * The id is read as a custom type with String as the target type, matching the String
       * property. A different scalar mapping for CustomType.ID would have to change here too.
       */
      operator fun invoke(reader: ResponseReader): Author1 {
        return Author1(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readBoolean(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }

  /**
   * A parent comment has no parentComment of its own, so the nesting stops one level below the
   * top-level comment.
   */
  data class ParentComment(
    val __typename: String,
    val id: String,
    val author: Author1,
    val text: String,
    val isInBlacklist: Boolean,
    val isDeleted: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // Writes the author through Author1's marshaller, not Author's, so only Author1's four
        // fields appear.
        writer.writeObject(RESPONSE_FIELDS[2], author.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], text)
        writer.writeBoolean(RESPONSE_FIELDS[4], isInBlacklist)
        writer.writeBoolean(RESPONSE_FIELDS[5], isDeleted)
      }}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("author", "author", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forBoolean("isInBlacklist", "isInBlacklist", null, false, null),
        ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null)
      )

      /**
       * The author is built by Author1's invoke inside readObject; a null author throws because of
       * the !!.
       */
      operator fun invoke(reader: ResponseReader): ParentComment {
        return ParentComment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readObject(RESPONSE_FIELDS[2]) { reader: ResponseReader -> Author1(reader) }!!,
            reader.readString(RESPONSE_FIELDS[3])!!,
            reader.readBoolean(RESPONSE_FIELDS[4])!!,
            reader.readBoolean(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  companion object {
    /**
     * Order here fixes every index used in the outer marshaller() and invoke. The fourth argument
     * to each factory is the optional flag, and only parentComment (entry 6) passes true.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forObject("published", "published", null, false, null),
      ResponseField.forObject("author", "author", null, false, null),
      ResponseField.forObject("rating", "rating", null, false, null),
      ResponseField.forObject("parentComment", "parentComment", null, true, null),
      ResponseField.forBoolean("linksEnabled", "linksEnabled", null, false, null),
      ResponseField.forBoolean("isInBlacklist", "isInBlacklist", null, false, null),
      ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null)
    )

    /**
     * Every read except parentComment ends with !!. When the response carries null for
     * parentComment, readObject returns null and the property stays null instead of throwing.
     */
    operator fun invoke(reader: ResponseReader): CommentData {
      return CommentData(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readObject(RESPONSE_FIELDS[3]) { reader: ResponseReader -> Published(reader) }!!,
          reader.readObject(RESPONSE_FIELDS[4]) { reader: ResponseReader -> Author(reader) }!!,
          reader.readObject(RESPONSE_FIELDS[5]) { reader: ResponseReader -> Rating(reader) }!!,
          reader.readObject(RESPONSE_FIELDS[6]) { reader: ResponseReader -> ParentComment(reader) },
          reader.readBoolean(RESPONSE_FIELDS[7])!!,
          reader.readBoolean(RESPONSE_FIELDS[8])!!,
          reader.readBoolean(RESPONSE_FIELDS[9])!!
      )
    }
  }
}
