/*
 * Serializes the variables of a TextOnlineQuery as JSON name/value pairs; reading them back is not
 * supported, and fromJson always throws. id and onlyImportant are always written, while before,
 * amount and order are optional inputs that are written only when set.
 */
package ru.pelrorex.graphql.feed.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.feed.TextOnlineQuery
import ru.pelrorex.graphql.type.adapter.TextOnlineNoteOrder_ResponseAdapter

object TextOnlineQuery_VariablesAdapter : Adapter<TextOnlineQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Optional.Absent value leaves the key out entirely, whereas Optional.Present(null) still
    // writes the key with a null value. For example, before = Present(5) with amount absent gives
    // id, before, onlyImportant and no amount key.
    if(value.before is Optional.Present) {
      writer.name("before")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.before)
    }
    if(value.amount is Optional.Present) {
      writer.name("amount")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.amount)
    }
    writer.name("onlyImportant")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.onlyImportant)
    if(value.order is Optional.Present) {
      writer.name("order")
      // order is nullable and goes through the TextOnlineNoteOrder adapter, wrapped so that a
      // present null is written as null.
      TextOnlineNoteOrder_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.order)
    }
  }
}
