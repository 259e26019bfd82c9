/*
 * Emits the query's arguments as JSON object fields. userID is always written as a string. page
 * and amount are included only when they are Optional.Present, so Absent keeps the key out of the
 * request instead of producing a null value. fromJson throws IllegalStateException.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.profile.UserBlogsSubscriptionsQuery

/**
 * Writes the variables of UserBlogsSubscriptionsQuery into the request; variables are never read back.
 */
object UserBlogsSubscriptionsQuery_VariablesAdapter : Adapter<UserBlogsSubscriptionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBlogsSubscriptionsQuery =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserBlogsSubscriptionsQuery) {
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    // Checked before calling present(), which unwraps the Optional so IntAdapter writes the bare
    // number under the "page" key.
    if (value.page is Optional.Present) {
      writer.name("page")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.amount is Optional.Present) {
      writer.name("amount")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
