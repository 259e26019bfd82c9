/*
 * Ruble payout figures and the optional attached card.
 */
package ru.pelrorex.modules.donations.model

data class DonationsPayoutInfo(
    val balanceRubles: Float,
    val bankFeeRubles: Float,
    val finalPayoutSumRubles: Float,
    val payoutAvailable: Boolean,
    val card: UserAttachedCard?
) {

    /**
     * False without an attached card, even when payoutAvailable is true.
     */
    val canPayout: Boolean
        get() = payoutAvailable && card != null
}
