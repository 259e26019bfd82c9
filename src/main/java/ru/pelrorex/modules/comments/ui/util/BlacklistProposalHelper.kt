/*
 * Asks the user whether to blacklist a comment's author and, on confirmation, calls addToBlacklist
 * on the shared view model. A companion attach builds the helper from a fragment or an activity,
 * then registers a fragment-result listener and starts collecting ShowBlacklistProposal events.
 * Each event opens a MessageDialogFragment whose extra bundle carries the comment and app link.
 * That bundle comes back in the dialog result, so the request key and the extra keys must match
 * between showBlacklistProposal and the listener.
 */
package ru.pelrorex.modules.comments.ui.util

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment

/**
 * The constructor is private, so instances come only from the companion attach functions, which
 * also call attach() right away.
 */
class BlacklistProposalHelper private constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val viewModel: CommentsSharedViewModel,
) {

    private val lifecycle = lifecycleOwner.lifecycle

    private fun attach() {
        // The listener is bound to lifecycleOwner, so results are delivered only while that owner
        // is at least STARTED, and it is removed when the owner is destroyed.
        fragmentManager.setFragmentResultListener(
            "request_key_blacklist_proposal",
            lifecycleOwner,
        ) { _, result ->
            when (MessageDialogFragment.getAction(result)) {
                MessageDialogFragment.Action.POSITIVE -> {
                    // Only the positive button acts, and the extra is the bundle built in
                    // showBlacklistProposal; a missing bundle or parcelable throws here through
                    // the !! operators.
                    MessageDialogFragment.getExtra(result)!!.run {
                        viewModel.addToBlacklist(
                            getParcelable<CommentItem>("extra_comment")!!,
                            getParcelable<AppLink>("extra_applink")!!,
                            false,
                        )
                    }
                }

                else -> Unit
            }
        }

        lifecycle.coroutineScope.launch {
            // Events are collected only while the owner is RESUMED; collection is cancelled below
            // that state and restarted on each return to it.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events
                    .filterIsInstance<CommentsSharedViewModel.CommentsEvent.ShowBlacklistProposal>()
                    .onEach { showBlacklistProposal(it) }
                    .launchIn(this)
            }
        }
    }

    private fun showBlacklistProposal(event: CommentsSharedViewModel.CommentsEvent.ShowBlacklistProposal) {
        // The comment and app link travel inside the dialog's result and are read back under the
        // same keys by the listener in attach().
        val extra = bundleOf(
            "extra_comment" to event.comment,
            "extra_applink" to event.appLink,
        )

        MessageDialogFragment.create(
            context = context,
            requestKey = "request_key_blacklist_proposal",
            title = context.getString(R.string.blacklist_proposal_title, event.comment.userName),
            message = context.getString(R.string.blacklist_proposal_message),
            positiveRes = R.string.blacklist_proposal_positive,
            negativeRes = R.string.blacklist_proposal_negative,
            positiveColorRes = R.color.text_gray,
            negativeColorRes = R.color.text_gray,
            extra = extra,
        ).show(fragmentManager, null)
    }

    companion object {
        /**
         * Uses the view lifecycle and child fragment manager, so it must be called once the
         * fragment's view exists; requireContext throws if the fragment is not attached.
         */
        fun attach(fragment: Fragment, viewModel: CommentsSharedViewModel) {
            BlacklistProposalHelper(
                context = fragment.requireContext(),
                lifecycleOwner = fragment.viewLifecycleOwner,
                fragmentManager = fragment.childFragmentManager,
                viewModel = viewModel,
            ).attach()
        }

        /**
         * The activity serves as the context and the lifecycle owner, and it supplies the fragment
         * manager.
         */
        fun attach(activity: FragmentActivity, viewModel: CommentsSharedViewModel) {
            BlacklistProposalHelper(
                context = activity,
                lifecycleOwner = activity,
                fragmentManager = activity.supportFragmentManager,
                viewModel = viewModel,
            ).attach()
        }
    }
}
