/*
 * Writes the two filter variables of the match-center count query as JSON and has no reading path.
 * toJson writes allMatchesFilter and then liveMatchesFilter, each through the McInputFilter input
 * adapter wrapped in obj() so each becomes its own JSON object. fromJson throws
 * IllegalStateException with the message shown on every call.
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.MatchCenterCategoriesMatchCountQuery
import ru.pelrorex.graphql.type.adapter.McInputFilter_InputAdapter

public object MatchCenterCategoriesMatchCountQuery_VariablesAdapter :
    Adapter<MatchCenterCategoriesMatchCountQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchCenterCategoriesMatchCountQuery {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchCenterCategoriesMatchCountQuery,
  ) {
    writer.name("allMatchesFilter")
    // There is no nullable() wrapper here, so both filters are always written as objects.
    McInputFilter_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.allMatchesFilter)
    writer.name("liveMatchesFilter")
    McInputFilter_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.liveMatchesFilter)
  }
}
