package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Declaration order is not a lifecycle order; do not compare statuses by ordinal.
 */
enum class OrderStatus(val rawValue: String) {
  UNINITIALIZED("UNINITIALIZED"),
  NEW("NEW"),
  AUTHORIZED("AUTHORIZED"),
  CONFIRMED("CONFIRMED"),
  REVERSED("REVERSED"),
  PARTIAL_REVERSED("PARTIAL_REVERSED"),
  REFUNDED("REFUNDED"),
  PARTIAL_REFUNDED("PARTIAL_REFUNDED"),
  CHECKED("CHECKED"),
  REJECTED("REJECTED"),
  COMPLETED("COMPLETED"),
  EXPIRED("EXPIRED"),
  /**
   * Fallback enum case for OrderStatus values added to the schema
   * after compilation.
   * You must ensure that your code does not exhaustively match against
   * enum cases to avoid breaking users on schema updates.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Mirrors the twelve constants above without UNKNOWN__; a status added on the server is not
     * listed until regenerated.
     */
    val type: EnumType = EnumType(
      name = "OrderStatus",
      values = listOf(
        "UNINITIALIZED",
        "NEW",
        "AUTHORIZED",
        "CONFIRMED",
        "REVERSED",
        "PARTIAL_REVERSED",
        "REFUNDED",
        "PARTIAL_REFUNDED",
        "CHECKED",
        "REJECTED",
        "COMPLETED",
        "EXPIRED"
      )
    )

    /**
     * An unrecognised status returns UNKNOWN__, so order-state logic should treat it as an unknown
     * state, not a terminal one.
     */
    fun safeValueOf(rawValue: String): OrderStatus {
      for (__enum in values()) {
        if (__enum.rawValue == rawValue) {
          return __enum
        }
      }

      return UNKNOWN__
    }
  }
}
