/*
 * Claims app links whose URI host is notifications and answers them with the intent built by the
 * injected NotificationsNavigator.
 */
package ru.pelrorex.modules.notifications.applinks

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.navigator.NotificationsNavigator

class NotificationsAppLinkProcessor @Inject constructor(
    private val navigator: NotificationsNavigator
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        // Only the host is compared, so path and query are ignored and every link under this host
        // matches.
        return appLink.uri.host == "notifications"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        // The appLink is not read, so every matched link gets the same intent.
        return navigator.createNotificationsIntent(context)
    }
}
