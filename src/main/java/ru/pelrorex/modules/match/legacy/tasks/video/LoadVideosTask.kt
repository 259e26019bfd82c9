/*
 * Fetches a match's videos from the API and maps each entry through the video builder in order; if
 * the request or any single build throws, the whole Result fails and no partial list is returned.
 */
package ru.pelrorex.modules.match.legacy.tasks.video

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.legacy.api.services.MatchVideoApi
import ru.pelrorex.modules.match.legacy.ui.builders.VideoBuilder

class LoadVideosTask @Inject constructor(
    private val api: MatchVideoApi,
    private val videoBuilder: VideoBuilder
) {

    suspend fun execute(matchId: Long) = runCatching {
        api.getMatchVideos(matchId)
            .video
            .map { videoBuilder.build(it) }
    }.cancellable()
}
