/*
 * A fragment screen for replying to an existing comment: it shows the parent comment and its page
 * from a ReplyData argument, enables the send button only while the input holds non-blank text,
 * and posts the reply through SendCommentDelegate. The delegate is driven from each fragment
 * lifecycle callback in step with the fragment. Two CompositeDisposables split subscriptions by
 * lifetime: streams started in onCreate go to createDisposables and end in onDestroy, while send
 * requests go to disposables and end in onDestroyView. A successful send is handed to a hosting
 * NewCommentActivity, and failures become snackbars unless the comment was rejected by antihate.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.api.params.ReplyData
import ru.pelrorex.modules.comments.databinding.FragmentReplyCommentBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.ui.activities.NewCommentActivity
import ru.pelrorex.modules.comments.ui.delegates.SendCommentDelegate
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.view.assist.InputWatcher
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.utils.exceptions.CommentRejectedByAntihateException
import ru.pelrorex.modules.utils.exceptions.PostCommentException
import ru.pelrorex.modules.utils.text.StringUtils
import timber.log.Timber

class ReplyCommentFragment : BaseFragment(R.layout.fragment_reply_comment), View.OnClickListener {
    // region Fields
    private val binding: FragmentReplyCommentBinding by viewBinding()
    /**
     * Backed by the fragment arguments through ensureArgs and written by newInstance; when null,
     * no parent comment is shown and pressing send only shows an error snack.
     */
    private var replyData: ReplyData? by BundleDelegate(null, null, Fragment::ensureArgs)

    /**
     * Holds send requests only, so an in-flight send is dropped when the view goes away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the rule-click and antihate-edit streams, which outlive individual views.
     */
    private val createDisposables = CompositeDisposable()
    @Inject lateinit var delegate: SendCommentDelegate
    @Inject lateinit var urlResolver: UrlOpenResolver
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)
        delegate.onCreate(compatActivity)
        // Each rules link clicked inside the delegate's UI is opened through openUrl, behind a
        // progress dialog.
        delegate.observeRulesClicks()
                .subscribe {
                    openUrl(it)
                }
                .addTo(createDisposables)
        // Every edit made after the antihate popup is reported back to the delegate, with no extra
        // data.
        delegate.observeEditsAfterAntihatePopup()
                .subscribe {
                    delegate.trackEditAfterAntihate(null)
                }
                .addTo(createDisposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The delegate gets the inflated view and saved state before the view is returned to the
        // framework.
        delegate.onCreateView(view, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // The watcher re-evaluates the send button on every text change of the input.
            input.addTextChangedListener(inputWatcher)
            sendButton.setOnClickListener(this@ReplyCommentFragment)

            replyData?.let {
                initParentComment(it)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        delegate.onViewStateRestored()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_comment, menu)

        menu.findItem(R.id.action_send).apply {
            // The menu's send action stays hidden; sending goes only through the in-layout send
            // button.
            isVisible = false
        }

        super.onCreateOptionsMenu(menu, inflater)
    }
    // endregion

    // region Private methods
    private fun initParentComment(data: ReplyData) = with(binding) {
        input.addTextChangedListener(inputWatcher)
        // time, title and postImage are nullable bindings, so layouts without them simply skip
        // these assignments.
        time?.text = DateTimeUtils.createRelativeDateTime(requireActivity(), data.pageTime)
        userName.text = data.userName
        commentBody.text = data.body
        commentTime.text = DateTimeUtils.createRelativeDateTime(context, data.commentTime)
        initUserRating(data.userBalls)
        setUserAvatarImageView(data.userAvatar)
        title?.text = data.pageTitle

        // Without a page thumbnail the image view is hidden rather than left with a placeholder.
        if (StringUtils.notEmpty(data.pageThumb)) {
            setPostPicture(data.pageThumb)
        } else {
            postImage?.visibility = View.GONE
        }
    }

    private fun setPostPicture(imageUrl: String) {
        // Nothing is loaded when the current layout has no post image view.
        val postImage = binding.postImage ?: return
        Glide.with(requireContext())
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .into(postImage)
    }

    private fun setUserAvatarImageView(avatar: String?) = with(binding) {
        Glide.with(requireContext())
                .asBitmap()
                .load(avatar)
                .centerCrop()
                .placeholder(R.drawable.ic_avatar_default)
                .into(object : BitmapImageViewTarget(userAvatar) {
                    // Overriding setResource wraps each loaded bitmap in a circular drawable, so
                    // the avatar is shown round instead of square.
                    override fun setResource(resource: Bitmap?) {
                        val drawable = RoundedBitmapDrawableFactory.create(resources, resource).apply {
                            isCircular = true
                        }
                        binding.userAvatar.setImageDrawable(drawable)
                    }
                })
    }

    private fun initUserRating(rating: Int) = with(binding) {
        // Marks the first rating children as selected: with 5 children and rating 3, children 0 to
        // 2 are selected and 3 to 4 are not; zero or negative deselects all, and a rating above
        // the count selects all.
        val ratingsCount = userBalls.childCount
        if (ratingsCount > 0) {
            for (i in 0 until ratingsCount) {
                userBalls.getChildAt(i).isSelected = i < rating
            }
        }
    }
    // endregion

    // region OnClickListener
    override fun onClick(view: View) {
        when (view.id) {
            R.id.send_button -> sendComment()
        }
    }

    private fun sendComment() = with(binding) {
        replyData?.let {
            // Surrounding whitespace is trimmed before sending.
            val commentText = input.text.toString().trim()
            val objectId = it.objectId
            val docType = it.docType

            // commentId ties the new comment to the parent it replies to, while objectId and
            // docType identify the page.
            delegate.sendComment(commentText, objectId, docType, 2L, it.commentId)
                    .subscribe(
                            { commentItem ->
                                activity?.let {
                                    // Only a NewCommentActivity host is told about the sent
                                    // comment; under any other host a success changes nothing on
                                    // screen.
                                    if (it is NewCommentActivity) {
                                        it.onCommentSuccessfullySent(commentItem, false)
                                    }
                                }
                            },
                            {
                                Timber.e(it.localizedMessage)

                                handleSendError(it)
                            }
                    )
                    .addTo(disposables)
        } ?: run {
            // Reached only when the fragment has no replyData.
            delegate.showSnack(input.context.getString(R.string.error_send_comment), input)
        }
    }

    private fun handleSendError(error: Throwable) {
        // Antihate rejections produce no snackbar here.
        if (error is CommentRejectedByAntihateException) return

        val msg = when (error) {
            is PostCommentException -> error.message!!
            else -> getString(R.string.error_send_comment)
        }

        delegate.showSnack(msg, binding.input)
    }
    // endregion

    // region BaseFragment
    override fun inject(injector: Injector) {
        injector.component<CommentsComponent>().inject(this)
    }

    override fun isContentScreen(): Boolean {
        return true
    }
    // endregion

    // region Lifecycle
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The delegate stores its own state in the same bundle after the fragment's.
        delegate.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Only the send subscriptions are cleared here; the rule-click and antihate-edit streams
        // observed in onCreate stay until onDestroy, so a recreated view still reaches them.
        disposables.clear()
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ends the streams subscribed in onCreate before the delegate itself is torn down.
        createDisposables.clear()
        delegate.onDestroy()
        super.onDestroy()
    }
    // endregion

    // region InputWatcher
    private val inputWatcher = object : InputWatcher() {
        // Blank input such as "   " disables the button and sets the inactive background; any
        // non-whitespace character enables it with the active background.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            with(binding) {
                if (s.toString().isNotBlank()) {
                    sendButton.isEnabled = true
                    sendButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.send_button_background_active)
                } else {
                    sendButton.isEnabled = false
                    sendButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.send_button_background_inactive)
                }
            }
        }
    }
    // endregion

    private fun openUrl(url: String) {
        // The dialog stays up until the resolver invokes its completion callback, which dismisses
        // it.
        showProgressDialog(0, R.string.loading, true)

        urlResolver.openUrl(requireActivity(), url) {
            dismissRunningProgressDialog()
        }
    }

    // region Statics
    companion object {
        /**
         * The only place replyData is set, so the reply target travels in the fragment arguments.
         */
        fun newInstance(replyData: ReplyData) = ReplyCommentFragment().also { it.replyData = replyData }
    }
    // endregion
}
