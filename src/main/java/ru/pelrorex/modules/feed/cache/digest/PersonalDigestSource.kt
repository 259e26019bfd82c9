/*
 * Builds one synthetic Feed that holds a user's personal digest rather than a list of feeds.
 * loadFeed checks the signed-in user id, fetches the digest entries for the date in the source
 * params, and passes them to buildFakeFeed. buildFakeFeed then renders them through buildContent
 * into a single HTML body under a localized title. List loading is unsupported, so callers can
 * only reach the data through loadFeed.
 */
package ru.pelrorex.modules.feed.cache.digest

import android.net.Uri

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.PersonalDigestApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.digest.DigestEntry
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.cache.params.PersonalDigestSourceParams

class PersonalDigestSource @Inject constructor(
        private val api: PersonalDigestApi,
        private val appConfig: ApplicationConfig,
        private val resourceManager: ResourceManager,
        private val authManager: AuthManager,
        injector: Injector
): FeedDataSource<PersonalDigestSourceParams, OffsetListParams>(injector) {

    /**
     * Reports a single page, because all digest entries come back in one call rather than by
     * offset.
     */
    override val isMultiPage: Boolean get() = false

    override fun getCacheKey(sourceParams: PersonalDigestSourceParams): String? {
        // Returns null, so no cache key string is supplied for this source.
        return null
    }

    override suspend fun loadFeedList(sourceParams: PersonalDigestSourceParams, listParams: OffsetListParams): List<Feed> {
        // Any list request fails here; the digest is exposed only as a single item through
        // loadFeed.
        throw UnsupportedOperationException()
    }

    override suspend fun loadFeed(sourceParams: PersonalDigestSourceParams, itemParams: ItemParams): Feed {
        val userId = authManager.id
        // Ids of zero or below are rejected before the API is called.
        if (userId <= 0) throw InvalidUserIdException()

        val date = sourceParams.date
        // The `!!` throws NullPointerException when the response carries no result.
        val entries = api.getPersonalDigest(userId, date).result!!

        return buildFakeFeed(entries)
    }

    private fun buildFakeFeed(entries: List<DigestEntry>) = Feed()
            .setTitle(resourceManager.getString(R.string.personal_digest))
            .setContent(buildContent(entries))
            .setDocTypeId(DocType.PERSONAL_DIGEST.id)

    private fun buildContent(entries: List<DigestEntry>): String {
        return buildString {
            entries.forEachIndexed { index, entry ->
                val postLink = Uri.Builder()
                        .scheme(appConfig.appLinkScheme)
                        .authority(DocType.NEWS.appLinkHost)
                        .appendPath(entry.id.toString())
                        .toString()

                append("${index + 1}. ").append("<a href=\"$postLink\">${entry.title}</a>")
                append("<br><br>")
                append(entry.body)
                append("<br><br>")
            }
        }
    }

    class InvalidUserIdException: Exception()
}
