// Stand-in for the new VK SDK's VKAccessToken: what a VK sign-in gives. No sign-in succeeds here,
// so none is made.
package com.vk.api.sdk.auth

class VKAccessToken(
    val accessToken: String,
    /** Epoch millis; 0 never expires. */
    private val expirationDate: Long,
) {
    val isValid: Boolean
        get() = expirationDate == 0L || System.currentTimeMillis() < expirationDate
}
