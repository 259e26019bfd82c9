/*
 * Reads and writes the reset-unseen-notifications-amount mutation response using two levels of
 * adapters. Data enters the resetUnseenNotificationsAmount object through an obj() wrapper and
 * delegates to ResetUnseenNotificationsAmount, which reads only the Boolean status. Each reader
 * gathers values into nullable locals while selectName keeps matching, then builds its result. As
 * a result, the order of keys in the JSON does not matter, but their presence does. toJson mirrors
 * the read, emitting each key and then its nested value.
 */
package ru.pelrorex.graphql.notificatiions.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation

/**
 * Apollo adapters of ResetUnseenNotificationsAmountMutation: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object ResetUnseenNotificationsAmountMutation_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.Data> {
    /**
     * The only name sits at position 0, which is the index the when branch below matches.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("resetUnseenNotificationsAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.Data {
      var _resetUnseenNotificationsAmount: ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.ResetUnseenNotificationsAmount? = null
      // The loop runs until selectName stops returning a listed index, for example at the end of
      // the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters the nested object so ResetUnseenNotificationsAmount reads its keys, then
          // leaves it again.
          0 -> _resetUnseenNotificationsAmount = ResetUnseenNotificationsAmount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If resetUnseenNotificationsAmount never appeared, the !! throws NullPointerException
      // instead of yielding a Data.
      return ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.Data(
        resetUnseenNotificationsAmount = _resetUnseenNotificationsAmount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.Data) {
      writer.name("resetUnseenNotificationsAmount")
      // obj() writes the braces of the nested object, and the inner adapter supplies the status
      // key between them.
      ResetUnseenNotificationsAmount.obj().toJson(writer, customScalarAdapters, value.resetUnseenNotificationsAmount)
    }
  }

  /**
   * Reads the fields of ResetUnseenNotificationsAmount by name; a required field that is missing throws.
   */
  object ResetUnseenNotificationsAmount : Adapter<ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.ResetUnseenNotificationsAmount> {
    /**
     * status is the sole field read from the nested object, at index 0.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.ResetUnseenNotificationsAmount {
      var _status: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated status key overwrites the earlier value, because each match assigns again.
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A nested object such as {} leaves _status null, and the !! throws here.
      return ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.ResetUnseenNotificationsAmount(
        status = _status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.notificatiions.ResetUnseenNotificationsAmountMutation.ResetUnseenNotificationsAmount) {
      writer.name("status")
      // status is non-null in the value, so it is always written as true or false.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
