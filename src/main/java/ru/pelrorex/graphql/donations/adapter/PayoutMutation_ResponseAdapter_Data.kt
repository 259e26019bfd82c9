package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.PayoutMutation

/**
 * Reads and writes the Data object of PayoutMutation, whose only field is donationMutations.
 */
object `PayoutMutation_ResponseAdapter$Data` : Adapter<PayoutMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoutMutation.Data {
    var _donationMutations: PayoutMutation.DonationMutations? = null
    while (true) {
      // Index 0 is donationMutations. Any other result from selectName exits the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _donationMutations = Adapters.obj(`PayoutMutation_ResponseAdapter$DonationMutations`).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If donationMutations is absent, the !! throws instead of building Data.
    return PayoutMutation.Data(
      donationMutations = _donationMutations!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoutMutation.Data) {
    writer.name("donationMutations")
    Adapters.obj(`PayoutMutation_ResponseAdapter$DonationMutations`).toJson(writer, customScalarAdapters, value.donationMutations)
  }

  /**
   * The order of this list sets the indexes matched in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("donationMutations")
}
