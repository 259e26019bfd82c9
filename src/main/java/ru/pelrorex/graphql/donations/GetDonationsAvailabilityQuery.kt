/*
 * Reads two facts about the current user in one request, with no variables: the donationsEnabled
 * setting and the points in their rate. serializeVariables writes nothing, and adapter() reads the
 * reply into Data, then userQueries, then a nullable current that holds settings and user. A
 * caller has to handle current being null, settings being null and donationsEnabled being null.
 * Once current is present, user, rate and points are non-null.
 */
package ru.pelrorex.graphql.donations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.adapter.GetDonationsAvailabilityQuery_ResponseAdapter

/**
 * Holds no state, so every instance sends the same request.
 */
class GetDonationsAvailabilityQuery : Query<GetDonationsAvailabilityQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = "4a8156706c02ae3521f0da7f5af5f09ac3cd22eda88c60a77cc0be5134d29534"

  override fun name(): String = "getDonationsAvailability"

  /**
   * The document declares no variables, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  override fun adapter(): Adapter<Data> = GetDonationsAvailabilityQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  /**
   * With no fields, any two instances are equal, and hashCode depends only on the class so it
   * agrees with that equality.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query getDonationsAvailability {
     *   userQueries {
     *     current {
     *       settings {
     *         donationsEnabled
     *       }
     *       user {
     *         rate {
     *           points
     *         }
     *       }
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String =
        "query getDonationsAvailability { userQueries { current { settings { donationsEnabled } user { rate { points } } } } }"
  }

  /**
   * donationsEnabled is itself nullable, so even a present Settings may leave the flag unknown.
   */
  data class Settings(
    val donationsEnabled: Boolean?,
  )

  /**
   * points is a non-null Int, so a present Rate always holds a number.
   */
  data class Rate(
    val points: Int,
  )

  data class User(
    val rate: Rate,
  )

  /**
   * settings may be null while user is non-null, so points can be read when donationsEnabled
   * cannot.
   */
  data class Current(
    val settings: Settings?,
    val user: User,
  )

  /**
   * current may be null, so it is the first null check on the path to either value.
   */
  data class UserQueries(
    val current: Current?,
  )

  data class Data(
    val userQueries: UserQueries,
  ) : Query.Data
}
