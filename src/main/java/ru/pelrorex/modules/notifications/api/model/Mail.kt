/*
 * Gson model of a mail message carried inside a notification, read from the JSON keys named in
 * each annotation.
 */
package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

data class Mail(
    @SerializedName("id") val id: Long = 0, // message id
    @SerializedName("received") val time: DateTime? = null,
    @SerializedName("sender") val sender: User? = null,
    @SerializedName("readed") private val unread: Boolean = true,
    @SerializedName("answered") private val answered: Boolean = false,
    @SerializedName("system") private val system: Boolean = false,
    @SerializedName("subject") val subject: String = "",
    @SerializedName("body") val body: String = ""
)
