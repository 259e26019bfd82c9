/*
 * Writes the id of an AddUserToBlacklistMutation as a request variable, and also its time when
 * that is set. Only toJson is usable; fromJson throws, since these variables are only written.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.comments.AddUserToBlacklistMutation
import ru.pelrorex.graphql.type.adapter.BlacklistTimeType_ResponseAdapter

/**
 * Serializes the variables of AddUserToBlacklistMutation for the request; absent optional variables are left out.
 */
object AddUserToBlacklistMutation_VariablesAdapter : Adapter<AddUserToBlacklistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserToBlacklistMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddUserToBlacklistMutation,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Absent time writes nothing at all, neither name nor value. A Present(null) is still
    // written, because nullable() lets null through as JSON null.
    if (value.time is Optional.Present) {
      writer.name("time")
      // present() unwraps the Optional.Present before BlacklistTimeType_ResponseAdapter writes the
      // value.
      BlacklistTimeType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.time)
    }
  }
}
