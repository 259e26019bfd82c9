package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.GetUserCustomerKeyQuery

/**
 * Reads and writes the Data object of GetUserCustomerKeyQuery, whose only field is
 * donationQueries.
 */
object `GetUserCustomerKeyQuery_ResponseAdapter$Data` : Adapter<GetUserCustomerKeyQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCustomerKeyQuery.Data {
    var _donationQueries: GetUserCustomerKeyQuery.DonationQueries? = null
    while (true) {
      // selectName returns the field's index in RESPONSE_NAMES. Any other value ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _donationQueries = Adapters.obj(`GetUserCustomerKeyQuery_ResponseAdapter$DonationQueries`).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If donationQueries never appears, the !! throws a NullPointerException instead of building
    // Data.
    return GetUserCustomerKeyQuery.Data(
      donationQueries = _donationQueries!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCustomerKeyQuery.Data) {
    writer.name("donationQueries")
    Adapters.obj(`GetUserCustomerKeyQuery_ResponseAdapter$DonationQueries`).toJson(writer, customScalarAdapters, value.donationQueries)
  }

  /**
   * Each position in this list must match a branch of the when in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("donationQueries")
}
