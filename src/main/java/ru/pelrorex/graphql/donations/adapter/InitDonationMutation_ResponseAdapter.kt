/*
 * Converts the JSON response of the donation init mutation to and from InitDonationMutation's
 * types. Data requires donationMutations, which holds an optional init object, and init requires
 * both an orderID and a url string. Parents reach children through obj(), so each fromJson loop
 * sees only its own object's fields. toJson writes names and values in a fixed order.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.donations.InitDonationMutation

object InitDonationMutation_ResponseAdapter {
  object Data : Adapter<InitDonationMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitDonationMutation.Data {
      var _donationMutations: InitDonationMutation.DonationMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _donationMutations = InitDonationMutation_ResponseAdapter.DonationMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // donationMutations is required and throws at the !! when absent.
      return InitDonationMutation.Data(
        donationMutations = _donationMutations!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitDonationMutation.Data) {
      writer.name("donationMutations")
      InitDonationMutation_ResponseAdapter.DonationMutations.obj().toJson(writer, customScalarAdapters, value.donationMutations)
    }

    private val RESPONSE_NAMES: List<String> = listOf("donationMutations")
  }

  object DonationMutations : Adapter<InitDonationMutation.DonationMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitDonationMutation.DonationMutations {
      var _init: InitDonationMutation.Init? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // init may be JSON null or missing, and in either case it stays null rather than
          // failing.
          0 -> _init = InitDonationMutation_ResponseAdapter.Init.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InitDonationMutation.DonationMutations(
        init = _init
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitDonationMutation.DonationMutations) {
      writer.name("init")
      InitDonationMutation_ResponseAdapter.Init.obj().nullable().toJson(writer, customScalarAdapters, value.init)
    }

    private val RESPONSE_NAMES: List<String> = listOf("init")
  }

  object Init : Adapter<InitDonationMutation.Init> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitDonationMutation.Init {
      var _orderID: String? = null
      var _url: String? = null
      // Fields are matched by name, not position: {"url":"u","orderID":"o"} gives index 1 and then
      // 0, and both values land in the right variables.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _orderID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; if either key is missing, the matching !! throws, so a
      // half-filled Init is never built.
      return InitDonationMutation.Init(
        orderID = _orderID!!,
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitDonationMutation.Init) {
      // Output order is orderID and then url, whatever order the input had.
      writer.name("orderID")
      StringAdapter.toJson(writer, customScalarAdapters, value.orderID)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Index 0 is orderID and index 1 is url; the when branches in fromJson depend on this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("orderID", "url")
  }
}
