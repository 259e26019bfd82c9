/*
 * Picks the package to open Custom Tabs in. It lists the apps that open web links, keeps those
 * that also offer the Custom Tabs service, and prefers the default handler.
 */
package ru.pelrorex.modules.core.util.customtabs.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/**
 * Finds the browser to open Custom Tabs in: the default browser if it supports them, else the
 * first one that does; null when none does.
 */
object CustomTabsHelper {

    private var packageNameToUse: String? = null

    @JvmStatic
    fun getPackageNameToUse(context: Context): String? {
        // Only a found package is cached. When no browser supports Custom Tabs, the result stays
        // null and the next call queries the PackageManager again.
        packageNameToUse?.let { return it }
        val pm = context.packageManager
        // Any http address works here; it only finds the apps that handle web links.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandler = pm.resolveActivity(activityIntent, 0)?.activityInfo?.packageName

        val supporting = pm.queryIntentActivities(activityIntent, 0).mapNotNull { info ->
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                .setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, PackageManager.MATCH_ALL) != null) info.activityInfo.packageName else null
        }

        packageNameToUse = when {
            supporting.isEmpty() -> null
            // When the user has set no default browser, resolveActivity returns the system
            // chooser. That package is not in supporting, so the first supporting browser is used.
            defaultViewHandler != null && defaultViewHandler in supporting -> defaultViewHandler
            else -> supporting.first()
        }
        return packageNameToUse
    }
}
