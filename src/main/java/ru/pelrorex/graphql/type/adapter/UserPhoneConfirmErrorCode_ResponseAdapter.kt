/*
 * Converts UserPhoneConfirmErrorCode to and from a JSON string: fromJson passes the string it
 * reads to safeValueOf, and toJson writes the constant's rawValue. The verification error fragment
 * adapter uses it for the code field.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.UserPhoneConfirmErrorCode

object UserPhoneConfirmErrorCode_ResponseAdapter : Adapter<UserPhoneConfirmErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPhoneConfirmErrorCode {
    // A JSON null makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return UserPhoneConfirmErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPhoneConfirmErrorCode) {
    writer.value(value.rawValue)
  }
}
