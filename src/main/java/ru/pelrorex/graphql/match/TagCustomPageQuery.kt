/*
 * Defines a GraphQL query that fetches one custom page, picked by the owning object's ID and type
 * plus the page's hru. The constructor properties are written by the variables adapter as the
 * three required variables, and adapter() returns the response adapter that builds Data.
 * customPage and its body are both nullable, so callers must handle null for either.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.TagCustomPageQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.TagCustomPageQuery_VariablesAdapter
import ru.pelrorex.graphql.type.CustomPageObjectType

/**
 * All three properties are non-null, matching the required ID!, CustomPageObjectType! and String!
 * variables of the document below.
 */
data class TagCustomPageQuery(
    public val objectID: String,
    public val objectType: CustomPageObjectType,
    public val hru: String,
) : Query<TagCustomPageQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    TagCustomPageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the reply into Data, where customPage may come back null.
   */
  public override fun adapter(): Adapter<Data> = TagCustomPageQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * @param customPage Полученное значение кастомной страницы
   */
  public data class Data(
    public val customPage: CustomPage?,
  ) : Query.Data

  /**
   * @param name Заголовок кастомной страницы
   * @param body Верстка кастомной страницы
   */
  public data class CustomPage(
    public val name: String,
    public val body: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0f90da6c15f16987ffa668e3d976f9575a1e6494d95b172c90baae5bdc180808"

    /**
     * Only name and body are selected, matching the two fields of CustomPage.
     */
    public val OPERATION_DOCUMENT: String = "query tagCustomPage(${'$'}objectID: ID!, ${'$'}objectType: CustomPageObjectType!, ${'$'}hru: String!) { customPage(objectID: ${'$'}objectID, objectType: ${'$'}objectType, hru: ${'$'}hru) { name body } }"

    public const val OPERATION_NAME: String = "tagCustomPage"
  }
}
