/*
 * Opens a URI in a Custom Tab bound to the browser package that CustomTabsHelper picks, or in
 * WebPageActivity when it returns null; createCustomTabsIntent builds that intent.
 */
package ru.pelrorex.modules.core.util.customtabs.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.activities.WebPageActivity
import ru.pelrorex.modules.core.util.customtabs.internal.CustomTabsHelper
import timber.log.Timber

fun CustomTabsIntent.launchWithFallback(context: Context, uri: Uri) {
    val packageName = CustomTabsHelper.getPackageNameToUse(context)
    // CustomTabs are not available start WebPageActivity
    if (packageName == null) {
        WebPageActivity.start(context, uri.toString())
    } else {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and this
        // assignment replaces any flags already set.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.setPackage(packageName)
        try {
            launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}

/**
 * A given session ties the tab to an existing service connection.
 */
fun createCustomTabsIntent(context: Context, session: CustomTabsSession? = null): CustomTabsIntent =
    (if (session != null) CustomTabsIntent.Builder(session) else CustomTabsIntent.Builder())
        .setToolbarColor(ContextCompat.getColor(context, R.color.primary))
        .addDefaultShareMenuItem()
        .setShowTitle(true)
        .build()
