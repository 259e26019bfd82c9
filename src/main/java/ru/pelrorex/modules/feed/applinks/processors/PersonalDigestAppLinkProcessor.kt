/*
 * Turns a personal digest app link into an intent for ContentActivity hosting a
 * ContentFlowFragment over PersonalDigestSource; matches picks links by host, and process checks
 * sign-in, builds the date from the path and keys the item by the user's id.
 */
package ru.pelrorex.modules.feed.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.feed.cache.digest.PersonalDigestSource
import ru.pelrorex.modules.feed.cache.params.PersonalDigestSourceParams
import ru.pelrorex.modules.feed.ui.activities.ContentActivity
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment

/**
 * Opens the signed-in user's personal digest of a day (FeedContentApplinks.PersonalDigest:
 * personal_digest/date). A signed-out user has no digest, so the link opens nothing (EMPTY_INTENT).
 */
class PersonalDigestAppLinkProcessor @Inject constructor(
    private val authManager: AuthManager
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        // Only the authority is compared; the scheme plays no part.
        return appLink.uri.authority == DocType.PERSONAL_DIGEST.appLinkHost
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        if (!authManager.isUserAuthorized) return AppLinkProcessor.EMPTY_INTENT
        // All path segments are joined back with "/", so segments a and b give "a/b"; a link with
        // no path gives an empty date.
        val date = appLink.uri.pathSegments.joinToString("/")
        // ItemParams takes the signed-in user's id and the digest doc type.
        val fragment = ContentFlowFragment.newInstance(
            PersonalDigestSource::class.java,
            PersonalDigestSourceParams(date),
            ItemParams(authManager.id, 0, DocType.PERSONAL_DIGEST),
            null
        )
        return ContentActivity.createIntent(context, fragment, appLink.isFromPush)
    }
}
