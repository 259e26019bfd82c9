package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.InitDonationMutation

/**
 * Reads and writes the Data object of InitDonationMutation, whose only field is donationMutations.
 */
object `InitDonationMutation_ResponseAdapter$Data` : Adapter<InitDonationMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitDonationMutation.Data {
    var _donationMutations: InitDonationMutation.DonationMutations? = null
    while (true) {
      // Index 0 is donationMutations. Any other result from selectName exits the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _donationMutations = Adapters.obj(`InitDonationMutation_ResponseAdapter$DonationMutations`).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If donationMutations is absent, the !! throws a NullPointerException instead of returning a
    // partial result.
    return InitDonationMutation.Data(
      donationMutations = _donationMutations!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitDonationMutation.Data) {
    writer.name("donationMutations")
    Adapters.obj(`InitDonationMutation_ResponseAdapter$DonationMutations`).toJson(writer, customScalarAdapters, value.donationMutations)
  }

  /**
   * The order of this list sets the indexes matched in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("donationMutations")
}
