/*
 * Handles repost taps: getOnRepost returns a RepostButtonView callback that first turns away users
 * who must authorize, then calls StatusApi.repostStatus on the lifecycle scope. Jobs are kept per
 * status id, so another tap while that status's request is still running does nothing. On success
 * the item is marked reposted, its count is raised by one, and the optional RepostResultCallback
 * is told. onDestroyed drops that callback and cancels every stored job.
 */
package ru.pelrorex.modules.statuses.ui.delegates

import android.util.LongSparseArray

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.R as CoreR
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.delegates.base.CoFragmentDelegate
import ru.pelrorex.modules.core.ui.items.RepostableItem
import ru.pelrorex.modules.core.ui.view.RepostButtonView
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.api.model.Status
import ru.pelrorex.modules.statuses.api.services.StatusApi

class StatusRepostDelegate @Inject constructor(
    private val authManager: AuthManager,
    private val api: StatusApi
) : CoFragmentDelegate() {

    /**
     * Created on the first authorized tap and reset to null on destroy; keys are status ids.
     */
    private var repostJobs: LongSparseArray<Job>? = null
    private var repostResultCallback: RepostResultCallback? = null

    private val onRepost = object: RepostButtonView.RepostCallback {

        override fun notifyAlreadyReposted() {
            shortSnack(R.string.error_status_already_reposted)
        }

        override fun notifyOwnItem() {
            shortSnack(R.string.error_can_not_repost_own_status)
        }

        override fun handle(item: RepostableItem, completionCallback: RepostButtonView.CompletionCallback) {
            // When motivateToAuthorize returns true, the repost is abandoned and the button is
            // told it failed.
            if (authManager.motivateToAuthorize(AuthOrigin.RepostStatus())) {
                completionCallback.onError()
                return
            }

            if (repostJobs == null) {
                repostJobs = LongSparseArray()
            }

            // get returns null for an unknown id, and null != false is true. Only a stored job
            // that has not completed blocks a new launch.
            val id = item.id
            // Start a repost only if none is running for this status
            if (repostJobs!!.get(id)?.isCompleted != false) {
                val handler = CoroutineExceptionHandler { _, _ ->
                    completionCallback.onError()
                    longSnack(CoreR.string.error_happened)
                }

                lifecycleScope?.launch(handler) {
                    val result = api.repostStatus(id, source = 2)
                    if (result.isError) {
                        completionCallback.onError()
                        shortSnack(result.message)
                    } else {
                        // The item is changed in place after onSuccess; for example, a repostCount
                        // of 4 becomes 5. The listener gets a null Status.
                        completionCallback.onSuccess(-1)
                        item.isAlreadyReposted = true
                        item.repostCount = item.repostCount + 1
                        repostResultCallback?.onResult(id, null)
                    }
                }?.let {
                    // The job is stored only when launch actually ran, replacing any finished job
                    // for that id.
                    repostJobs!!.put(id, it)
                }
            }
        }
    }

    fun getOnRepost(): RepostButtonView.RepostCallback = onRepost

    override fun onDestroyed() {
        super.onDestroyed()
        repostResultCallback = null
        val repostJobs = repostJobs
        repostJobs?.let { jobs ->
            for (i in 0 until jobs.size()) {
                val jobId = jobs.keyAt(i)
                val job = jobs.valueAt(i)

                job.cancel()
            }
        }
        // Clearing and nulling the map means a later tap starts with a fresh one.
        repostJobs?.clear()
        this.repostJobs = null
    }

    fun setRepostResultCallback(repostResultCallback: RepostResultCallback?) {
        this.repostResultCallback = repostResultCallback
    }

    fun interface RepostResultCallback {
        fun onResult(statusId: Long, status: Status?)
    }
}
