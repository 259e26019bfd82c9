/*
 * Apollo Query that looks tags up by a list of ids under tagQueries.info and returns them as Tag
 * objects. The variables go out through the variables adapter. The response comes back through
 * GetTagsInfoQuery_ResponseAdapter, and Data.obj() opens the top object.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetTagsInfoQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTagsInfoQuery_VariablesAdapter


/**
 * Name, big logo and sport of tags by id (multilanguage API), for the page of a tag that is not a
 * team, player or tournament.
 */
data class GetTagsInfoQuery(
  val ids: List<String>,
) : Query<GetTagsInfoQuery.Data> {
  override fun id(): String = "dada36846f4aeac7d854c1da8009e1e6fc468c97f4e5555a20763677d79c3a9e"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTagsInfo"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTagsInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTagsInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  data class Data(
    val tagQueries: TagQueries,
  ) : Query.Data

  data class TagQueries(
    val info: Info,
  )

  /**
   * tags is a required list with non-null entries, so every element can be used without a null
   * check.
   */
  data class Info(
    val tags: List<Tag>,
  )

  data class Tag(
    val id: String,
    val name: String,
    val images: Images,
    val sport: Sport?,
  )

  /**
   * images is required on every tag, but bigLogo inside it may be null, so a tag can arrive
   * without a logo url.
   */
  data class Images(
    val bigLogo: String?,
  )

  /**
   * sport may be null as a whole, and a present sport may still carry a null name; only its id is
   * required.
   */
  data class Sport(
    val id: String,
    val name: String?,
  )

  companion object {
    /**
     * $ids is typed [ID!]!, the non-null list of non-null ids that the ids property holds.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getTagsInfo(\$ids: [ID!]!) { tagQueries { info(ids: \$ids) { tags { id name images { bigLogo } sport { id name } } } } }"
  }
}
