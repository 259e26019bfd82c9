/*
 * Turns picked images and web links into status attachments through the status API, and caches
 * each created share info in a local DBFlow table keyed by the source URI or URL. Both create
 * methods check that cache first and skip the upload when a fresh entry exists. On a miss they
 * upload, unwrap the response, save the result and build the attachment. Entries older than thirty
 * minutes are deleted when read, and each save empties the table first, so at most the latest
 * attachment stays cached.
 */
package ru.pelrorex.modules.statuses.managers

import android.net.Uri

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

import ru.pelrorex.modules.core.api.model.SearchTagResult
import ru.pelrorex.modules.core.api.services.TagSearchApi
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.statuses.api.model.AttachedImageRestrictions
import ru.pelrorex.modules.statuses.api.model.CreatedStatusShareInfo
import ru.pelrorex.modules.statuses.api.model.StatusShareInfo
import ru.pelrorex.modules.statuses.api.services.StatusApi
import ru.pelrorex.modules.statuses.api.util.exceptions.AddAttachmentException
import ru.pelrorex.modules.statuses.db.StatusCreatedAttachmentMapper
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.ui.builder.StatusAttachmentBuilder
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.statuses.CreatedStatusAttachmentCache
import ru.pelrorex.modules.storage.model.statuses.CreatedStatusAttachmentCache_Table

class StatusAttachmentManager @Inject constructor(
    private val tagSearchApi: TagSearchApi,
    private val statusApi: StatusApi,
    private val mapper: StatusCreatedAttachmentMapper,
    private val attachmentBuilder: StatusAttachmentBuilder
) {

    private val db: DatabaseDefinition = FlowManager.getDatabase(SportsDatabase::class.java)

    suspend fun getHashTagSuggestions(query: String): List<SearchTagResult> {
        // Any failure from the search yields an empty list instead of an exception; at most 20
        // suggestions are requested.
        return runCatching { tagSearchApi.search(query = query, limit = 20) }.cancellable().getOrDefault(emptyList())
    }

    suspend fun getAttachedImageRestrictions(): AttachedImageRestrictions {
        return statusApi.getAttachedImageRestrictions()
    }

    suspend fun createImageAttachment(image: MultipartBody.Part, fileUri: Uri): StatusAttachment {
        val key = getCacheKey(fileUri.toString())
        val dbShareInfo = readFromDb(key)
        // A cached entry lets a repeated pick of the same file return the same share info without
        // another upload.
        if (dbShareInfo != null) return attachmentBuilder.build(dbShareInfo)

        val response = statusApi.addImageAttachment(image)
        val shareInfo = response.unwrapShareInfo()

        // Saving comes after unwrapping, so an error response is never cached; it also removes
        // whatever attachment was cached before.
        saveToDb(key, shareInfo)

        return attachmentBuilder.build(shareInfo)
    }

    suspend fun createWebUrlAttachment(url: String): StatusAttachment {
        val key = getCacheKey(url)
        val dbShareInfo = readFromDb(key)
        if (dbShareInfo != null) return attachmentBuilder.build(dbShareInfo)

        val response = statusApi.addWebUrlAttachment(url)
        val shareInfo = response.unwrapShareInfo()

        saveToDb(key, shareInfo)

        return attachmentBuilder.build(shareInfo)
    }

    suspend fun readImageAttachmentFromDb(fileUri: Uri): StatusAttachment {
        val key = getCacheKey(fileUri.toString())
        val dbShareInfo = readFromDb(key)
        // Throws IllegalStateException when no entry exists or the entry had expired and was just
        // deleted by readFromDb.
        checkNotNull(dbShareInfo) { "No saved attachment in DB" }
        return attachmentBuilder.build(dbShareInfo)
    }

    private suspend fun readFromDb(key: String): StatusShareInfo? {
        val statusEntity = withContext(Dispatchers.IO) {
            Select()
                .from(CreatedStatusAttachmentCache::class.java)
                .where(CreatedStatusAttachmentCache_Table.key.eq(key))
                .querySingle()
        }
        if (statusEntity != null) {
            // Example: an entry inserted at time T read at T + 1_800_000 gives minTimestamp T, so
            // the <= check deletes it at exactly thirty minutes.
            val minTimestamp = System.currentTimeMillis() - CACHE_LIFETIME_MILLIS
            if (statusEntity.insertionTimestamp <= minTimestamp) {
                statusEntity.delete()
            } else {
                return mapper.map(statusEntity)
            }
        }
        return null
    }

    private suspend fun saveToDb(key: String, shareInfo: StatusShareInfo) {
        suspendCancellableCoroutine { continuation ->
            var saved = false
            val transaction = db.beginTransactionAsync(ITransaction { _: DatabaseWrapper ->
                // Only the most recently created attachment is kept in the cache
                Delete().from(CreatedStatusAttachmentCache::class.java).execute()
                val item = mapper.map(key, shareInfo)
                saved = item.save()
            }).success(Transaction.Success {
                // Resumes with whatever save() reported.
                continuation.resume(saved)
            }).error(Transaction.Error { _, throwable ->
                if (!continuation.isCancelled) {
                    continuation.resumeWithException(throwable)
                }
            }).build()
            transaction.execute()
            // Cancelling the suspended caller also cancels the pending DBFlow transaction.
            continuation.invokeOnCancellation { transaction.cancel() }
        }
    }

    private fun getCacheKey(dataIdentifier: String): String {
        return "created_attachment_%s".format(dataIdentifier)
    }

    private fun CreatedStatusShareInfo.unwrapShareInfo(): StatusShareInfo {
        // An error flag becomes AddAttachmentException carrying the response message, which
        // propagates out of both create methods.
        if (isError) {
            throw AddAttachmentException(message)
        }

        return shareInfo
    }

    companion object {
        /**
         * Thirty minutes in milliseconds.
         */
        private const val CACHE_LIFETIME_MILLIS = 1_800_000L
    }
}
