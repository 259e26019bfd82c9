/*
 * Sends user feedback to FeedbackApi as an HTML body, adding optional PNG image parts, and throws
 * when the returned result is unsuccessful. The body carries the user's name, email and message,
 * then app info, device, locale, auth and subscription details, all read fresh on each send. A
 * single draft is stored as JSON in one fixed file, read back with missing attachments dropped,
 * and deleted on clear. The draft functions switch to Dispatchers.IO, while sendFeedback runs on
 * the caller's context.
 */
package ru.pelrorex.modules.feedback.data.repositories

import android.content.Context

import com.google.gson.Gson

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.api.ApiHelper
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.core.api.model.FeedbackResult
import ru.pelrorex.modules.feedback.data.api.services.FeedbackApi
import ru.pelrorex.modules.core.api.model.FeedbackDraft
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.IOUtils
import ru.pelrorex.modules.utils.text.StringUtils

import timber.log.Timber

class FeedbackRepository @Inject constructor(
    private val ctx: Context,
    private val androidId: String,
    private val api: FeedbackApi,
    private val appPreferences: AppPreferences,
    private val pushPrefs: PushPreferences,
    private val authManager: AuthManager,
    private val localeHolder: ILocaleHolder,
    private val gson: Gson
) {

    /**
     * The body is built before runCatching, so an exception from buildBody escapes directly. An
     * API exception is logged and replaced by a default FeedbackResult, and that result still goes
     * through the isResult check below.
     */
    suspend fun sendFeedback(
        name: String?,
        email: String?,
        releaseType: String?,
        message: String?,
        images: List<File>?
    ): FeedbackResult {
        val body = buildBody(name, email, message)
        return runCatching {
            // A null image list and an empty one both use the overload without parts.
            if (images.isNullOrEmpty()) api.sendFeedback(body, releaseType)
            else {
                // Each file becomes one PNG part, in list order.
                val imageParts = images.map { ApiHelper.createImagePartPng(it) }.toTypedArray()
                api.sendFeedback(imageParts, body, releaseType)
            }
        }.cancellable().getOrElse {
            Timber.e(it)
            FeedbackResult()
        }.apply {
            if (!isResult) {
                // Throwable is not an Exception, so a caller that catches only Exception will not
                // catch this.
                throw Throwable(info)
            }
        }
    }

    /**
     * Builds the body as HTML: bold "Username" and "Email" pairs, a break, the message, a bold
     * heading, app info, then the diagnostic key-value list.
     */
    private fun buildBody(name: String?, email: String?, message: String?): String =
        buildString {
            StringUtils.appendWithBoldKeys(
                this,
                StringUtils.keyVal("Username", name),
                StringUtils.keyVal("Email", email)
            )
            append("<br>")
            append(message)
            append("<br><br>")
            append("<b>User device and app info</b><br>")
            StringUtils.append(this, AndroidUtils.buildAppInfo(ctx))
            StringUtils.append(
                this,
                listOf(
                    StringUtils.keyVal("Android id", androidId),
                    StringUtils.keyVal("Push token", pushPrefs.pushToken),
                    StringUtils.keyVal("Language", Locale.getDefault().language),
                    StringUtils.keyVal("Geo", localeHolder.getCountryCode()),
                    StringUtils.keyVal("Auth", authType),
                    StringUtils.keyVal("User id", userId),
                    StringUtils.keyVal("Paid_subscription", subscriptionType)
                )
            )
        }

    /**
     * Unauthorized gives "no". An authorized user with a known code gives that code, and an
     * unknown code falls back to "authorized".
     */
    private val authType: String
        get() = when {
            !authManager.isUserAuthorized -> "no"
            else -> AuthType.findByCode(authManager.authTypeCode)?.code ?: "authorized"
        }

    private val userId: String
        get() = when {
            // For example, id 0 or a logged-out user gives "-", and id 42 gives "42".
            !authManager.isUserAuthorized || authManager.id <= 0 -> "-"
            else -> authManager.id.toString()
        }

    private val subscriptionType: String
        get() = appPreferences.subscriptionType!!.let {
            when {
                // An empty value is reported as "no".
                it.isEmpty() -> "no"
                else -> it
            }
        }

    val userEmail: String?
        get() = authManager.userEmail

    /**
     * Overwrites the single draft file with the Gson JSON of the draft.
     */
    suspend fun saveDraft(draft: FeedbackDraft): Unit = withContext(Dispatchers.IO) {
        val path = draftPath
        IOUtils.writeString(File(path), gson.toJson(draft))
    }

    suspend fun getDraft(): FeedbackDraft? = withContext(Dispatchers.IO) {
        // Any failure while reading or parsing makes the function return null instead of throwing.
        runCatching {
            val path = draftPath
            // When readString yields null, the function returns null before parsing.
            val data = IOUtils.readString(File(path)) ?: return@withContext null

            val savedDraft = gson.fromJson(data, FeedbackDraft::class.java)
            // Drop attachments whose files no longer exist
            val filteredAttachments = try {
                IOUtils.filterExistingUris(ctx, savedDraft.attachments)
            } catch (e: Exception) {
                Timber.e(e)
                listOf()
            }
            // Rebuilds the draft so name, email and message are kept and only the filtered
            // attachments remain.
            FeedbackDraft(
                name = savedDraft.name,
                email = savedDraft.email,
                message = savedDraft.message,
                attachments = filteredAttachments
            )
        }.cancellable().getOrNull()
    }

    suspend fun clearDraft(): Unit = withContext(Dispatchers.IO) {
        // File.delete returns false for a missing file, and that result is ignored, so clearing an
        // absent draft does nothing.
        File(draftPath)
            .delete()
    }

    /**
     * The draft path is fixed under filesDir, and saveDraft, getDraft and clearDraft all share it.
     */
    private val draftPath: String
        get() = ctx.filesDir.path + File.separator + "feedback_draft"
}
