/*
 * Handles app links whose host is transfers, but only when the app is not itself of the transfers
 * type, and turns them into an intent for the main activity's transfers screen. The first path
 * segment picks the tab. That tab is stored on the sidebar runner before the intent is returned,
 * so the screen finds it there when it opens.
 */
package ru.pelrorex.modules.match.transfers.applinks

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.match.transfers.runners.sidebar.TransfersSidebarRunner
import ru.pelrorex.modules.match.transfers.util.AllTransfersTabId

class TransfersAppLinkProcessor @Inject constructor(
        private val appConfig: ApplicationConfig
) : AppLinkProcessor {

    override fun matches(appLink: AppLink) =
            appConfig.applicationType != ApplicationType.TRANSFERS &&
            appLink.uri.host == "transfers"

    override fun process(appLink: AppLink, context: Context): Intent {
        val screenId = appLink.uri.pathSegments.getOrNull(0)
        // With no first path segment, the tab passed on is null.
        val allTransfersTabId = screenId?.let { AllTransfersTabId.byPath(it) }
        TransfersSidebarRunner.setTabToOpen(allTransfersTabId)
        // CLEAR_TOP is set so that an existing main activity in the task is reused instead of
        // stacking a new one.
        return MainActivity.createIntent(context, "transfers")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
