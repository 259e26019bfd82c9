package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.GetUserCustomerKeyQuery

/**
 * Reads and writes DonationQueries. Its userCustomerKey field may be null or missing.
 */
object `GetUserCustomerKeyQuery_ResponseAdapter$DonationQueries` : Adapter<GetUserCustomerKeyQuery.DonationQueries> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCustomerKeyQuery.DonationQueries {
    var _userCustomerKey: GetUserCustomerKeyQuery.UserCustomerKey? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper accepts a JSON null and leaves the field null without calling the
        // UserCustomerKey adapter.
        0 -> _userCustomerKey = Adapters.nullable(Adapters.obj(`GetUserCustomerKeyQuery_ResponseAdapter$UserCustomerKey`)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing userCustomerKey also produces null.
    return GetUserCustomerKeyQuery.DonationQueries(
      userCustomerKey = _userCustomerKey
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCustomerKeyQuery.DonationQueries) {
    writer.name("userCustomerKey")
    // A null value is written as JSON null under the name, so the key is always present.
    Adapters.nullable(Adapters.obj(`GetUserCustomerKeyQuery_ResponseAdapter$UserCustomerKey`)).toJson(writer, customScalarAdapters, value.userCustomerKey)
  }

  private val RESPONSE_NAMES: List<String> = listOf("userCustomerKey")
}
