/*
 * Handles a reply typed directly into a comment push notification. On receipt it parses the push's
 * JSON payload, posts the text as a child comment through the repository, then tracks an analytics
 * event; afterwards the notification is rebuilt with a success label. The payload field is filled
 * by receive and read by sendReply and transformNotification, so receive must run first; the
 * companion's init must run before transformNotification reads information.
 */
package ru.pelrorex.modules.comments.push.directreply

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.repository.CommentsRepository
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.push.PushEvents
import ru.pelrorex.modules.core.api.model.getOrThrow
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.push.NotificationBuilder
import ru.pelrorex.modules.core.push.directreply.PushDirectReplyHandler
import ru.pelrorex.modules.core.push.directreply.PushDirectReplyInformation
import ru.pelrorex.modules.core.push.directreply.payload.PushCommentPayload

class PushDirectReplyCommentHandler : PushDirectReplyHandler() {

    @Inject
    lateinit var commentsRepository: CommentsRepository

    private var payload: PushCommentPayload? = null

    companion object {
        private lateinit var information: PushDirectReplyInformation

        /**
         * Registers this class as the receiver on the shared reply information; reading
         * information before this call throws UninitializedPropertyAccessException.
         */
        fun init() {
            information = PushDirectReplyInformation.commentReplyInformation
            information.receiver = PushDirectReplyCommentHandler::class
        }
    }

    override suspend fun receive(intent: Intent): PushDirectReplyHandler {
        // The steps run in order after the base receive; an exception from parsing or sending
        // leaves receive, so the analytics event is tracked only after a comment was created.
        return super.receive(intent).also {
            parsePayload()
            sendReply()
            payload?.let {
                analytics.track(PushEvents.ReplyPush(it.messageId))
            }
        }
    }

    private suspend fun parsePayload() {
        // A null or empty raw payload fails here with IllegalStateException, before any request is
        // made.
        check(!rawPayload.isNullOrEmpty()) { "Payload is empty" }
        payload = withContext(Dispatchers.IO) {
            Gson().fromJson(rawPayload, PushCommentPayload::class.java)
        }
    }

    private suspend fun sendReply(): CommentItem {
        val payload = payload ?: error("Sending comment error")
        val message = message ?: error("Message text is required")
        // The reply's parent is the pushed commentId; when byIdOrNull yields null for docTypeId,
        // the comment is filed as NEWS.
        return commentsRepository.createComment(payload.contentId, (DocType.byIdOrNull(payload.docTypeId) ?: DocType.NEWS), message, parentId = payload.commentId).getOrThrow()
    }

    /**
     * Getting the receiver also parses the payload and sends the reply.
     */
    override suspend fun getReceiver(intent: Intent): PushDirectReplyHandler {
        return receive(intent)
    }

    override fun inject(context: Context) {
        // The cast requires the application context to implement InjectorProvider; sendReply needs
        // commentsRepository set here.
        super.inject(context)
        (context.applicationContext as InjectorProvider).injector.component<CommentsComponent>().inject(this)
    }

    override fun transformNotification(
        ctx: Context,
        nm: NotificationManager,
        builder: NotificationBuilder
    ) {
        // With no parsed payload, nothing is posted.
        payload?.let {
            val notification = builder.buildCommentsReplyNotification(
                notificationId,
                it.eventId,
                it.contentId,
                it.commentId,
                it.docTypeId,
                it.notificationTitle,
                ctx.getString(information.successReplyLabel),
                it.messageId,
                false
            )
            nm.notify(notificationId, notification)
        }
    }
}
