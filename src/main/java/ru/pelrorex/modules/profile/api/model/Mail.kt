/*
 * Gson-mapped message record, also nested under the mail key of a notification; every field has a
 * default, so absent JSON keys leave zero, null, empty or true values.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class Mail(
        @SerializedName("id") val id : Long = 0,
        @SerializedName("received") val time: DateTime? = null,
        @SerializedName("sender") val sender: User? = null,
        @SerializedName("readed") private val unread: Boolean = true,
        @SerializedName("answered") private val answered: Boolean = false,
        @SerializedName("system") private val system: Boolean = false,
        @SerializedName("subject") val subject: String = "",
        @SerializedName("body") val body: String = "")
