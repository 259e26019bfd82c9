// Stand-in for the new VK SDK's VKAuthException: why a VK sign-in failed (here: the user
// cancelled).
package com.vk.api.sdk.exceptions

class VKAuthException(
    val webViewError: Int = 0,
    val authError: String? = null,
    val isCanceled: Boolean = false,
) : Exception(authError)
