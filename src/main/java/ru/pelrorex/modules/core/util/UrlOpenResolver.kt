/*
 * Routes a URL to the first opener that fits: the in-app image activity for image schemes, an
 * external view intent for YouTube hosts, the app-link resolver, and finally the browser. onOpened
 * runs after a successful open on every path except the app-link one, where it is passed to the
 * resolver.
 */
package ru.pelrorex.modules.core.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLinkUrlResolver
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity

import timber.log.Timber

/**
 * Открывает url-адерса, определяя тип контента
 */
class UrlOpenResolver @Inject constructor(
    private val appLinkHandler: IAppLinkHandler,
    private val appLinkResolver: AppLinkUrlResolver
) {

    fun openUrl(ctx: Context, url: String, onOpened: () -> Unit = {}) {
        // A parse failure is only logged at debug level and ends the call without onOpened.
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            Timber.d(e, "Failed to parse uri from url %s", url)
            return
        }
        // Any scheme that starts with "image" matches, and the raw url string is what goes to the
        // activity.
        if (uri.scheme?.startsWith("image") == true) {
            val intent = UrlImageActivity.createIntent(ctx, url).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ctx.startActivity(intent)
            onOpened()
            return
        }
        // This is a substring check on the host. If no activity can handle the intent, the error
        // is logged and control falls through to app links and the browser.
        if (uri.host?.contains("youtube") == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                ctx.startActivity(intent)
                onOpened()
                return
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
        // When this returns true the resolver has taken the URI, and onOpened is passed to it
        // rather than called here.
        if (appLinkResolver.handleUri(uri, appLinkHandler, onOpened)) {
            return
        }
        // Every URL not taken above lands here, and onOpened runs after the call without checking
        // whether a browser opened.
        LinkUtils.openInBrowser(ctx, url)
        onOpened()
    }

    private companion object

}
