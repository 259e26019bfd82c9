/*
 * Holds the arguments for editing a comment: id and text are required, while hateMetric and amount
 * default to Optional.Absent. equals, hashCode and toString cover all four fields, so equals and
 * hashCode agree.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.Optional

class CommentEditInput(
  val id: String,
  val text: String,
  val hateMetric: Optional<Double?> = Optional.Absent,
  val amount: Optional<Double?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentEditInput) return false
    return id == other.id &&
        text == other.text &&
        hateMetric == other.hateMetric &&
        amount == other.amount
  }

  /**
   * Folds the fields in the same order equals checks them, multiplying by 31 at each step.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + hateMetric.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String =
      "CommentEditInput(id=$id, text=$text, hateMetric=$hateMetric, amount=$amount)"
}
