package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.InitDonationMutation

/**
 * Reads and writes DonationMutations for InitDonationMutation. Its init field is optional.
 */
object `InitDonationMutation_ResponseAdapter$DonationMutations` : Adapter<InitDonationMutation.DonationMutations> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitDonationMutation.DonationMutations {
    var _init: InitDonationMutation.Init? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null for init is read as null without calling the Init adapter.
        0 -> _init = Adapters.nullable(Adapters.obj(`InitDonationMutation_ResponseAdapter$Init`)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing init also leaves the value null, because no !! is applied.
    return InitDonationMutation.DonationMutations(
      init = _init
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitDonationMutation.DonationMutations) {
    writer.name("init")
    // A null init is still written under the "init" key as JSON null.
    Adapters.nullable(Adapters.obj(`InitDonationMutation_ResponseAdapter$Init`)).toJson(writer, customScalarAdapters, value.init)
  }

  private val RESPONSE_NAMES: List<String> = listOf("init")
}
