/*
 * Turns donation domain data into models for the donations screen. build assembles the screen
 * model from the info payout, the availability and a paging holder. mapDonationItems converts each
 * Donation into a DonationItem carrying a date or status text, a days-left label and a signed
 * amount string. Only the CONFIRMED, COMPLETED and EXPIRED statuses are handled; any other status
 * throws IllegalStateException.
 */
package ru.pelrorex.modules.donations.ui.builders

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.compose.utils.paging.PagingDataHolder
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.model.Donation
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.donations.model.DonationsAvailability
import ru.pelrorex.modules.donations.model.DonationsInfo
import ru.pelrorex.modules.donations.ui.model.DonationItem
import ru.pelrorex.modules.donations.ui.model.DonationsUiModel
import ru.pelrorex.modules.donations.ui.utils.DonationsUtils

class DonationsUiModelBuilder @Inject constructor(
    private val context: Context,
    private val resourceManager: ResourceManager,
) {

    /**
     * The payout from info is passed on as the screen's payout.
     */
    fun build(
        info: DonationsInfo,
        donationsAvailability: DonationsAvailability,
        pagingDataHolder: PagingDataHolder<DonationItem>,
    ): DonationsUiModel = DonationsUiModel(
        payout = info.payout,
        donationsPagingData = pagingDataHolder,
        availability = donationsAvailability
    )

    fun mapDonationItems(donations: List<Donation>): List<DonationItem> = donations.map { mapDonationItem(it) }

    private fun mapDonationItem(donation: Donation): DonationItem {
        // Expired items show an outdated label in the date slot instead of a time, while confirmed
        // and completed items show a relative time built from the donation's epoch seconds.
        val formattedDate = when (donation.status) {
            DonationStatus.EXPIRED -> resourceManager.getString(R.string.donation_status_outdated)
            DonationStatus.CONFIRMED,
            DonationStatus.COMPLETED -> DateTimeUtils.createRelativeDateTime(context, donation.time.epochSecond)
            else -> error("")
        }

        val formattedLeftDays = when (donation.status) {
            // Only confirmed donations get days-left text. daysLeft serves as both the plural
            // selector and the format argument, so 3 picks the plural form for 3 and inserts 3.
            DonationStatus.CONFIRMED -> resourceManager.getQuantityString(R.plurals.donation_days_left, donation.daysLeft, donation.daysLeft)
            DonationStatus.COMPLETED -> ""
            DonationStatus.EXPIRED -> ""
            else -> error("")
        }

        return DonationItem(
            id = donation.id,
            status = donation.status,
            user = donation.user,
            value = buildDonationValue(
                value = donation.valueRubles,
                status = donation.status
            ),
            date = formattedDate!!,
            daysLeft = formattedLeftDays
        )
    }

    private fun buildDonationValue(
        value: Float,
        status: DonationStatus,
    ): String {
        val formattedValue = DonationsUtils.formatBalance(value, true)

        // Confirmed and expired donations are prefixed with "+" and completed ones with "-". For
        // example, a confirmed donation yields "+ " followed by the formatted balance.
        return when (status) {
            DonationStatus.CONFIRMED,
            DonationStatus.EXPIRED -> "+"
            DonationStatus.COMPLETED -> "-"
            else -> error("")
        } + " $formattedValue"
    }
}
