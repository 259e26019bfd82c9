/*
 * Describes the textOnlineSubscription GraphQL subscription, which streams note events for one
 * online chosen by id. The runtime sends OPERATION_DOCUMENT with the id written by
 * serializeVariables(). It then parses each payload through adapter() into a Data holding one
 * TextOnlineNotes event. Each event carries an action, the affected note's id and, when present,
 * the note itself as the textOnlineNote fragment.
 */
package ru.pelrorex.graphql.feed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.feed.adapter.TextOnlineSubscription_ResponseAdapter
import ru.pelrorex.graphql.feed.adapter.TextOnlineSubscription_VariablesAdapter
import ru.pelrorex.graphql.feed.fragment.TextOnlineNote
import ru.pelrorex.graphql.type.TextOnlineNoteAction

/**
 * id is the only variable, and the document passes it as the onlineID argument of textOnlineNotes.
 */
public data class TextOnlineSubscription(
  public val id: String,
) : Subscription<TextOnlineSubscription.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "textOnlineSubscription"

  public override fun id(): String =
      "2adf6ba3b2949d0498aa75f36316c50999f7ed698d441f3170cf33b48f7f920c"

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    TextOnlineSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = TextOnlineSubscription_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Subscription").build()
  ).build()

  public data class Data(
    public val textOnlineNotes: TextOnlineNotes,
  ) : Subscription.Data

  /**
   * note may be null while noteID never is, so code handling an event should identify the note by
   * noteID and not assume note is present.
   */
  public data class TextOnlineNotes(
    public val action: TextOnlineNoteAction,
    public val note: Note?,
    public val noteID: String,
  )

  public data class Note(
    public val __typename: String,
    public val textOnlineNote: TextOnlineNote,
  )

  public companion object {
    /**
     * The fragment definitions here repeat those in TextOnlineQuery's document, since
     * textOnlineNote spreads noteAuthor. Both operations parse into the same TextOnlineNote
     * fragment class, so a change to either fragment has to be made in both strings.
     */
    public val OPERATION_DOCUMENT: String =
        "subscription textOnlineSubscription(\$id: ID!) { textOnlineNotes(onlineID: \$id) { action note { __typename ...textOnlineNote } noteID } }  fragment noteAuthor on user { id nick }  fragment textOnlineNote on TextOnlineNote { id onlineID title content fixed important publishedAt { epoch } author { __typename ...noteAuthor } }"
  }
}
