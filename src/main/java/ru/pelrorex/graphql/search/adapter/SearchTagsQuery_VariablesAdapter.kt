/*
 * Serializes the SearchTagsQuery variables into the JSON object sent with the request. It works in
 * one direction only, so fromJson always throws. query, amount and page are always written, while
 * sectionIDs and types are written only when they are set.
 */
package ru.pelrorex.graphql.search.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.search.SearchTagsQuery
import ru.pelrorex.graphql.type.adapter.TagSubtype_ResponseAdapter

public object SearchTagsQuery_VariablesAdapter : Adapter<SearchTagsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTagsQuery {
    // Variables are only sent, never parsed, so any call here fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchTagsQuery,
  ) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)

    writer.name("amount")
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)

    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)

    // Absent leaves the key out of the JSON entirely, while Present(null) writes an explicit null
    // through nullable(). present() unwraps a Present value before the list adapter writes each
    // element, so Present(listOf("a", "b")) gives ["a","b"].
    if (value.sectionIDs is Optional.Present) {
      writer.name("sectionIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sectionIDs)
    }

    if (value.types is Optional.Present) {
      writer.name("types")
      // Each TagSubtype element goes through its generated adapter, with the same Absent and
      // Present handling as sectionIDs.
      TagSubtype_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.types)
    }
  }
}
