/*
 * Gson model for a private message preview; unlike the other models its received time is a raw
 * string, and the amount defaults to one.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class PrivateMessageStubModel(
        @SerializedName("id") private val pmId: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("received") val time: String = "",
        @SerializedName("unread") private val unread: Boolean = true,
        @SerializedName("avatar") val avatar: Int = 0,
        @SerializedName("amount") val messegiesAmount: Int = 1,
        @SerializedName("title") val title: String = "",
        @SerializedName("text") val text: String = "")
