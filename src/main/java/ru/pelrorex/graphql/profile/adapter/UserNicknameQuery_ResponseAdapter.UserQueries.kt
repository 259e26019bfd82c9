package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserNicknameQuery

public object `UserNicknameQuery_ResponseAdapter$UserQueries` :
    Adapter<UserNicknameQuery.UserQueries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "byID"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserNicknameQuery.UserQueries {
    // Unlike the other fields, this one is nullable, so an absent or null "byID" yields a null
    // field instead of a failure.
    var _byID: UserNicknameQuery.ByID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() accepts a JSON null and skips the object adapter for it.
        0 -> _byID = `UserNicknameQuery_ResponseAdapter$ByID`.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserNicknameQuery.UserQueries(
      byID = _byID
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserNicknameQuery.UserQueries,
  ) {
    writer.name("byID")
    // A null byID is written as JSON null, keeping the key present.
    `UserNicknameQuery_ResponseAdapter$ByID`.obj().nullable().toJson(writer, customScalarAdapters,
        value.byID)
  }
}
