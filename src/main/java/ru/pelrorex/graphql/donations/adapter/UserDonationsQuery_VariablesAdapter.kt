/*
 * Writes UserDonationsQuery's optional count and offset variables, each only when it holds
 * Optional.Present, and refuses to read variables back.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.donations.UserDonationsQuery

/**
 * Serializes the variables of UserDonationsQuery for the request; absent optional variables are left out.
 */
object UserDonationsQuery_VariablesAdapter : Adapter<UserDonationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDonationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserDonationsQuery,
  ) {
    // An absent count leaves no "count" key at all, which differs from sending an explicit null.
    if (value.count is Optional.Present) {
      writer.name("count")
      // NullableIntAdapter under present() writes the wrapped value; for example, Present(null)
      // becomes "count": null and Present(10) becomes "count": 10.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.count)
    }
    // This check is independent of count's, so, for example, only offset may appear.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
