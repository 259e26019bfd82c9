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
        transaction = "+ 200 ₽",
        date = "10 минут назад",
        cancelationReason = "осталось 150 дней",
    )

    private val completedItem = DonationItem(
        id = "1",
        status = DonationStatus.COMPLETED,
        user = Author(
            id = 0,
            name = "Alex Sample Alex Sample Alex Sample",
            blogId = 1,
            avatarUrl = null,
        ),
        transaction = "- 200 ₽",
        date ="10 минут назад",
        cancelationReason = "",
    )

    private val outdatedItem = DonationItem(
        id = "2",
        status = DonationStatus.EXPIRED,
        user = Author(
            id = 0,
            name = "Alex Sample Alex Sample Alex Sample",
            blogId = 1,
            avatarUrl = null,
        ),
        transaction = "+ 200 ₽",
        date = "просрочен",
        cancelationReason = "",
    )

    private val linkedCard = UserAttachedCard(
        cardNumberHidden = "**** 9860",
        issuerBankCountry = "",
        paymentNetwork = PaymentNetwork.VISA,
    )

    fun payoutInfo(amount: Float = 1851.4333f): DonationsPayoutInfo = DonationsPayoutInfo(
        availableToWithdraw = amount,
        fee = (amount * 0.01f).toFloat(),
        totalAmount = (amount * 0.99f).toFloat(),
        user = true,
        userAttachedCard = linkedCard,
    )


}
