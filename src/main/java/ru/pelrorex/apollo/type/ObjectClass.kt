/*
 * Kinds of content object in the GraphQL schema; each constant's rawValue equals its name, and
 * UNKNOWN__ is the slot for any server value outside this list.
 */
package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class ObjectClass(override val rawValue: String) : EnumValue {
  NEWS("NEWS"),

  USER_NEWS("USER_NEWS"),

  POST("POST"),

  ARTICLE("ARTICLE"),

  STATUS("STATUS"),

  FORUM("FORUM"),

  POLL("POLL"),

  VIDEO("VIDEO"),

  CHAT("CHAT"),

  CHAT_MESSAGE("CHAT_MESSAGE"),

  BOOKMAKER_OPINION("BOOKMAKER_OPINION"),

  PHOTO("PHOTO"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
  }
}
