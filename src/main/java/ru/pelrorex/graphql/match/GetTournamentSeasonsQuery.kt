package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetTournamentSeasonsQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTournamentSeasonsQuery_VariablesAdapter
import ru.pelrorex.graphql.type.statSourceList

/**
 * Apollo operation for the seasons of a football tournament; id and source fill the $id and
 * $source variables, both required by the document.
 */
data class GetTournamentSeasonsQuery(
    public val id: String,
    public val source: statSourceList,
) : Query<GetTournamentSeasonsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetTournamentSeasonsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Nullable tournament and seasons mean a missing tournament yields null rather than a parse
   * failure, so callers must handle both levels.
   */
  public override fun adapter(): Adapter<Data> = GetTournamentSeasonsQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * @param statQueries Контекст stat-сервиса
   */
  public data class Data(
    public val statQueries: StatQueries,
  ) : Query.Data

  /**
   * @param football Контекст stat-сервиса для футбола
   */
  public data class StatQueries(
    public val football: Football,
  )

  /**
   * @param tournament Получение турнира по ID
   */
  public data class Football(
    public val tournament: Tournament?,
  )

  /**
   * @param seasons Сезоны турнира
   */
  public data class Tournament(
    public val seasons: List<Season>?,
  )

  /**
   * @param shortName Сокращенное название сезона
   * @param ubersetzer Дополнительные данные для других сервисов
   */
  public data class Season(
    public val shortName: String,
    public val ubersetzer: Ubersetzer,
  )

  /**
   * @param sportsId SportsID сезона
   */
  public data class Ubersetzer(
    public val sportsId: Int?,
  )

  public companion object {
    /**
     * Hash identifying OPERATION_DOCUMENT for persisted queries; changing the query text without
     * updating this hash makes the server reject or mismatch it.
     */
    public const val OPERATION_ID: String =
        "8d662fe7ddc99fa2a055340edb1fbc6ba733675b9bfb85d4ac922e9fa417d1fc"

    /**
     * Field names and nesting here must match the Data classes and the response adapter, which
     * read fields in this shape.
     */
    public val OPERATION_DOCUMENT: String = "query getTournamentSeasons(${'$'}id: ID!, ${'$'}source: statSourceList!) { statQueries { football { tournament(id: ${'$'}id, source: ${'$'}source) { seasons { shortName ubersetzer { sportsId } } } } } }"

    public const val OPERATION_NAME: String = "getTournamentSeasons"
  }
}
