/*
 * Adds or removes a user from the blacklist and updates the comment items already shown. Each
 * blacklist call checks authorization first, then subscribes to the repository at once and passes
 * the outcome to the caller through a MaybeSubject, showing a toast either way. Callers can then
 * pass the user id and new state to updateUserCommentsBlacklistState to refresh the matching list
 * items.
 */
package ru.pelrorex.modules.comments.ui.delegates

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject
import javax.inject.Inject
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.repository.BlacklistRepository
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.utils.ToastUtils
import timber.log.Timber

class CommentsBlacklistDelegate @Inject constructor(
    private val appContext: Context,
    private val blacklistRepository: BlacklistRepository,
    private val authManager: AuthManager
) {

    @SuppressLint("CheckResult")
    fun addToBlacklist(userId: Long): Maybe<Boolean> {
        // When this returns true, no request is made and the Maybe completes empty.
        if (authManager.motivateToAuthorize()) {
            return Maybe.empty()
        }

        // The repository call is subscribed here rather than by the caller, so it runs even if the
        // returned Maybe is never subscribed; the subject keeps the result for later subscribers.
        val subject: MaybeSubject<Boolean> = MaybeSubject.create()
        blacklistRepository.addToBlacklist(userId)
            .onErrorReturn {
                Timber.e(it)
                false
            }
            .subscribe { status ->
                if (status) {
                    subject.onSuccess(true)
                    ToastUtils.show(appContext, appContext.getString(R.string.blacklist_add_user_success_message))
                } else {
                    // A failure completes the Maybe empty, so subscribers receive a value only on
                    // success.
                    subject.onComplete()
                    ToastUtils.show(appContext, appContext.getString(R.string.blacklist_add_user_failure_message))
                }
            }

        return subject
    }

    @SuppressLint("CheckResult")
    fun removeFromBlacklist(userId: Long): Maybe<Boolean> {
        if (authManager.motivateToAuthorize()) {
            return Maybe.empty()
        }

        val subject: MaybeSubject<Boolean> = MaybeSubject.create()
        blacklistRepository.removeFromBlacklist(userId)
            .onErrorReturn {
                Timber.e(it)
                false
            }
            .subscribe { status ->
                if(status) {
                    subject.onSuccess(true)
                    ToastUtils.show(appContext, appContext.getString(R.string.blacklist_remove_user_success_message))
                } else {
                    subject.onComplete()
                    ToastUtils.show(appContext, appContext.getString(R.string.blacklist_remove_user_failure_message))
                }
                subject.onSuccess(status)
            }

        return subject
    }

    fun updateUserCommentsBlacklistState(items: MutableList<in CommentItem>,
                  userId: Long,
                  isInBlacklist: Boolean,
                  doOnUpdate: (Int) -> Unit
    ) {
        // Each CommentItem of this user whose flag differs is replaced with a copy, and its index
        // goes to doOnUpdate; items already in the target state are skipped.
        items.forEachIndexed { index, commentItem ->
            if(commentItem is CommentItem
                && commentItem.comment.userId == userId
                && commentItem.isInBlacklist != isInBlacklist) {
                items[index] = commentItem.copy().apply {
                    this.isInBlacklist = isInBlacklist
                    comment.isInBlacklist = isInBlacklist
                    isForcedVisible = false
                }
                doOnUpdate(index)
            }
        }
    }

}
