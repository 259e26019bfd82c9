/*
 * Holds fixed sample data for Compose previews: three donation items, one for each status, and a
 * payout builder that derives the fee and the final sum from a balance and attaches one shared
 * card.
 */
package ru.pelrorex.modules.donations.ui.compose.preview

import ru.pelrorex.modules.core.api.model.Author
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.donations.model.DonationsPayoutInfo
import ru.pelrorex.modules.donations.model.PaymentNetwork
import ru.pelrorex.modules.donations.model.UserAttachedCard
import ru.pelrorex.modules.donations.ui.model.DonationItem

object DonationPreviewData {
    private val confirmedItem = DonationItem(
        id = "0",
        status = DonationStatus.CONFIRMED,
        user = Author(
            id = 0,
            name = "Alex Sample Alex Sample Alex Sample",
            blogId = 1,
            avatarUrl = null,
        ),
        value = "+ 200 ₽",
        date = "10 минут назад",
        daysLeft = "осталось 150 дней",
    )

    /**
     * Completed sample shows an outgoing amount and leaves daysLeft empty.
     */
    private val completedItem = DonationItem(
        id = "1",
        status = DonationStatus.COMPLETED,
        user = Author(
            id = 0,
            name = "Alex Sample Alex Sample Alex Sample",
            blogId = 1,
            avatarUrl = null,
        ),
        value = "- 200 ₽",
        date ="10 минут назад",
        daysLeft = "",
    )

    /**
     * Expired sample puts the status text into date instead of a relative time.
     */
    private val outdatedItem = DonationItem(
        id = "2",
        status = DonationStatus.EXPIRED,
        user = Author(
            id = 0,
            name = "Alex Sample Alex Sample Alex Sample",
            blogId = 1,
            avatarUrl = null,
        ),
        value = "+ 200 ₽",
        date = "просрочен",
        daysLeft = "",
    )

    /**
     * Shared by every payoutInfo result, with a pan already in display form and an empty expDate.
     */
    private val linkedCard = UserAttachedCard(
        pan = "**** 9860",
        expDate = "",
        network = PaymentNetwork.VISA,
    )

    /**
     * Fee is 1% and payout 99% of amount, so together they add back to the balance up to float
     * rounding; the default 1851.4333 gives about 18.51 and 1832.92.
     */
    fun payoutInfo(amount: Float = 1851.4333f): DonationsPayoutInfo = DonationsPayoutInfo(
        balanceRubles = amount,
        bankFeeRubles = (amount * 0.01f).toFloat(),
        finalPayoutSumRubles = (amount * 0.99f).toFloat(),
        payoutAvailable = true,
        card = linkedCard,
    )


}
