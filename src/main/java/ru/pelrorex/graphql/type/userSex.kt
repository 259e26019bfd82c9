/*
 * Maps raw sex strings to enum constants. NOT_SELECTED is its own listed value, while UNKNOWN__
 * covers strings outside the listed three.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * SEX
 *
 */
enum class userSex(  val rawValue: String) {
  NOT_SELECTED("NOT_SELECTED"),
  MALE("MALE"),
  FEMALE("FEMALE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        name = "userSex",
        values = listOf("NOT_SELECTED", "MALE", "FEMALE")
    )

    /**
     * Passing "UNKNOWN__" itself also returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): userSex = values()

      .firstOrNull { it.rawValue == rawValue } ?:
	    UNKNOWN__

  }
}
