/*
 * Converts the JSON response of the add-card mutation to and from its Kotlin models, with one
 * adapter for each nested object. Reading starts at Data, which passes the donationMutations
 * object to DonationMutations, which passes addCard to AddCard; writing follows the same chain.
 * Nested objects go through obj(). Only addCard also goes through nullable(), so it may be null
 * while every other field is required.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.donations.AddCardMutation

public object AddCardMutation_ResponseAdapter {
  public object AddCard : Adapter<AddCardMutation.AddCard> {
    /**
     * Position in this list is the index selectName returns; case 0 below matches "url".
     */
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCardMutation.AddCard {
      var _url: String? = null
      // Reads fields until selectName returns anything other than 0, which ends the loop; if "url"
      // is missing, _url stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if "url" never appeared, so an addCard object like {} fails here.
      return AddCardMutation.AddCard(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddCardMutation.AddCard
    ) {
      // Only the field name and value are written; the surrounding object comes from the obj()
      // wrapper the caller uses.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Data : Adapter<AddCardMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("donationMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCardMutation.Data {
      var _donationMutations: AddCardMutation.DonationMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _donationMutations = DonationMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddCardMutation.Data(
        donationMutations = _donationMutations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddCardMutation.Data
    ) {
      writer.name("donationMutations")
      DonationMutations.obj().toJson(writer, customScalarAdapters, value.donationMutations)
    }
  }

  public object DonationMutations : Adapter<AddCardMutation.DonationMutations> {
    private val RESPONSE_NAMES: List<String> = listOf("addCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddCardMutation.DonationMutations {
      var _addCard: AddCardMutation.AddCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable(), {"addCard": null} yields DonationMutations(addCard = null)
          // instead of failing, unlike donationMutations in Data.
          0 -> _addCard = AddCard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddCardMutation.DonationMutations(
        addCard = _addCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddCardMutation.DonationMutations
    ) {
      writer.name("addCard")
      AddCard.obj().nullable().toJson(writer, customScalarAdapters, value.addCard)
    }
  }
}
