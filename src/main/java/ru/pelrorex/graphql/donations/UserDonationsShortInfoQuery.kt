/*
 * Describes a GraphQL query with no variables that fetches only the user's donation count and
 * total amount. Because the query carries no state, every instance is equal and none of them
 * writes any variables. The client takes the text, id and name from the companion constants. It
 * reads the response through adapter() into Data, DonationQueries and UserDonations, which compare
 * and hash by value.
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
import ru.pelrorex.graphql.donations.adapter.UserDonationsShortInfoQuery_ResponseAdapter

class UserDonationsShortInfoQuery() : Query<UserDonationsShortInfoQuery.Data> {
  /**
   * With no fields to compare, any two instances are equal, and hashCode returns the class hash so
   * equal instances share one hash.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other is UserDonationsShortInfoQuery

  override fun hashCode(): Int = UserDonationsShortInfoQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> = UserDonationsShortInfoQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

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
   * totalOrders and totalAmount are read directly rather than through the DonationsListData
   * fragment, so no donation list is fetched.
   */
  class UserDonations(
    val totalOrders: Int,
    val totalAmount: Double,
  ) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is UserDonations) {
            false
        } else {
            if (totalOrders != other.totalOrders) {
                return false
            } 

            // Double.compare keeps equality consistent with Double.hashCode: NaN matches NaN, and
            // 0.0 does not match -0.0.
            if (java.lang.Double.compare(totalAmount, other.totalAmount) != 0) {
                return false
            } 

            return true
        }
    }

    /**
     * For example, a totalOrders of 4 (hash 4) gives 4 * 31 = 124, plus the hash of totalAmount.
     */
    override fun hashCode(): Int = totalOrders.hashCode() * 31 + 
        totalAmount.hashCode()

    override fun toString(): String {
        return "UserDonations(totalOrders=$totalOrders, totalAmount=$totalAmount)"
    }
  }

  companion object {
    const val OPERATION_ID: String = "5db9040866e20a1a4f40a8151687e686a2faf416c8968cc90659c30bca15435c"

    /**
     * userDonations is called here without limit or offset, unlike in the other two donation
     * queries.
     */
    val OPERATION_DOCUMENT: String =
        "query UserDonationsShortInfo { donationQueries { userDonations { totalOrders totalAmount } } }"

    const val OPERATION_NAME: String = "UserDonationsShortInfo"
  }
}
