/*
 * App link processor for host ban. It copies the query values named by BanFragment's REASON and
 * BAN_TYPE keys into a new ban fragment and wraps that fragment in the container activity's
 * intent.
 */
package ru.pelrorex.modules.core.applinks.processors

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.auth.BanFragment

/** "ban?reason=..&ban_type=..": the screen that tells the user about their ban. */
class BanAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean = appLink.uri.host == "ban"

    override fun process(appLink: AppLink, context: Context): Intent {
        // getQueryParameter returns null for an absent key, so either argument can be null here.
        val fragment = BanFragment.newInstance(
            appLink.uri.getQueryParameter(BanFragment.REASON),
            appLink.uri.getQueryParameter(BanFragment.BAN_TYPE)
        )
        return ContainerActivity.createIntent(context, fragment)
    }
}
