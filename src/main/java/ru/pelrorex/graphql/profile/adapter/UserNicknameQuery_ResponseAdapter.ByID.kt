package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.profile.UserNicknameQuery

public object `UserNicknameQuery_ResponseAdapter$ByID` : Adapter<UserNicknameQuery.ByID> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "nick"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserNicknameQuery.ByID {
    // "nick" is non-null in the model, so an absent key throws at the assertion below.
    var _nick: String? = null
    while (true) {
      // Any other key or the end of the object stops the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _nick = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserNicknameQuery.ByID(
      nick = _nick!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserNicknameQuery.ByID,
  ) {
    writer.name("nick")
    StringAdapter.toJson(writer, customScalarAdapters, value.nick)
  }
}
