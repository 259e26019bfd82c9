package ru.pelrorex.modules.feed.util

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.api.services.ReportApi
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.feed.api.model.Feed
import timber.log.Timber

/**
 * Sends the user's complaint about an opened document (as comments are reported, through the
 * abuse API) and tells the user the server's answer. The request outlives the screen.
 */
class FeedReportManager @Inject constructor(
    private val reportApi: ReportApi,
    private val applicationScope: CoroutineScope,
    private val toastManager: ToastManager
) {

    fun sendReport(feed: Feed, reason: String) {
        val id = if (feed.docType == DocType.BLOG_POST && feed.postId > 0) feed.postId else feed.id
        applicationScope.launch {
            try {
                val response = reportApi.addAbuse(id.toString(), objectType(feed.docType), reason)
                toastManager.show(if (response.isSuccess) response.message.orEmpty() else response.error.orEmpty())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /** The site's name of the reported object's class. */
    private fun objectType(docType: DocType?): String = when (docType) {
        DocType.BLOG_POST -> "Sports::Blog::Post::Post"
        DocType.MATERIAL -> "Sports::Article"
        DocType.VIDEO -> "Sports::Video"
        else -> "Sports::News"
    }
}
