/*
 * Defines the contract for link handlers: matches decides whether a handler accepts a link, and
 * process builds the Intent to launch or returns null.
 */
package ru.pelrorex.modules.core.applinks.core

import android.content.Context
import android.content.Intent

/**
 * Class to handle AppLinks
 */
interface AppLinkProcessor {
    fun matches(appLink: AppLink): Boolean

    fun process(appLink: AppLink, context: Context): Intent?

    companion object {
        val EMPTY_INTENT = Intent()
    }
}
