/*
 * Handles incoming app links whose authority is betting_bonuses by opening MainActivity on the
 * bookmaker_bonuses destination.
 */
package ru.pelrorex.modules.bookmaker.bonus.applinks

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity

class BookmakerBonusAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        // Only the authority is compared, so any path or query on the link still matches.
        return appLink.uri.authority == "betting_bonuses"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        return MainActivity.createIntent(context, "bookmaker_bonuses").apply {
            // CLEAR_TOP reuses a MainActivity that is already in the task and drops the activities
            // above it, instead of stacking a second copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
