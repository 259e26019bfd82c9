/*
 * Reads and writes the unread-amount query response. Data enters the unreadNotificationsAmount
 * object through obj(), and UnreadNotificationsAmount reads its Int amount. Each reader fills
 * nullable locals inside a selectName loop and builds its result only after the loop, so a field
 * that never appears surfaces as a NullPointerException at construction. toJson writes the same
 * keys in the same nesting.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.notificatiions.UnreadAmountQuery

/**
 * Apollo adapters of UnreadAmountQuery: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object UnreadAmountQuery_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.Data> {
    /**
     * Position 0 in this list is the index the single when branch matches.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("unreadNotificationsAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.Data {
      var _unreadNotificationsAmount: ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.UnreadNotificationsAmount? = null
      // The loop ends once selectName returns something other than a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters the nested object before UnreadNotificationsAmount reads amount and
          // leaves it afterwards.
          0 -> _unreadNotificationsAmount = UnreadNotificationsAmount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without unreadNotificationsAmount leaves the local null, and the !! throws
      // NullPointerException.
      return ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.Data(
        unreadNotificationsAmount = _unreadNotificationsAmount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.Data) {
      writer.name("unreadNotificationsAmount")
      // obj() writes the braces of the nested object around the amount key.
      UnreadNotificationsAmount.obj().toJson(writer, customScalarAdapters, value.unreadNotificationsAmount)
    }
  }

  /**
   * Reads the fields of UnreadNotificationsAmount by name; a required field that is missing throws.
   */
  object UnreadNotificationsAmount : Adapter<ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.UnreadNotificationsAmount> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.UnreadNotificationsAmount {
      var _amount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a JSON number as an Int; for example, {"amount":3} gives amount 3.
          0 -> _amount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A nested object without amount leaves _amount null, and the !! throws here.
      return ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.UnreadNotificationsAmount(
        amount = _amount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.UnreadAmountQuery.UnreadNotificationsAmount) {
      writer.name("amount")
      // amount is non-null, so it is always written as a number.
      IntAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
