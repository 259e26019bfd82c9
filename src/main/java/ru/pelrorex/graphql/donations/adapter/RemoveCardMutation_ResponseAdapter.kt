/*
 * Converts the JSON response of the remove-card mutation to and from its Kotlin model, with one
 * nested adapter per level: Data holds donationMutations, which holds an optional removeCard,
 * which holds a required success flag. Each fromJson reads keys through selectName and stops when
 * no further listed key is reported, then builds the model. Each toJson writes the same keys back
 * in a fixed order. The nesting levels go through obj(), which opens and closes the inner JSON
 * object around the child adapter's fields.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.RemoveCardMutation

object RemoveCardMutation_ResponseAdapter {

  object Data : Adapter<RemoveCardMutation.Data> {

    /**
     * selectName returns positions in this list, so the when branches below must stay in the same
     * order as these names.
     */
    private val RESPONSE_NAMES: List<String> = listOf("donationMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveCardMutation.Data {
      var _donationMutations: RemoveCardMutation.DonationMutations? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _donationMutations = DonationMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! makes a response whose donationMutations is missing or null fail here with a
      // NullPointerException instead of yielding partial data.
      return RemoveCardMutation.Data(
          donationMutations = _donationMutations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RemoveCardMutation.Data,
    ) {
      writer.name("donationMutations")
      DonationMutations.obj().toJson(writer, customScalarAdapters, value.donationMutations)
    }
  }

  object DonationMutations : Adapter<RemoveCardMutation.DonationMutations> {

    private val RESPONSE_NAMES: List<String> = listOf("removeCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveCardMutation.DonationMutations {
      var _removeCard: RemoveCardMutation.RemoveCard? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null removeCard, and a missing key leaves _removeCard
          // null too, so either case still builds DonationMutations.
          0 -> _removeCard = RemoveCard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return RemoveCardMutation.DonationMutations(
          removeCard = _removeCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RemoveCardMutation.DonationMutations,
    ) {
      writer.name("removeCard")
      RemoveCard.obj().nullable().toJson(writer, customScalarAdapters, value.removeCard)
    }
  }

  object RemoveCard : Adapter<RemoveCardMutation.RemoveCard> {

    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveCardMutation.RemoveCard {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is required, so a RemoveCard object without it throws at the !!.
      return RemoveCardMutation.RemoveCard(
          success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RemoveCardMutation.RemoveCard,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
