/*
 * Writes UserTagsSubscriptionsQuery variables as request fields: userId on every call, lastId and
 * count only when their Optional is Present, so an unset paging value is omitted rather than sent.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery

/**
 * Writes the variables of UserTagsSubscriptionsQuery into the request; variables are never read back.
 */
object UserTagsSubscriptionsQuery_VariablesAdapter : Adapter<UserTagsSubscriptionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTagsSubscriptionsQuery =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTagsSubscriptionsQuery) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    // Present(null) still writes the key with a JSON null, which is distinct from an omitted
    // lastId; count below follows the same rule.
    if (value.lastId is Optional.Present) {
      writer.name("lastId")
      // present() unwraps the Optional before NullableStringAdapter writes the string or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastId)
    }
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.count)
    }
  }
}
