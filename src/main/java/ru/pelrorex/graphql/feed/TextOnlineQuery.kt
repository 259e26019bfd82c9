/*
 * Describes the textOnline GraphQL query for the Apollo runtime. The constructor properties are
 * the operation's variables, which the variables adapter writes out. The nested data classes
 * mirror the selection set that the response adapter builds from the JSON reply. To run the query,
 * the runtime reads document() and name(), fills the variables through serializeVariables(), and
 * parses the reply into Data through adapter(). Data leads through TextOnlineQueries to Online,
 * which splits into OnlineInfo with its Author list and Notes with Pagination and a list of note
 * entries.
 */
package ru.pelrorex.graphql.feed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.feed.adapter.TextOnlineQuery_ResponseAdapter
import ru.pelrorex.graphql.feed.adapter.TextOnlineQuery_VariablesAdapter
import ru.pelrorex.graphql.feed.fragment.NoteAuthor
import ru.pelrorex.graphql.feed.fragment.TextOnlineNote
import ru.pelrorex.graphql.type.TextOnlineNoteOrder

/**
 * Optional wraps the three variables the document declares nullable (before, amount, order), so
 * each can be left out or sent as null. id and onlyImportant are declared ID! and Boolean!, so
 * they must always be given.
 */
public data class TextOnlineQuery(
  public val id: String,
  public val before: Optional<Int?>,
  public val amount: Optional<Int?>,
  public val onlyImportant: Boolean,
  public val order: Optional<TextOnlineNoteOrder?>,
) : Query<TextOnlineQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "textOnline"

  public override fun id(): String =
      "592655bd76cf230a9e6b5cb91a005b929054cfde1fce613c1742076e216fa2a7"

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance to the generated variables adapter, which writes each property under
    // its variable name.
    TextOnlineQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads a whole JSON object.
   */
  public override fun adapter(): Adapter<Data> = TextOnlineQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  public data class Data(
    public val textOnlineQueries: TextOnlineQueries,
  ) : Query.Data

  public data class TextOnlineQueries(
    public val online: Online,
  )

  public data class Online(
    public val onlineInfo: OnlineInfo,
    public val notes: Notes,
  )

  public data class OnlineInfo(
    public val id: String,
    public val title: String,
    public val active: Boolean,
    public val authors: kotlin.collections.List<Author>,
  )

  /**
   * Holds __typename and the noteAuthor fragment, whose selection in the document is id and nick.
   */
  public data class Author(
    public val __typename: String,
    public val noteAuthor: NoteAuthor,
  )

  public data class Notes(
    public val pagination: Pagination,
    public val list: kotlin.collections.List<List>,
  )

  /**
   * Only totalCount may be null; endCursor and hasNextPage are always present in a parsed reply.
   */
  public data class Pagination(
    public val totalCount: Int?,
    public val endCursor: String,
    public val hasNextPage: Boolean,
  )

  /**
   * Inside this class the name List refers to this type, which is why the list properties spell
   * out kotlin.collections.List.
   */
  public data class List(
    public val __typename: String,
    public val textOnlineNote: TextOnlineNote,
  )

  public companion object {
    /**
     * In the notes field, the amount variable is sent as the limit argument, and withScheduled is
     * fixed to false whatever the caller passes.
     */
    public val OPERATION_DOCUMENT: String =
        "query textOnline(\$id: ID!, \$before: Int, \$amount: Int, \$onlyImportant: Boolean!, \$order: TextOnlineNoteOrder) { textOnlineQueries { online(id: \$id) { onlineInfo { id title active authors { __typename ...noteAuthor } } notes(limit: \$amount, before: \$before, onlyImportant: \$onlyImportant, order: \$order, withScheduled: false) { pagination { totalCount endCursor hasNextPage } list { __typename ...textOnlineNote } } } } }  fragment noteAuthor on user { id nick }  fragment textOnlineNote on TextOnlineNote { id onlineID title content fixed important publishedAt { epoch } author { __typename ...noteAuthor } }"
  }
}
