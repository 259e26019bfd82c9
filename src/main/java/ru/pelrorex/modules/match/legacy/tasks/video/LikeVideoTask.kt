/*
 * Likes a video at most once per local record: it checks the database for an existing like, and
 * only otherwise calls the API and saves a local like after a successful response.
 */
package ru.pelrorex.modules.match.legacy.tasks.video

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.legacy.api.services.MatchVideoApi
import ru.pelrorex.modules.match.legacy.db.DbHelper
import ru.pelrorex.modules.storage.model.match.VideoLike

class LikeVideoTask @Inject constructor(
    private val api: MatchVideoApi
) {
    suspend fun execute(videoId: Long) = runCatching {
        val alreadyLiked = withContext(Dispatchers.IO) { DbHelper.hasLike(videoId) }
        if (alreadyLiked) {
            // Already liked locally: return false without calling the API.
            false
        } else {
            val result = api.addLike(videoId)
            // Saving only on success means a failed request leaves no local like, so a later call
            // tries the API again.
            if (result.isSuccess()) VideoLike(videoId).save()
            result.isSuccess()
        }
    }.cancellable()
}
