package ru.pelrorex.modules.match.transfers.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A transfer window that transfers can be filtered by: its title and the value the API takes.
 */
class TransferPeriod(
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: String = ""
)
