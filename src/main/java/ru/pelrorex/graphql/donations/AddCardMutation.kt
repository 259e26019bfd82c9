package ru.pelrorex.graphql.donations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.adapter.AddCardMutation_ResponseAdapter

/**
 * Mutation that takes no input and returns a url from addCard. Equality is by class alone, since
 * every instance sends the same document.
 */
class AddCardMutation : Mutation<AddCardMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Operation id the server can use to look up the document instead of receiving its text. It must
   * change whenever OPERATION_DOCUMENT changes.
   */
  override fun id(): String = "d55f566362580f8b4578083cd9e890fdde38d53c46c6e85c6a3419ed0a046c52"

  override fun name(): String = "AddCard"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  override fun adapter(): Adapter<Data> = AddCardMutation_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Mutation").build()

  ).build()

  /**
   * With no fields, any two instances are interchangeable. This keeps caching and deduplication
   * treating them as one operation.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation AddCard {
     *   donationMutations {
     *     addCard {
     *       url
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String = "mutation AddCard { donationMutations { addCard { url } } }"
  }

  data class Data(
    val donationMutations: DonationMutations,
  ) : Mutation.Data

  /**
   * addCard is nullable, so callers must handle a response with no card url.
   */
  data class DonationMutations(
    val addCard: AddCard?,
  )

  data class AddCard(
    val url: String,
  )
}
