/*
 * Maps a blog fragment between a GraphQL response and a Kotlin value. The companion's
 * RESPONSE_FIELDS array fixes each field's name, type and position. invoke reads those positions
 * in order into the constructor, and marshaller writes the same positions back in the same order.
 * The nested Avatar is read and written the same way through its own field array.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

data class UserBlogData(
  val __typename: String,
  val id: String,
  val name: String,
  val webname: String,
  /**
   * Аватар пользователя в блоге
   */
  val avatar: Avatar,
  val subscribed: Boolean,
  val isCreator: Boolean,
  val isAuthor: Boolean,
  val isModerator: Boolean,
  val subscribersCount: Int
) {
  /**
   * Returns a callback rather than writing at once. Each write pairs a property with a
   * RESPONSE_FIELDS index, so the index, not the name, ties the property to its field.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], this@UserBlogData.__typename)
    // id is declared as a custom ID type, so it needs the CustomTypeField cast and writeCustom
    // instead of writeString.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@UserBlogData.id)
    writer.writeString(RESPONSE_FIELDS[2], this@UserBlogData.name)
    writer.writeString(RESPONSE_FIELDS[3], this@UserBlogData.webname)
    // The avatar is written as a nested object through its own marshaller, which uses Avatar's
    // separate RESPONSE_FIELDS.
    writer.writeObject(RESPONSE_FIELDS[4], this@UserBlogData.avatar.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[5], this@UserBlogData.subscribed)
    writer.writeBoolean(RESPONSE_FIELDS[6], this@UserBlogData.isCreator)
    writer.writeBoolean(RESPONSE_FIELDS[7], this@UserBlogData.isAuthor)
    writer.writeBoolean(RESPONSE_FIELDS[8], this@UserBlogData.isModerator)
    writer.writeInt(RESPONSE_FIELDS[9], this@UserBlogData.subscribersCount)
  }

  companion object {
    /**
     * Every entry is non-optional (the false argument) and has no arguments or conditions.
     * Reordering entries would misalign invoke and marshaller, because both look fields up by
     * index here.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("webname", "webname", null, false, null),
      ResponseField.forObject("avatar", "avatar", null, false, null),
      ResponseField.forBoolean("subscribed", "subscribed", null, false, null),
      ResponseField.forBoolean("isCreator", "isCreator", null, false, null),
      ResponseField.forBoolean("isAuthor", "isAuthor", null, false, null),
      ResponseField.forBoolean("isModerator", "isModerator", null, false, null),
      ResponseField.forInt("subscribersCount", "subscribersCount", null, false, null)
    )

    /**
     * Reads the fields in array order. Each !! turns a null value into a NullPointerException, so
     * an incomplete response fails instead of building a partly null object.
     */
    operator fun invoke(reader: ResponseReader): UserBlogData = UserBlogData(
      reader.readString(RESPONSE_FIELDS[0])!!
      ,
      reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      ,
      reader.readString(RESPONSE_FIELDS[2])!!
      ,
      reader.readString(RESPONSE_FIELDS[3])!!
      ,
      reader.readObject<Avatar>(RESPONSE_FIELDS[4]) { reader ->
        Avatar.invoke(reader)
      }!!
      ,
      reader.readBoolean(RESPONSE_FIELDS[5])!!
      ,
      reader.readBoolean(RESPONSE_FIELDS[6])!!
      ,
      reader.readBoolean(RESPONSE_FIELDS[7])!!
      ,
      reader.readBoolean(RESPONSE_FIELDS[8])!!
      ,
      reader.readInt(RESPONSE_FIELDS[9])!!
      
    ) 
  }

  /**
   * Аватар пользователя в блоге
   */
  data class Avatar(
    val __typename: String,
    val url: String
  ) {
    /**
     * Indices 0 and 1 refer to Avatar's own two-entry array, not the outer class's array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@Avatar.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Avatar.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )

      /**
       * Called by the outer invoke through readObject. Both fields are required, so a null url
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Avatar = Avatar(
        reader.readString(RESPONSE_FIELDS[0])!!
        ,
        reader.readString(RESPONSE_FIELDS[1])!!
        
      ) 
    }
  }
}
