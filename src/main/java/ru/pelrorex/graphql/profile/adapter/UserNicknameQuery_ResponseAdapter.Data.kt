package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserNicknameQuery

// Top level data
public object `UserNicknameQuery_ResponseAdapter$Data` : Adapter<UserNicknameQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "userQueries"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserNicknameQuery.Data {
    // Required: an absent "userQueries" makes the assertion below throw.
    var _userQueries: UserNicknameQuery.UserQueries? = null
    while (true) {
      // Unknown keys and the end of the object both end the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // Plain obj() without buffering, since nothing at this level rewinds.
        0 -> _userQueries =
            `UserNicknameQuery_ResponseAdapter$UserQueries`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserNicknameQuery.Data(
      userQueries = _userQueries!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserNicknameQuery.Data,
  ) {
    writer.name("userQueries")
    `UserNicknameQuery_ResponseAdapter$UserQueries`.obj().toJson(writer, customScalarAdapters,
        value.userQueries)
  }
}
