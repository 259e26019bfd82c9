/*
 * Hosts the screen for writing, editing or replying to a comment. onCreate either takes the push
 * path, which loads the parent comment through CommentsRepository and turns it into ReplyData, or
 * reads the extras set by start, startForUpdate or startForReply. setFragment then shows
 * ReplyCommentFragment when reply data exists and NewCommentFragment otherwise.
 * onCommentSuccessfullySent tracks analytics, returns the posted item with RESULT_OK and finishes;
 * a back press returns RESULT_CANCELED.
 */
package ru.pelrorex.modules.comments.ui.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.analytics.Events
import ru.pelrorex.modules.core.applinks.CommentsApplinks
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.comments.api.params.DocClass
import ru.pelrorex.modules.comments.api.params.ReplyData
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.repository.CommentsRepository
import ru.pelrorex.modules.comments.ui.fragments.NewCommentFragment
import ru.pelrorex.modules.comments.ui.fragments.ReplyCommentFragment
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.api.helper.RecommenderHelper
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment

class NewCommentActivity : ToolbarActivity() {

    /**
     * Filled by inject through CommentsComponent.
     */
    @Inject
    lateinit var commentsRepository: CommentsRepository

    @Inject
    lateinit var recommenderHelper: RecommenderHelper

    /**
     * Zero means no id was passed; onCreate then falls back to the "id" extra.
     */
    private var objectId: Long = 0

    private var commentId: String? = null

    private var fromScreen: String? = null

    private var oldText: String? = null

    private var parentId: String? = null

    private var docType: DocType? = null

    private var replyData: ReplyData? = null

    /**
     * Only one dialog is kept; showProgress hides the previous one before making a new one.
     */
    private var _progressDialog: ProgressDialog? = null

    /**
     * Kept so that a repeat call to loadComment cancels the earlier load.
     */
    private var loadCommentJob: Job? = null

    override fun inject(injector: Injector) {
        val component = injector.component<CommentsComponent>()
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_comment)

        if (intent.getBooleanExtra("from_push", false)) {
            // Opened from a push: the parent comment has to be loaded before replying
            parentId = intent.getStringExtra("parent_id")
            // The cast is nullable, since an intent may carry no "type" extra;
            // createIntentForReply can put a null type if DocType.byId finds no match.
            docType = intent.getSerializableExtra("type") as DocType?
            loadComment()
        } else {
            // start puts both object_id and id, but startForUpdate puts only id; for example,
            // startForUpdate with id 7 leaves object_id at 0, so objectId becomes 7.
            objectId = intent.getLongExtra("object_id", 0)
            if (objectId == 0L) {
                objectId = intent.getLongExtra("id", 0)
            }
            docType = intent.getSerializableExtra("type") as DocType?
            fromScreen = intent.getStringExtra("from_screen")
            oldText = intent.getStringExtra("old_text")
            commentId = intent.getStringExtra("comment_id")
            // Non-null only when started by startForReply, and that selects the reply fragment.
            replyData = intent.getParcelableExtra("reply_data")

            setFragment(replyData)
        }
    }

    private fun loadComment() {
        // Cancels any load still running, so two results cannot both reach setFragment.
        loadCommentJob?.cancel()

        // Any failure in the block, including a null parentId or document below, hides the dialog
        // and shows a toast; cancellation does not reach this handler.
        loadCommentJob = lifecycleScope.launch(
            CoroutineExceptionHandler { _, _ ->
                hideProgress()
                showLoadCommentError()
            }
        ) {
            showProgress(R.string.loading_comment)

            val comment = commentsRepository.getCommentWithDocument(parentId!!)
            hideProgress()

            val commentItem = comment.comment
            // A comment that comes back without a document ends in the error toast.
            val document = comment.document!!
            // This local shadows the replyData field, which stays null on the push path; a missing
            // avatar or image becomes an empty string.
            val replyData = ReplyData(
                commentItem.strId,
                document.id,
                document.docType,
                commentItem.userName,
                commentItem.userAvatar.orEmpty(),
                commentItem.userBalls,
                commentItem.body,
                commentItem.time,
                (document.imageUrl ?: ""),
                document.title,
                document.publishedTimeStamp
            )

            setFragment(replyData)
        }
    }

    private fun setFragment(replyData: ReplyData?) {
        // After recreation the fragment manager restores the fragment under this tag, so the early
        // return keeps a second one from being added.
        if (supportFragmentManager.findFragmentByTag("NEW_COMMENT_FRAGMENT") as BaseFragment? != null) return

        val fragment: BaseFragment = when {
            replyData != null -> ReplyCommentFragment.newInstance(replyData)

            else -> NewCommentFragment.newInstance(
                objectId,
                docType.takeIf { DocClass.get(it) != null },
                commentId,
                oldText
            )
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "NEW_COMMENT_FRAGMENT")
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, but only when a type is known.
        docType?.let { analytics.trackScreen(CommentsApplinks.NewComment(it, objectId, parentId)) }
    }

    /**
     * The dialog is indeterminate and cannot be cancelled by the user.
     */
    private fun showProgress(textId: Int) {
        hideProgress()
        _progressDialog = ProgressDialog.show(
            this,
            getString(R.string.please_wait),
            getString(textId),
            true,
            false
        )
    }

    @MainThread
    internal fun hideProgress() {
        _progressDialog?.hide()
    }

    /**
     * An update tracks Edit; a new comment tracks Reply when replyData is set and Add otherwise,
     * and only new comments also send comment_json. The item and the update flag go back to the
     * caller through the result Intent.
     */
    fun onCommentSuccessfullySent(postedItem: CommentItem, isCommentUpdated: Boolean) {
        if (!isCommentUpdated) {
            if (replyData == null) {
                analytics.track(CommentsEvents.Add(postedItem))
            } else {
                analytics.track(CommentsEvents.Reply(postedItem))
            }
            sendAddCommentJsonEvent(postedItem)
        } else {
            analytics.track(CommentsEvents.Edit(postedItem))
        }

        val intent = Intent()
        intent.putExtra("added_comment_item", postedItem)
        intent.putExtra("is_comment_updated", isCommentUpdated)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun sendAddCommentJsonEvent(postedCommentItem: CommentItem) {
        // Without a from_screen extra no event is sent; for example, "feed/add_comment" becomes
        // "feed".
        var newScreen = fromScreen ?: return
        newScreen = newScreen.replace("/add_comment", "")

        val attributesMap = Events.getAttributesMapForAddComment(postedCommentItem.strId, replyData, newScreen)
        analytics.track(SimpleEvent("comment_json", attributesMap))
    }

    @MainThread
    internal fun showLoadCommentError() {
        Toast.makeText(this, R.string.comment_error_with_loading, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Set before super, so the caller's onActivityResult sees RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Hides the dialog before the activity's window goes away.
        hideProgress()
        super.onDestroy()
    }

    companion object {

        /**
         * start, startForUpdate and startForReply all use request code 2015, so the caller matches
         * the result on that code.
         */
        @JvmStatic
        fun start(act: Activity, id: Long, objectId: Long, type: DocType?, fromScreen: String?, feedTitle: String?) {
            val i = Intent(act, NewCommentActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("object_id", objectId)
            i.putExtra("id", id)
            i.putExtra("from_screen", fromScreen)
            i.putExtra("feed_title", feedTitle)
            act.startActivityForResult(i, 2015)
        }

        fun startForUpdate(activity: Activity, commentId: String, oldText: String, docType: DocType, fromScreen: String?, id: Long) {
            val i = Intent(activity, NewCommentActivity::class.java)
            i.putExtra("id", id)
            i.putExtra("type", docType)
            i.putExtra("comment_id", commentId)
            i.putExtra("from_screen", fromScreen)
            i.putExtra("old_text", oldText)
            activity.startActivityForResult(i, 2015)
        }

        fun startForReply(act: Activity, replyData: ReplyData, fromScreen: String?) {
            val i = Intent(act, NewCommentActivity::class.java)
            i.putExtra("from_screen", fromScreen)
            i.putExtra("type", replyData.docType)
            i.putExtra("object_id", replyData.objectId)
            i.putExtra("reply_data", replyData)

            act.startActivityForResult(i, 2015)
        }

        @JvmStatic
        fun createIntentForReply(context: Context, parentCommentId: String?, docTypeId: Int): Intent {
            val intent = Intent(context, NewCommentActivity::class.java)
            intent.putExtra("parent_id", parentCommentId)
            intent.putExtra("from_push", true)
            intent.putExtra("type", DocType.byIdOrNull(docTypeId))
            return intent
        }
    }
}
