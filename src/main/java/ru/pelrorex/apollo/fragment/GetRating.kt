/*
 * Represents a rating with plus, minus and total counts plus a __typename, read from and written
 * to an Apollo response in RESPONSE_FIELDS order. The counts are stored as given, and nothing here
 * checks how total relates to plus and minus.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetRating(
  val __typename: String,
  val plus: Int,
  val minus: Int,
  val total: Int
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], plus)
    writer.writeInt(RESPONSE_FIELDS[2], minus)
    writer.writeInt(RESPONSE_FIELDS[3], total)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetRating) return false
    if (__typename != other.__typename) return false
    if (plus != other.plus) return false
    if (minus != other.minus) return false
    if (total != other.total) return false
    return true
  }

  /**
   * The Int fields are folded in directly. With __typename hash h and plus=2, minus=1, total=1,
   * the result is 29791*h + 1954, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + plus
    result = 31 * result + minus
    result = 31 * result + total
    return result
  }

  override fun toString(): String {
    return "GetRating(__typename=$__typename, plus=$plus, minus=$minus, total=$total)"
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("plus", "plus", null, false, null),
      ResponseField.forInt("minus", "minus", null, false, null),
      ResponseField.forInt("total", "total", null, false, null)
    )

    /**
     * Any of the four fields coming back null throws a NullPointerException at its !!, so absent
     * counts are never defaulted to zero.
     */
    operator fun invoke(reader: ResponseReader): GetRating = reader.run {
      GetRating(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1])!!,
          readInt(RESPONSE_FIELDS[2])!!, readInt(RESPONSE_FIELDS[3])!!)
    }
  }
}
