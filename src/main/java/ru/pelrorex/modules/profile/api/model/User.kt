/*
 * Gson user model; following is its only mutable field and, being a constructor property, takes
 * part in data class equality and hashCode.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class User(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("nick") val nick: String = "",
        @SerializedName("url") private val url: String = "",
        @SerializedName("avatar") val avatar: Avatar? = null,
        @SerializedName("registered") private val registeredTime: DateTime? = null,
        @SerializedName("following") var following: Boolean = false)
