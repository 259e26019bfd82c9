/*
 * Enumerates the nine phone confirmation error codes and converts code strings to constants, so
 * callers can branch on a closed set instead of raw text.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class UserPhoneConfirmErrorCode(val rawValue: String) {
  NO_SUCH_USER("NO_SUCH_USER"),
  PHONE_CONFIRMED("PHONE_CONFIRMED"),
  PHONE_NO_CONFIRMATION("PHONE_NO_CONFIRMATION"),
  PHONE_CODE_EXPIRED("PHONE_CODE_EXPIRED"),
  WRONG_PHONE("WRONG_PHONE"),
  PHONE_USED("PHONE_USED"),
  PHONE_IN_BLACK_LIST("PHONE_IN_BLACK_LIST"),
  PHONE_CONFIRMATION_LIMIT("PHONE_CONFIRMATION_LIMIT"),
  PHONE_WRONG_CODE("PHONE_WRONG_CODE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Mirrors the declared constants in order but omits UNKNOWN__, so it names exactly nine codes.
     */
    val type: EnumType = EnumType(
      "UserPhoneConfirmErrorCode",
      listOf(
        "NO_SUCH_USER",
        "PHONE_CONFIRMED",
        "PHONE_NO_CONFIRMATION",
        "PHONE_CODE_EXPIRED",
        "WRONG_PHONE",
        "PHONE_USED",
        "PHONE_IN_BLACK_LIST",
        "PHONE_CONFIRMATION_LIMIT",
        "PHONE_WRONG_CODE"
      )
    )

    /**
     * A string matching none of the nine codes maps to UNKNOWN__, so a when over the result needs
     * a branch for it as well.
     */
    fun safeValueOf(rawValue: String): UserPhoneConfirmErrorCode {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
