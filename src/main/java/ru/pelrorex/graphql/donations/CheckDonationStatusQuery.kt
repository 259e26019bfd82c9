/*
 * Fetches the status of one donation order, chosen by orderId. serializeVariables supplies orderId
 * for $orderId, the request is built from OPERATION_DOCUMENT, and adapter() reads the reply into
 * Data, then donationQueries, then a nullable checkDonationStatus that holds the status.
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
import ru.pelrorex.graphql.donations.adapter.CheckDonationStatusQuery_ResponseAdapter
import ru.pelrorex.graphql.donations.adapter.CheckDonationStatusQuery_VariablesAdapter
import ru.pelrorex.graphql.type.OrderStatus

/**
 * As a data class, two queries with the same orderId are equal and share a hashCode.
 */
data class CheckDonationStatusQuery(
  val orderId: String,
) : Query<CheckDonationStatusQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = "45b9f5c9141b3dd4d5959070a84995757e7f92cff45edb17f34281dbabefe9e5"

  /**
   * Matches the operation name inside OPERATION_DOCUMENT.
   */
  override fun name(): String = "CheckDonationStatus"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance to the variables adapter, so orderId becomes $orderId, which the
    // document passes as checkDonationStatus(orderID:).
    CheckDonationStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CheckDonationStatusQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query CheckDonationStatus($orderId: ID!) {
     *   donationQueries {
     *     checkDonationStatus(orderID: $orderId) {
     *       status
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String =
        "query CheckDonationStatus(${'$'}orderId: ID!) { donationQueries { checkDonationStatus(orderID: ${'$'}orderId) { status } } }"
  }

  /**
   * status uses the shared OrderStatus type and is non-null, so a CheckDonationStatus that exists
   * always has a status.
   */
  data class CheckDonationStatus(
    val status: OrderStatus,
  )

  /**
   * checkDonationStatus may be null, so callers must handle a missing result before reading
   * status.
   */
  data class DonationQueries(
    val checkDonationStatus: CheckDonationStatus?,
  )

  /**
   * donationQueries is non-null, so the only optional step on the path to status is
   * checkDonationStatus.
   */
  data class Data(
    val donationQueries: DonationQueries,
  ) : Query.Data
}
