package ru.pelrorex.modules.donations.ui.model

import ru.pelrorex.modules.compose.utils.paging.PagingDataHolder
import ru.pelrorex.modules.donations.model.DonationsAvailability
import ru.pelrorex.modules.donations.model.DonationsPayoutInfo

/**
 * UI-модель экрана пожертвований: информация о выплате, постраничные данные пожертвований и доступность
 */
data class DonationsUiModel(
    val payout: DonationsPayoutInfo,
    val donationsPagingData: PagingDataHolder<DonationItem>,
    val availability: DonationsAvailability
)
