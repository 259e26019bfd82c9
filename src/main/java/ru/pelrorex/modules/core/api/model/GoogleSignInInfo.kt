package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * Google's answer to a code exchange.
 */
class GoogleSignInInfo(
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("expires_in") val expiresIn: Long = 0,
    @SerializedName("id_token") val idToken: String? = null,
)
