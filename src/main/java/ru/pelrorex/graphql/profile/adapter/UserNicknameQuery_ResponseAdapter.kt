/*
 * Reads and writes the UserNicknameQuery response along the chain Data, userQueries, byID, nick,
 * with each adapter passing the next one its own object through obj. byID is the one optional
 * link. It is wrapped in nullable, so a JSON null or an absent byID gives UserQueries with byID =
 * null. userQueries and nick are required and throw at their !! when absent.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserNicknameQuery

/**
 * Apollo adapters of the UserNicknameQuery selections, one object a selection set.
 */
object UserNicknameQuery_ResponseAdapter {
  // Top level data
  object Data : Adapter<UserNicknameQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "userQueries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNicknameQuery.Data {
      var _userQueries: UserNicknameQuery.UserQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the userQueries object, so UserQueries.fromJson sees only
          // its fields.
          0 -> _userQueries =
              UserQueries.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserNicknameQuery.Data(
        userQueries = _userQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNicknameQuery.Data,
    ) {
      writer.name("userQueries")
      UserQueries.obj().toJson(writer, customScalarAdapters,
          value.userQueries)
    }
  }

  object UserQueries :
      Adapter<UserNicknameQuery.UserQueries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "byID"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNicknameQuery.UserQueries {
      var _byID: UserNicknameQuery.ByID? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits outside obj(), so a JSON null is consumed as null without opening an
          // object; {"byID":null} yields byID = null.
          0 -> _byID = ByID.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a byID field that never appears leaves _byID null, and that null
      // is passed on as is.
      return UserNicknameQuery.UserQueries(
        byID = _byID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNicknameQuery.UserQueries,
    ) {
      writer.name("byID")
      // A null byID is written as a JSON null, which keeps the field present in the output.
      ByID.obj().nullable().toJson(writer, customScalarAdapters,
          value.byID)
    }
  }

  object ByID : Adapter<UserNicknameQuery.ByID> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "nick"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNicknameQuery.ByID {
      var _nick: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nick = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // nick is required: {"nick":"x"} gives nick = "x", and without the field the !! throws.
      return UserNicknameQuery.ByID(
        nick = _nick!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNicknameQuery.ByID,
    ) {
      writer.name("nick")
      StringAdapter.toJson(writer, customScalarAdapters, value.nick)
    }
  }
}
