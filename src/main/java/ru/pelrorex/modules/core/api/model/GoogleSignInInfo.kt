package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * Google's answer to the exchange of a sign-in server code: the access token the site's Google
 * login takes.
 */
data class GoogleSignInInfo(
    @SerializedName("access_token") val accessToken: String = ""
)
