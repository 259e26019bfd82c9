/*
 * Defines a GraphQL query that fetches the custom pages attached to one object, picked by its ID
 * and object type. The constructor properties are the operation's variables; serializeVariables
 * hands them to the variables adapter, and adapter() returns the response adapter that turns the
 * reply into Data holding a list of CustomPageList. document(), id() and name() return the
 * companion constants, so the operation text and its identifiers are fixed per class.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.TagCustomPageListQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.TagCustomPageListQuery_VariablesAdapter
import ru.pelrorex.graphql.type.CustomPageObjectType

/**
 * Both properties are non-null, matching the required ID! and CustomPageObjectType! variables, so
 * a query cannot be built without them; as a data class, two queries with equal values are equal.
 */
data class TagCustomPageListQuery(
    public val objectID: String,
    public val objectType: CustomPageObjectType,
) : Query<TagCustomPageListQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes objectID and objectType into the JSON variables object, with customScalarAdapters
    // available for any custom scalar types.
    TagCustomPageListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = TagCustomPageListQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * @param customPageList Получение списка кастомных страниц конкретного объекта
   */
  public data class Data(
    public val customPageList: List<CustomPageList>,
  ) : Query.Data

  /**
   * @param hru ЧПУ кастомной страницы
   * @param name Заголовок кастомной страницы
   * @param isEnabled Флаг активности кастомной страницы
   */
  public data class CustomPageList(
    public val hru: String,
    public val name: String,
    public val isEnabled: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "13c727bb4c25e4e28178e26598ab9365eee1372f72fa812b50871a2647139785"

    /**
     * The selected fields hru, name and isEnabled have to stay in step with CustomPageList and its
     * response adapter.
     */
    public val OPERATION_DOCUMENT: String = "query tagCustomPageList(${'$'}objectID: ID!, ${'$'}objectType: CustomPageObjectType!) { customPageList(objectID: ${'$'}objectID, objectType: ${'$'}objectType) { hru name isEnabled } }"

    public const val OPERATION_NAME: String = "tagCustomPageList"
  }
}
