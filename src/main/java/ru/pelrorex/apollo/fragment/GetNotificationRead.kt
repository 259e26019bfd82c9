/*
 * Holds a notification-read result made of a __typename and two lists of ID strings, and converts
 * it to and from an Apollo response. The companion invoke builds an instance from a
 * ResponseReader. marshaller writes it back field by field in RESPONSE_FIELDS order, so both paths
 * must use the same array positions.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ru.pelrorex.apollo.type.CustomType

class GetNotificationRead(
  val __typename: String,
  val ids: List<String>,
  val serviceCommentIds: List<String>
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Each element goes out through CustomType.ID rather than as a plain string. The null check
    // covers the nullable list that the writer callback receives; a null list writes no items.
    writer.writeList(RESPONSE_FIELDS[1], ids) {
        list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter ->
      if (list != null) {
        for (v in list) {
          listItemWriter.writeCustom(CustomType.ID, v)
        }
      }
    }
    writer.writeList(RESPONSE_FIELDS[2], serviceCommentIds) {
        list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter ->
      if (list != null) {
        for (v in list) {
          listItemWriter.writeCustom(CustomType.ID, v)
        }
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetNotificationRead) return false
    if (__typename != other.__typename) return false
    if (ids != other.ids) return false
    if (serviceCommentIds != other.serviceCommentIds) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + ids.hashCode()
    result = 31 * result + serviceCommentIds.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetNotificationRead(__typename=$__typename, ids=$ids, serviceCommentIds=$serviceCommentIds)"
  }

  companion object {
    /**
     * Indexes 0 to 2 of this array are hard-coded in both marshaller and invoke. Reordering the
     * entries without changing those indexes would pair values with the wrong field names.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("ids", "ids", null, false, null),
      ResponseField.forList("serviceCommentIds", "serviceCommentIds", null, false, null)
    )

    /**
     * Every !! turns a missing field, or any null list element, into a NullPointerException. An
     * empty list is accepted, but a null one is not.
     */
    operator fun invoke(reader: ResponseReader): GetNotificationRead = reader.run {
      GetNotificationRead(
        readString(RESPONSE_FIELDS[0])!!,
        readList<String>(RESPONSE_FIELDS[1]) {
          it.readCustomType<String>(CustomType.ID)
        }!!.map { it!! },
        readList<String>(RESPONSE_FIELDS[2]) {
          it.readCustomType<String>(CustomType.ID)
        }!!.map { it!! }
      )
    }
  }
}
