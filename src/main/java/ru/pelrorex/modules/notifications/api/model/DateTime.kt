/*
 * Gson model of a moment that exposes the timestamp and keeps the date and time strings private.
 */
package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

data class DateTime(
    @SerializedName(value = "epoch")
    val timestamp: Long = 0,
    @SerializedName(value = "date")
    private val date: String = "",
    @SerializedName(value = "time")
    private val time: String = ""
)
