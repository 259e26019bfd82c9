package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.NeedVerifyPhoneQuery

// @generated

object NeedVerifyPhoneQuery_ResponseAdapter {
  object Data : Adapter<NeedVerifyPhoneQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeedVerifyPhoneQuery.Data {
      var _userQueries: NeedVerifyPhoneQuery.UserQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userQueries = UserQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NeedVerifyPhoneQuery.Data(
        userQueries = _userQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NeedVerifyPhoneQuery.Data,
    ) {
      writer.name("userQueries")
      UserQueries.obj().toJson(writer, customScalarAdapters, value.userQueries)
    }

    private val RESPONSE_NAMES = listOf("userQueries")
  }

  object UserQueries : Adapter<NeedVerifyPhoneQuery.UserQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeedVerifyPhoneQuery.UserQueries {
      var _current: NeedVerifyPhoneQuery.Current? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _current = Current.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NeedVerifyPhoneQuery.UserQueries(
        current = _current
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NeedVerifyPhoneQuery.UserQueries,
    ) {
      writer.name("current")
      Current.obj().nullable().toJson(writer, customScalarAdapters, value.current)
    }

    private val RESPONSE_NAMES = listOf("current")
  }

  object Current : Adapter<NeedVerifyPhoneQuery.Current> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeedVerifyPhoneQuery.Current {
      var _user: NeedVerifyPhoneQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NeedVerifyPhoneQuery.Current(
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NeedVerifyPhoneQuery.Current,
    ) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }

    private val RESPONSE_NAMES = listOf("user")
  }

  object User : Adapter<NeedVerifyPhoneQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeedVerifyPhoneQuery.User {
      var _needVerifyPhone: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _needVerifyPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NeedVerifyPhoneQuery.User(
        needVerifyPhone = _needVerifyPhone!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NeedVerifyPhoneQuery.User,
    ) {
      writer.name("needVerifyPhone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.needVerifyPhone)
    }

    private val RESPONSE_NAMES = listOf("needVerifyPhone")
  }
}
