/*
 * Gson model of one event, with JSON keys renamed to camelCase; the date is held both as text and
 * as numeric start and end values.
 */
package ru.pelrorex.adidas.api.model

import com.google.gson.annotations.SerializedName

data class AdidasEvent(
        @SerializedName("date")
        val date: String = "",
        @SerializedName("registration_url")
        val registrationUrl: String = "",
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("registration")
        val registration: Boolean = false,
        @SerializedName("id")
        val id: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("start_date")
        val startDate: Long = 0,
        @SerializedName("end_date")
        val endDate: Long = 0
)
