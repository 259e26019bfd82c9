/*
 * Converts GraphQL donation query results into the app's donation models. mapDonationsInfo builds
 * the payout summary and linked card, then hands the list to mapDonations. mapDonations maps each
 * donation, keeps only the finished ones and wraps them, with the server's total count, into an
 * offset paging result. Order and card types become app enums through exhaustive when expressions.
 */
package ru.pelrorex.modules.donations.data.mappers

import javax.inject.Inject
import okhttp3.internal.toLongOrDefault
import ru.pelrorex.graphql.donations.UserDonationsInfoQuery
import ru.pelrorex.graphql.donations.fragment.DonationsListData
import ru.pelrorex.graphql.type.OrderStatus
import ru.pelrorex.graphql.type.cardType
import ru.pelrorex.modules.core.api.model.Author
import ru.pelrorex.modules.core.api.model.OffsetPagingResult
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.donations.model.Donation
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.donations.model.DonationsInfo
import ru.pelrorex.modules.donations.model.DonationsPayoutInfo
import ru.pelrorex.modules.donations.model.PaymentNetwork
import ru.pelrorex.modules.donations.model.UserAttachedCard

class DonationsMapper @Inject constructor() {

    fun mapDonationsInfo(result: UserDonationsInfoQuery.DonationQueries, page: Int): DonationsInfo {
        val data = result.userDonations
        // Ruble amounts become Float, and a missing user card gives a null card.
        val info = DonationsPayoutInfo(
            balanceRubles = data.totalAmount.toFloat(),
            bankFeeRubles = data.bankFeeAmount.toFloat(),
            finalPayoutSumRubles = data.amount.toFloat(),
            payoutAvailable = data.canPayout,
            card = mapLinkedCard(result.userCard),
        )
        val donations = mapDonations(data.donationsListData, page)
        return DonationsInfo(info, donations)
    }

    /**
     * totalOrders comes from the server unfiltered, so once unfinished donations are dropped, a
     * page can hold fewer items than that count implies.
     */
    fun mapDonations(data: DonationsListData, page: Int): PagingResult<Int, Donation> {
        // Only finished donations are kept
        return data.donations.mapNotNull { donation ->
            mapDonation(donation).takeIf { it.status.isFinished }
        }.let { results ->
            OffsetPagingResult(results, data.totalOrders, page)
        }
    }

    /**
     * A user id that does not parse as a Long becomes 0.
     */
    private fun mapDonation(donation: DonationsListData.Donation): Donation {
        return Donation(
            id = donation.id,
            valueRubles = donation.amount.toFloat(),
            time = donation.date,
            status = mapDonationStatus(donation.status),
            user = Author(
                id = donation.user.id.toLongOrDefault(0L),
                name = donation.user.nick,
            ),
            daysLeft = donation.daysLeft,
        )
    }

    /**
     * Returns null when the query has no card.
     */
    private fun mapLinkedCard(card: UserDonationsInfoQuery.UserCard?): UserAttachedCard? {
        return card?.let {
            UserAttachedCard(
                pan = it.pan,
                expDate = it.expDate,
                network = mapCardType(it.type),
            )
        }
    }

    /**
     * Reversed, refunded and rejected orders, and values unknown to the client schema (UNKNOWN__),
     * all count as ERROR. The when lists every constant with no else branch, so a new OrderStatus
     * constant fails compilation until it is mapped here.
     */
    fun mapDonationStatus(status: OrderStatus): DonationStatus {
        return when (status) {
            OrderStatus.UNINITIALIZED,
            OrderStatus.NEW,
            OrderStatus.AUTHORIZED,
            OrderStatus.CHECKED,
            -> DonationStatus.IN_PROGRESS

            OrderStatus.REVERSED,
            OrderStatus.PARTIAL_REVERSED,
            OrderStatus.REFUNDED,
            OrderStatus.PARTIAL_REFUNDED,
            OrderStatus.REJECTED,
            OrderStatus.UNKNOWN__,
            -> DonationStatus.ERROR

            OrderStatus.CONFIRMED -> DonationStatus.CONFIRMED
            OrderStatus.COMPLETED -> DonationStatus.COMPLETED
            OrderStatus.EXPIRED -> DonationStatus.EXPIRED
        }
    }

    /**
     * UNDEFINED and unrecognized values (UNKNOWN__) both fall back to OTHER.
     */
    private fun mapCardType(type: cardType): PaymentNetwork {
        return when (type) {
            cardType.MIR -> PaymentNetwork.MIR
            cardType.VISA -> PaymentNetwork.VISA
            cardType.MASTER -> PaymentNetwork.MASTER_CARD
            cardType.UNDEFINED,
            cardType.UNKNOWN__,
            -> PaymentNetwork.OTHER
        }
    }
}
