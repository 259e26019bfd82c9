package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.InitDonationMutation

/**
 * Reads and writes Init, which holds two required strings, orderID and url.
 */
object `InitDonationMutation_ResponseAdapter$Init` : Adapter<InitDonationMutation.Init> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitDonationMutation.Init {
    var _orderID: String? = null
    var _url: String? = null
    while (true) {
      // Fields may arrive in either order, since each is matched by its index in RESPONSE_NAMES.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _orderID = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields must be present. If either is missing, !! throws before Init is built.
    return InitDonationMutation.Init(
      orderID = _orderID!!,
      url = _url!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitDonationMutation.Init) {
    // Fields are written in a fixed order, orderID first and then url.
    writer.name("orderID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.orderID)

    writer.name("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  /**
   * Index 0 is orderID and index 1 is url, matching the branches of the when.
   */
  private val RESPONSE_NAMES: List<String> = listOf("orderID", "url")
}
