package ru.pelrorex.modules.core.util

/**
 * Told when the user has signed in or registered from a screen that asked for it.
 */
interface AuthCallback {
    fun onAuthComplete()
}
