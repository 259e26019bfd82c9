/*
 * Carries page info made of a __typename, a mobile URL and a list of nested AppLink objects, each
 * holding a property and a content string, and moves it between Apollo response readers and
 * writers. GetPageInfo.invoke reads the list by handing each element to AppLink.invoke.
 * GetPageInfo.marshaller writes each element with that AppLink's own marshaller, so the outer type
 * never touches the inner fields. Each class keeps its own private RESPONSE_FIELDS, and its reader
 * and writer index that array in the same order.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class GetPageInfo(
  val __typename: String,
  val appLinks: List<AppLink>,
  val mobileURL: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Each AppLink is written as a nested object through its own marshaller. A null list passed to
    // the callback writes no items.
    writer.writeList(RESPONSE_FIELDS[1], appLinks) {
        list: List<AppLink>?, listItemWriter: ResponseWriter.ListItemWriter ->
      if (list != null) {
        for (v in list) {
          listItemWriter.writeObject(v.marshaller())
        }
      }
    }
    writer.writeString(RESPONSE_FIELDS[2], mobileURL)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPageInfo) return false
    if (__typename != other.__typename) return false
    // List equality compares AppLinks element by element through AppLink.equals. Two pages are
    // equal only when their links match in the same order.
    if (appLinks != other.appLinks) return false
    if (mobileURL != other.mobileURL) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + appLinks.hashCode()
    result = 31 * result + mobileURL.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetPageInfo(__typename=$__typename, appLinks=$appLinks, mobileURL=$mobileURL)"
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("appLinks", "appLinks", null, false, null),
      ResponseField.forString("mobileURL", "mobileURL", null, false, null)
    )

    /**
     * A missing __typename, appLinks or mobileURL, or a null element inside appLinks, raises a
     * NullPointerException at its !! instead of producing a partial object.
     */
    operator fun invoke(reader: ResponseReader): GetPageInfo = reader.run {
      GetPageInfo(
        readString(RESPONSE_FIELDS[0])!!,
        readList(RESPONSE_FIELDS[1]) {
          it.readObject<AppLink> { reader ->
            AppLink(reader)
          }
        }!!.map { it!! },
        readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  class AppLink(
    val __typename: String,
    val property: String,
    val content: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], property)
      writer.writeString(RESPONSE_FIELDS[2], content)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AppLink) return false
      if (__typename != other.__typename) return false
      if (property != other.property) return false
      if (content != other.content) return false
      return true
    }

    /**
     * Same 31-multiplier scheme as the outer class. With property hash p and content hash c, the
     * result is 31*(31*typenameHash + p) + c, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + property.hashCode()
      result = 31 * result + content.hashCode()
      return result
    }

    override fun toString(): String {
      return "AppLink(__typename=$__typename, property=$property, content=$content)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("property", "property", null, false, null),
        ResponseField.forString("content", "content", null, false, null)
      )

      /**
       * All three strings are required, and a null from the reader fails at the matching !!.
       */
      operator fun invoke(reader: ResponseReader): AppLink = reader.run {
        AppLink(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!)
      }
    }
  }
}
