/*
 * Starts search from a context or builds its intent, passing a SearchOrigin and an optional
 * AppLink.
 */
package ru.pelrorex.modules.core.navigator

import android.content.Context
import android.content.Intent
import ru.pelrorex.modules.core.applinks.core.AppLink

interface SearchNavigator {
    fun openSearch(
        context: Context,
        origin: SearchOrigin,
        appLink: AppLink?,
    )

    fun createIntent(
        context: Context,
        origin: SearchOrigin,
        appLink: AppLink?,
    ): Intent
}
