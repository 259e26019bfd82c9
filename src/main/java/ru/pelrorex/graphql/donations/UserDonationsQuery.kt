/*
 * Describes the GraphQL query that fetches a page of the user's donations without totals or card
 * data: only the type name and the DonationsListData fragment of userDonations. The query object
 * holds the optional count and offset variables and forwards them to a variables adapter when the
 * client serializes it. It also exposes the document, id and name. adapter() reads the response
 * into Data, which nests DonationQueries and UserDonations. All classes compare and hash by value.
 */
package ru.pelrorex.graphql.donations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.adapter.UserDonationsQuery_ResponseAdapter
import ru.pelrorex.graphql.donations.adapter.UserDonationsQuery_VariablesAdapter
import ru.pelrorex.graphql.donations.fragment.DonationsListData

/**
 * count feeds the limit argument of userDonations and offset feeds its offset argument. Absent and
 * Present(null) compare unequal, so they give different results in equals and hashCode.
 */
class UserDonationsQuery(
  val count: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
) : Query<UserDonationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UserDonationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UserDonationsQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  override fun equals(other: Any?): Boolean {
      return if (this === other) {
          true
      } else if (other !is UserDonationsQuery) {
          false
      } else {
          if (count != other.count) {
              return false
          } 

          if (offset != other.offset) {
              return false
          } 

          return true
      }
  }

  /**
   * For example, with a count hash of 7 and an offset hash of 2, the result is 7 * 31 + 2 = 219.
   */
  override fun hashCode(): Int = count.hashCode() * 31 + 
      offset.hashCode()

  override fun toString(): String {
      return "UserDonationsQuery(count=$count, offset=$offset)"
  }

  class Data(
    val donationQueries: DonationQueries,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is Data) {
            false
        } else {
            if (donationQueries != other.donationQueries) {
                return false
            } 

            return true
        }
    }

    override fun hashCode(): Int = donationQueries.hashCode()

    override fun toString(): String {
        return "Data(donationQueries=$donationQueries)"
    }
  }

  /**
   * Only userDonations is selected under donationQueries here, so there is no card field.
   */
  class DonationQueries(
    val userDonations: UserDonations,
  ) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is DonationQueries) {
            false
        } else {
            if (userDonations != other.userDonations) {
                return false
            } 

            return true
        }
    }

    override fun hashCode(): Int = userDonations.hashCode()

    override fun toString(): String {
        return "DonationQueries(userDonations=$userDonations)"
    }
  }

  /**
   * __typename is selected explicitly in the document. The fragment's fields are held in
   * donationsListData, so a page of donations is read through that field.
   */
  class UserDonations(
    val __typename: String,
    val donationsListData: DonationsListData,
  ) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is UserDonations) {
            false
        } else {
            if (__typename != other.__typename) {
                return false
            } 

            if (donationsListData != other.donationsListData) {
                return false
            } 

            return true
        }
    }

    /**
     * Uses the same 31-based mixing as the other value classes, over the type name and the
     * fragment data.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + 
        donationsListData.hashCode()

    override fun toString(): String {
        return "UserDonations(__typename=$__typename, donationsListData=$donationsListData)"
    }
  }

  companion object {
    /**
     * Identifier returned by id(); each of the donation queries has its own.
     */
    const val OPERATION_ID: String = "f06db6b785150991e3fbdcd7a9a442284341068db33cfd0f9015a67c3de98bc8"

    /**
     * The fragment definition travels in the same string as the query that spreads it, so the
     * document is complete on its own.
     */
    val OPERATION_DOCUMENT: String =
        "query UserDonations(\$count: Int, \$offset: Int) { donationQueries { userDonations(limit: \$count, offset: \$offset) { __typename ...DonationsListData } } }  fragment DonationsListData on donationList { totalOrders donations { id user { id nick } date amount status daysLeft } }"

    const val OPERATION_NAME: String = "UserDonations"
  }
}
