/*
 * Describes a GraphQL query that, in one request, fetches a page of the user's donations along
 * with their totals, bank fee and payout flag, plus the user's saved card. The query object holds
 * the optional count and offset variables. id, document and name give the operation to the Apollo
 * client, and serializeVariables hands the variables to a separate adapter. adapter() supplies the
 * reader that turns the response into the nested Data, DonationQueries, UserDonations and UserCard
 * objects. Every class compares, hashes and prints by value, so equal variables mean equal queries
 * and equal responses mean equal results.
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
import ru.pelrorex.graphql.donations.adapter.UserDonationsInfoQuery_ResponseAdapter
import ru.pelrorex.graphql.donations.adapter.UserDonationsInfoQuery_VariablesAdapter
import ru.pelrorex.graphql.donations.fragment.DonationsListData
import ru.pelrorex.graphql.type.cardType

/**
 * count fills the limit argument of userDonations in the document, and offset fills its offset
 * argument. Optional.Absent and Optional.Present(null) are different values, so a query built with
 * the defaults is not equal to one given explicit nulls.
 */
class UserDonationsInfoQuery(
  val count: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
) : Query<UserDonationsInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is delegated to the variables adapter, which receives this query so it
   * can read count and offset from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UserDonationsInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UserDonationsInfoQuery_ResponseAdapter.Data.obj()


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
      } else if (other !is UserDonationsInfoQuery) {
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
   * Combines the two field hashes with the usual 31 multiplier; for example, field hashes 3 and 5
   * give 3 * 31 + 5 = 98. Order matters, so swapped values usually hash differently.
   */
  override fun hashCode(): Int = count.hashCode() * 31 + 
      offset.hashCode()

  override fun toString(): String {
      return "UserDonationsInfoQuery(count=$count, offset=$offset)"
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
   * userCard may be null in the response, while userDonations is required.
   */
  class DonationQueries(
    val userDonations: UserDonations,
    val userCard: UserCard?,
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

            if (userCard != other.userCard) {
                return false
            } 

            return true
        }
    }

    /**
     * A null userCard contributes 0, so the hash stays defined when no card is returned.
     */
    override fun hashCode(): Int = userDonations.hashCode() * 31 + 
        (userCard?.hashCode() ?: 0)

    override fun toString(): String {
        return "DonationQueries(userDonations=$userDonations, userCard=$userCard)"
    }
  }

  /**
   * Holds the donation totals next to donationsListData. That field carries what the
   * DonationsListData fragment selects (the order count and the donation list), so those fields
   * are not repeated here.
   */
  class UserDonations(
    val __typename: String,
    val totalAmount: Double,
    val amount: Double,
    val bankFeeAmount: Double,
    val canPayout: Boolean,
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

            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0. This keeps equals consistent with the Double.hashCode used below.
            if (java.lang.Double.compare(totalAmount, other.totalAmount) != 0) {
                return false
            } 

            if (java.lang.Double.compare(amount, other.amount) != 0) {
                return false
            } 

            if (java.lang.Double.compare(bankFeeAmount, other.bankFeeAmount) != 0) {
                return false
            } 

            if (canPayout != other.canPayout) {
                return false
            } 

            if (donationsListData != other.donationsListData) {
                return false
            } 

            return true
        }
    }

    override fun hashCode(): Int = ((((__typename.hashCode() * 31 + 
        totalAmount.hashCode()) * 31 + amount.hashCode()) * 31 + bankFeeAmount.hashCode()) * 31 + 
        canPayout.hashCode()) * 31 + donationsListData.hashCode()

    override fun toString(): String {
        return "UserDonations(__typename=$__typename, totalAmount=$totalAmount, amount=$amount, bankFeeAmount=$bankFeeAmount, canPayout=$canPayout, donationsListData=$donationsListData)"
    }
  }

  /**
   * pan, type and expDate come straight from the userCard selection; type is the schema's cardType
   * enum.
   */
  class UserCard(
    val pan: String,
    val type: cardType,
    val expDate: String,
  ) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is UserCard) {
            false
        } else {
            if (pan != other.pan) {
                return false
            } 

            if (type != other.type) {
                return false
            } 

            if (expDate != other.expDate) {
                return false
            } 

            return true
        }
    }

    override fun hashCode(): Int = (pan.hashCode() * 31 + type.hashCode()) * 31 + 
        expDate.hashCode()

    override fun toString(): String {
        return "UserCard(pan=$pan, type=$type, expDate=$expDate)"
    }
  }

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String = "407fb22a8e6b37464148fd072032d214a9cd56317ac18df7802e68f9ba8da62a"

    /**
     * The full query text returned by document(). The DonationsListData fragment definition is
     * appended after the query because the userDonations selection spreads it.
     */
    val OPERATION_DOCUMENT: String =
        "query UserDonationsInfo(\$count: Int, \$offset: Int) { donationQueries { userDonations(limit: \$count, offset: \$offset) { __typename totalAmount amount bankFeeAmount canPayout ...DonationsListData } userCard { pan type expDate } } }  fragment DonationsListData on donationList { totalOrders donations { id user { id nick } date amount status daysLeft } }"

    const val OPERATION_NAME: String = "UserDonationsInfo"
  }
}
