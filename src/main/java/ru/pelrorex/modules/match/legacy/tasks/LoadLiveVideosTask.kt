/*
 * Builds a map from normalized Rutube video URLs to their loaded thumbnails, and wraps any failure
 * in a Result.
 */
package ru.pelrorex.modules.match.legacy.tasks

import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.match.legacy.api.model.MatchLiveVideoMessagesHolder
import ru.pelrorex.modules.match.legacy.util.RuTubeThumbLoader
import ru.pelrorex.modules.utils.text.UrlNormalizer

class LoadLiveVideosTask @Inject constructor(
    private val rutubeThumbLoader: RuTubeThumbLoader,
    private val localeHolder: ILocaleHolder,
) {
    suspend fun execute(
        videoUrls: List<String>
    ): Result<MatchLiveVideoMessagesHolder> = runCatching {
        // Empty and non-Rutube URLs are skipped. Thumbnails load one at a time, and URLs that
        // normalize to the same string share one map entry.
        val thumbs = videoUrls
            .filter { it.isNotEmpty() && FeedHelper.isRutubeVideo(it) }
            .map { UrlNormalizer.normalize(it, localeHolder.baseUrl) }
            .associateWith { rutubeThumbLoader.load(it) }

        MatchLiveVideoMessagesHolder(thumbs)
    }.cancellable()
}
