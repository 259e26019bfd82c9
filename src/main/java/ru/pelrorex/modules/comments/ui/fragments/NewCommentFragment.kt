/*
 * A screen fragment for writing or editing a comment on one document, which drives
 * SendCommentDelegate through its lifecycle. newInstance puts the arguments into the fragment's
 * bundle. Each lifecycle callback from onCreate to onDestroy is forwarded to the injected
 * delegate. sendComment() chooses an update when commentId is set, or a new post when docType is
 * known. It reports success to NewCommentActivity or shows an error snack. Subscriptions live in a
 * CompositeDisposable that is cleared when the view goes.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.FragmentReplyCommentBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.ui.activities.NewCommentActivity
import ru.pelrorex.modules.comments.ui.delegates.SendCommentDelegate
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.utils.exceptions.CommentRejectedByAntihateException
import ru.pelrorex.modules.utils.exceptions.PostCommentException
import timber.log.Timber

/**
 * Writes a new comment on a document, or edits one (commentId with its old text): the text field
 * of the reply screen without a parent comment, sent from the toolbar's send action or the send
 * button through SendCommentDelegate.
 */
class NewCommentFragment : BaseFragment(R.layout.fragment_reply_comment) {

    private val binding: FragmentReplyCommentBinding by viewBinding()

    /**
     * Each of these is kept in the bundle given by Fragment::ensureArgs through BundleDelegate;
     * objectId defaults to 0 and the rest default to null.
     */
    private var objectId: Long by BundleDelegate(null, 0L, Fragment::ensureArgs)
    private var docType: DocType? by BundleDelegate(null, null, Fragment::ensureArgs)
    private var commentId: String? by BundleDelegate(null, null, Fragment::ensureArgs)
    private var oldText: String? by BundleDelegate(null, null, Fragment::ensureArgs)

    private val disposables = CompositeDisposable()
    @Inject lateinit var delegate: SendCommentDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        delegate.onCreate(compatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The delegate gets the root view and the saved state before onViewCreated runs.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        delegate.onCreateView(view, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // No parent comment and no document preview on this screen.
            commentBody.visibility = View.GONE
            commentTime.visibility = View.GONE
            postImage?.visibility = View.GONE
            // The old text is set only on first creation; after recreation the input keeps what
            // the user had typed.
            if (savedInstanceState == null) oldText?.let { input.setText(it) }
            sendButton.setOnClickListener { sendComment() }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        delegate.onViewStateRestored()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_comment, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_send) {
            sendComment()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun sendComment() {
        val text = binding.input.text.toString().trim()
        // Input that is only whitespace counts as empty and sends nothing.
        if (text.isEmpty()) return
        val id = commentId
        val type = docType
        // Editing wins over posting: when commentId is set, docType is ignored. With neither one
        // set, only the error snack is shown.
        val request = when {
            id != null -> delegate.updateComment(id, text)
            type != null -> delegate.sendComment(text, objectId, type, 2L, null)
            else -> {
                delegate.showSnack(getString(R.string.error_send_comment), binding.input)
                return
            }
        }
        // The second flag tells the activity whether this was an edit; a host other than
        // NewCommentActivity gets no success call.
        request
            .subscribe(
                { commentItem ->
                    (activity as? NewCommentActivity)?.onCommentSuccessfullySent(commentItem, id != null)
                },
                {
                    Timber.e(it)
                    handleSendError(it)
                }
            )
            .addTo(disposables)
    }

    private fun handleSendError(error: Throwable) {
        // An antihate rejection shows no snack here; a PostCommentException shows its own message,
        // and any other error shows the generic one.
        if (error is CommentRejectedByAntihateException) return
        val msg = when (error) {
            is PostCommentException -> error.message!!
            else -> getString(R.string.error_send_comment)
        }
        delegate.showSnack(msg, binding.input)
    }

    override fun inject(injector: Injector) {
        injector.component<CommentsComponent>().inject(this)
    }

    override fun isContentScreen(): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Clearing before the view is torn down drops pending results, so a late success or error
        // never touches binding after onDestroyView.
        disposables.clear()
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        delegate.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * With both docType and commentId null, every send attempt only shows the generic error
         * snack.
         */
        fun newInstance(objectId: Long, docType: DocType?, commentId: String?, oldText: String?) =
            NewCommentFragment().also {
                it.objectId = objectId
                it.docType = docType
                it.commentId = commentId
                it.oldText = oldText
            }
    }
}
