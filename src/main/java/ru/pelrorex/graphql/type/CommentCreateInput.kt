/*
 * Holds the arguments for creating a comment as an immutable value. objectClass, objectId and text
 * must be given, while every other field defaults to Optional.Absent so it can be left out. Fields
 * typed Optional<T?> can also carry an explicit null, which stays distinct from absence. equals,
 * hashCode and toString all cover the same ten fields, so inputs built from equal values compare,
 * hash and print alike.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.Optional

class CommentCreateInput(
  val id: Optional<String> = Optional.Absent,
  val objectClass: objectClass,
  val objectId: String,
  val text: String,
  val parentId: Optional<String?> = Optional.Absent,
  val platform: Optional<platformType?> = Optional.Absent,
  val deleted: Optional<Boolean?> = Optional.Absent,
  val hateMetric: Optional<Double?> = Optional.Absent,
  val amount: Optional<Double?> = Optional.Absent,
  val flagged: Optional<Boolean?> = Optional.Absent
) {
  /**
   * Compares field by field on the Optional wrappers, so an Absent parentId and a Present(null)
   * parentId count as unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentCreateInput) return false
    return id == other.id &&
        objectClass == other.objectClass &&
        objectId == other.objectId &&
        text == other.text &&
        parentId == other.parentId &&
        platform == other.platform &&
        deleted == other.deleted &&
        hateMetric == other.hateMetric &&
        amount == other.amount &&
        flagged == other.flagged
  }

  /**
   * Hash combines all fields in declaration order with multiplier 31, matching equals so
   * equal inputs hash alike.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + objectClass.hashCode()
    result = 31 * result + objectId.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + parentId.hashCode()
    result = 31 * result + platform.hashCode()
    result = 31 * result + deleted.hashCode()
    result = 31 * result + hateMetric.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + flagged.hashCode()
    return result
  }

  /**
   * Prints the Optional wrappers themselves, so absent fields and explicit nulls stay
   * distinguishable in logs.
   */
  override fun toString(): String =
      "CommentCreateInput(id=$id, objectClass=$objectClass, objectId=$objectId, text=$text, parentId=$parentId, platform=$platform, deleted=$deleted, hateMetric=$hateMetric, amount=$amount, flagged=$flagged)"
}
