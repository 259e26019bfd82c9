/*
 * Wraps Apollo GraphQL calls for donations. Each method builds a query or mutation, executes it
 * and reads the data through dataAssertNoErrors, which throws when the response has errors or no
 * data. It then maps or extracts a single field. The methods share only the client and mapper, so
 * they can be called in any order. Several methods throw IllegalStateException when the needed
 * field is null, while checkCanDonate and getDonationsAvailability fall back to a default instead.
 */
package ru.pelrorex.modules.donations.data.repositories

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import ru.pelrorex.graphql.donations.AddCardMutation
import ru.pelrorex.graphql.donations.CheckCanDonateQuery
import ru.pelrorex.graphql.donations.CheckDonationStatusQuery
import ru.pelrorex.graphql.donations.GetDonationsAvailabilityQuery
import ru.pelrorex.graphql.donations.GetUserCustomerKeyQuery
import ru.pelrorex.graphql.donations.PayoutMutation
import ru.pelrorex.graphql.donations.RemoveCardMutation
import ru.pelrorex.graphql.donations.UserDonationsInfoQuery
import ru.pelrorex.graphql.donations.UserDonationsQuery
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.donations.data.mappers.DonationsMapper
import ru.pelrorex.modules.donations.model.Donation
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.donations.model.DonationsAvailability
import ru.pelrorex.modules.donations.model.DonationsInfo

class DonationsRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: DonationsMapper
) {

    /**
     * The query's second argument is fixed at 0, and the same 0 is passed to the mapper alongside
     * the whole donationQueries object.
     */
    suspend fun getDonationsInfo(id: Int): DonationsInfo {
        return apolloClient.query(
            UserDonationsInfoQuery(Optional.present(id), Optional.present(0))
        ).execute()
            .dataAssertNoErrors
            .donationQueries
            .let {
                mapper.mapDonationsInfo(it, 0)
            }
    }

    /**
     * Parameter order is limit, then page, and callers use named arguments. The requested page
     * number goes to the mapper, which builds the PagingResult.
     */
    suspend fun getDonations(limit: Int, page: Int): PagingResult<Int, Donation> {
        return apolloClient.query(
            UserDonationsQuery(
                Optional.present(limit),
                Optional.present(page)
            )
        ).execute()
            .dataAssertNoErrors
            .donationQueries.userDonations
            .let { mapper.mapDonations(it.donationsListData, page) }
    }

    suspend fun getUserCustomerKey(): String {
        return apolloClient.query(
            GetUserCustomerKeyQuery()
        ).execute()
            .dataAssertNoErrors
            .donationQueries.userCustomerKey?.customerKey
            ?: throw IllegalStateException("Get user customer key error")
    }

    /**
     * A null checkDonationStatus or null status throws; any present status is converted by the
     * mapper.
     */
    suspend fun checkDonationStatus(invoiceId: String): DonationStatus {
        return apolloClient.query(
            CheckDonationStatusQuery(invoiceId)
        ).execute()
            .dataAssertNoErrors
            .donationQueries.checkDonationStatus?.status
            ?.let { mapper.mapDonationStatus(it) }
            ?: throw IllegalStateException("Check donation status error")
    }

    suspend fun getAddCardUrl(): String {
        return apolloClient.mutation(
            AddCardMutation()
        ).execute()
            .dataAssertNoErrors
            .donationMutations.addCard?.url
            ?: throw IllegalStateException("Get add card url error")
    }

    /**
     * Success must be exactly true: false, or a null removeCard result, both end in the exception.
     */
    suspend fun removeCard() {
        apolloClient.mutation(
            RemoveCardMutation()
        ).execute()
            .dataAssertNoErrors
            .donationMutations.removeCard?.success
            .takeIf { it == true }
            ?: throw IllegalStateException("Remove card error")
    }

    /**
     * Returns Unit. Failure shows only as an exception from execution or from dataAssertNoErrors.
     */
    suspend fun payout() {
        apolloClient.mutation(
            PayoutMutation()
        ).execute()
            .dataAssertNoErrors
            .donationMutations.payout.totalAmount
    }

    /**
     * The post id is sent as a string. A missing post or a null flag yields false.
     */
    suspend fun checkCanDonate(obId: Long): Boolean {
        return apolloClient.query(
            CheckCanDonateQuery(obId.toString())
        ).execute()
            .dataAssertNoErrors
            .postQueries.byID?.donationsEnabled
            ?: false
    }

    /**
     * Rating is checked before settings. For example, 299 points gives LOW_RATING whatever the
     * settings are. 300 points with null settings gives DISABLED, and 300 with donationsEnabled
     * true gives AVAILABLE. No current user also gives LOW_RATING.
     */
    suspend fun getDonationsAvailability(): DonationsAvailability {
        return apolloClient.query(
            GetDonationsAvailabilityQuery()
        ).execute()
            .dataAssertNoErrors
            .userQueries.current
            ?.let { current ->
                if (current.user.rate.points < 300) {
                    DonationsAvailability.LOW_RATING
                } else {
                    if (current.settings?.donationsEnabled != true) {
                        DonationsAvailability.DISABLED
                    } else {
                        DonationsAvailability.AVAILABLE
                    }
                }
            }
            ?: DonationsAvailability.LOW_RATING
    }
}
