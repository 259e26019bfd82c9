/*
 * Gson model of one page of transfers, holding the paging counts, the transfer periods, the
 * current period string and the transfers.
 */
package ru.pelrorex.modules.match.transfers.data.api.model

import com.google.gson.annotations.SerializedName

class TransfersResponse {

    @SerializedName("page")
    private val page = 0

    @SerializedName("page_count")
    val pageCount = 0

    @SerializedName("transfer_periods")
    val periods: List<TransferPeriod>? = null

    @SerializedName("transfer_period")
    val transferPeriod: String? = null

    @SerializedName("transfers")
    val transfers: List<Transfer>? = null

    class Time {

        @SerializedName("timestamp")
        val timestamp: Long = 0
    }

    class TeamCountryFlag {

        @SerializedName("country")
        private val country: String? = null

        @SerializedName("id")
        val id = 0
    }
}
