/*
 * Serializes the variables of MatchCenterGroupsInitialDataQuery into a JSON writer for sending
 * with the request, and refuses to read them back. toJson writes seven name/value pairs in a fixed
 * order: the filter as a nested object, then four booleans, then two strings.
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.MatchCenterGroupsInitialDataQuery
import ru.pelrorex.graphql.type.adapter.McInputFilter_InputAdapter

public object MatchCenterGroupsInitialDataQuery_VariablesAdapter :
    Adapter<MatchCenterGroupsInitialDataQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchCenterGroupsInitialDataQuery {
    // Variables only travel from client to server, so parsing them throws an
    // IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchCenterGroupsInitialDataQuery,
  ) {
    // Only names and values are written here, so the caller must already have opened the enclosing
    // JSON object, and each name must be followed by exactly one value.
    writer.name("filter")
    McInputFilter_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.filter)
    writer.name("withCoefs")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withCoefs)
    writer.name("withPromo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withPromo)
    writer.name("matchOfDayWithCoefs")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.matchOfDayWithCoefs)
    writer.name("withXg")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withXg)
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    writer.name("placementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.placementName)
  }
}
