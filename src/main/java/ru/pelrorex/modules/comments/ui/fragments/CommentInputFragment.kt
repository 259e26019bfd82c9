/*
 * Hosts the comment input view and connects it to CommentInputViewModel and a
 * CommentsSharedViewModel picked by where the fragment is hosted. View model state drives the
 * progress dialog, the anti-hate warning banner and one-shot snackbars. A payment side effect
 * launches the donation payment flow, whose result goes back to the view model. While the view is
 * at least STARTED, CommentInputCollector collects the state and side effects. Size changes
 * reported by the input layout set the content's bottom margin and are published through
 * inputSize.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.snackbar.Snackbar

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.FragmentCommentInputBinding
import ru.pelrorex.modules.comments.databinding.LayoutAntihateCommentWarningBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.viewmodel.CommentInputViewModel
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.comments.viewmodel.SendCommentProcess
import ru.pelrorex.modules.core.R.color
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.api.util.UrlConsts
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.dialogs.ProgressDialogFragment
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.SpanFormatter
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.donations.ui.activities.DonationPaymentContract
import ru.pelrorex.modules.utils.Interpolators
import ru.pelrorex.modules.utils.extensions.doWhenStarted
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class CommentInputFragment : BaseFragment(R.layout.fragment_comment_input) {
    companion object {
        /**
         * Looked up in childFragmentManager so showProgress can tell whether the dialog is already
         * attached.
         */
        const val TAG_PROGRESS = "tag_comment_progress_dialog"
    }

    private val binding by viewBinding(FragmentCommentInputBinding::bind)
    /**
     * Created on the first show of the warning and cleared in onViewCreated, because it holds
     * views of one view hierarchy.
     */
    private var antiHateWarningBinding: LayoutAntihateCommentWarningBinding? = null
    /**
     * Last requested warning visibility, so repeated states with the same flag neither restart the
     * animation nor inflate again.
     */
    private var antihateWarningShowing = false
    /**
     * Built by the injected factory from the saved-state handle and the shared view model, so
     * viewModelFactory must be injected before first access.
     */
    internal val viewModel: CommentInputViewModel by savedStateViewModels { handle -> viewModelFactory.create(handle, commentsSharedViewModel) }

    // Shared with the parent fragment, unless hosted directly or by CommentsFragment, then with the activity
    internal val commentsSharedViewModel by viewModels<CommentsSharedViewModel>(ownerProducer = {
        when {
            parentFragment == null || parentFragment is CommentsFragment -> requireActivity()
            else -> requireParentFragment()
        }
    })

    @Inject
    lateinit var urlOpenResolver: UrlOpenResolver

    @Inject
    lateinit var viewModelFactory: CommentInputViewModel.Factory

    /**
     * Stays IntSize.Zero until the input layout first reports its size.
     */
    private val _inputSize = MutableStateFlow(IntSize.Zero)
    val inputSize: StateFlow<IntSize> = _inputSize.asStateFlow()

    /**
     * Registered while the fragment is constructed, as the activity result API requires; each
     * known result goes to the matching view model callback and any other is ignored.
     */
    private val addCard = registerForActivityResult(DonationPaymentContract()) { result ->
        when (result) {
            DonationPaymentContract.Result.FINISH -> viewModel.onPaymentFinished()
            DonationPaymentContract.Result.CANCELED -> viewModel.onPaymentCancelled()
            DonationPaymentContract.Result.UNKNOWN -> viewModel.onPaymentStateUnknown()
            else -> {}
        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as CommentsComponent)
            .inject(this)
    }

    /**
     * Wraps the rules text in a clickable span and substitutes it into the warning template with
     * SpanFormatter, using Locale.US for formatting.
     */
    private fun buildAntiHateWarningText(): SpannedString {
        val context = requireContext()
        val linkColor = ContextCompat.getColor(context, color.text_link)
        val rulesClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openRules()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the rules link without underline and in the theme's link color.
                ds.isUnderlineText = false
                ds.color = linkColor
            }
        }
        val rules = buildSpannedString {
            append(context.getText(R.string.antihate_comment_warning_rules), rulesClickListener, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return SpanFormatter.format(
            Locale.US,
            context.getText(R.string.antihate_comment_warning),
            rules
        )
    }

    /**
     * Compares the wanted state with whether the tagged dialog is added, so repeated state
     * emissions neither stack dialogs nor remove an absent one.
     */
    private fun showProgress(show: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag(TAG_PROGRESS)
        val isShowing = fragment != null && fragment.isAdded
        if (show == isShowing) {
            return
        }
        if (show) {
            ProgressDialogFragment.show(childFragmentManager, TAG_PROGRESS, false)
        } else {
            // Reached only when show is false and isShowing is true, and isShowing implies the
            // fragment is non-null, so the non-null assertion holds.
            childFragmentManager.commit {
                remove(fragment!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view needs a fresh inflation of the warning stub, so the old binding and
        // flag are dropped.
        antiHateWarningBinding = null
        antihateWarningShowing = false
        with(binding) {
            commentInputLayout.setOnDisabledClickListener {
                authManager.motivateToAuthorize(AuthOrigin.WriteComment(false), analytics.lastAppLink)
            }
            commentInputLayout.setInputSizeListener { newSize ->
                content.updateLayoutParams<MarginLayoutParams> {
                    // Keeps content clear of the input: an input 120 px tall gives a bottom margin
                    // of 120 px.
                    bottomMargin = newSize.height
                }
                _inputSize.value = newSize
            }
            viewLifecycle.doWhenStarted {
                // The view model is attached only once the view lifecycle reaches STARTED.
                commentInputLayout.setViewModel(viewModel)
            }
            viewLifecycleScope.launch {
                // Collection is cancelled on stop and restarted on the next start, so nothing is
                // rendered while the view is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // replies and edits picked in the list, the state and the side effects
                    CommentInputCollector(this@CommentInputFragment, binding)(this)
                }
            }
        }
    }

    fun startInput() {
        binding.commentInputLayout.startInput()
    }

    fun editComment(comment: CommentItem) {
        binding.commentInputLayout.editComment(comment)
    }

    fun replyComment(comment: CommentItem) {
        binding.commentInputLayout.replyComment(comment)
    }

    /**
     * Errors and send results are one-shot: each is shown in a snackbar and then reported as
     * consumed, so a later emission of the same state does not show it again.
     */
    internal fun renderState(state: CommentInputViewModel.UiState) {
        showProgress(state.progress)
        showAntiHateWarning(state.antiHateWarning)
        if (state.error != null) {
            Snackbar.make(binding.content, state.error, Snackbar.LENGTH_LONG).show()
            viewModel.onErrorConsumed()
        }
        state.commentSendResult?.let { result ->
            val message = if (result.success) {
                R.string.comment_sent
            } else {
                R.string.error_send_comment
            }
            Snackbar.make(binding.content, message, Snackbar.LENGTH_LONG).show()
            // The input is cleared only on success, so a failed send keeps the typed text.
            if (result.success) binding.commentInputLayout.clear()
            viewModel.onCommentSendResultConsumed()
        }
    }

    internal fun renderSideEffect(effect: CommentInputViewModel.SideEffect) {
        when (effect) {
            is CommentInputViewModel.SideEffect.PaymentRequired -> {
                // Opens the payment flow with the URL from the effect; the outcome comes back
                // through addCard.
                addCard.launch(effect.paymentUrl)
            }
            else -> {}
        }
    }

    /**
     * The first show inflates the ViewStub, which can be inflated only once, and caches the
     * binding. Showing slides the banner from its height to 0, and hiding slides it from 0 to its
     * height. For an 80 px banner, showing animates translationY from 80 to 0.
     */
    private fun showAntiHateWarning(status: Boolean) {
        if (status == antihateWarningShowing) {
            return
        }
        antihateWarningShowing = status
        if (status && antiHateWarningBinding == null) {
            val layoutBinding = LayoutAntihateCommentWarningBinding.bind(binding.antihateWarning.inflate())
            // Sets alpha to fully opaque, so only the slide animates.
            layoutBinding.root.alpha = 1f
            layoutBinding.warningText.text = buildAntiHateWarningText()
            layoutBinding.warningText.movementMethod = LinkMovementMethod.getInstance()
            layoutBinding.closeButton.setOnClickListener {
                viewModel.closeAntiHateWarning()
            }
            antiHateWarningBinding = layoutBinding
        }
        antiHateWarningBinding?.also { binding ->
            binding.root.isVisible = true
            // Waits for layout so a freshly inflated banner has a real height to animate from.
            binding.root.doOnLayout {
                val from = if (status) binding.root.height.toFloat() else 0f
                val to = if (status) 0f else binding.root.height.toFloat()
                binding.root.translationY = from
                binding.root.animate()
                    .translationY(to)
                    .setDuration(requireContext().resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                    .setInterpolator(Interpolators.decelerate)
                    .withEndAction {
                        // After the animation, visibility matches the requested state, hiding the
                        // banner once it has slid out.
                        binding.root.isVisible = status
                    }
            }
        }
    }

    /**
     * Runs the block only when the current view model state has no intermediate send step in
     * progress.
     */
    private inline fun runIfNotInIntermediateState(crossinline function: () -> Unit) {
        if (viewModel.stateFlow.value.intermediateState == SendCommentProcess.IntermediateState.NONE) {
            function()
        }
    }

    private fun openRules() {
        // A progress dialog covers the wait while the rules URL is resolved, and the resolver's
        // callback dismisses it.
        showProgressDialog(0, R.string.loading, true)
        urlOpenResolver.openUrl(requireActivity(), UrlConsts.getRulesUrl(appConfig)) {
            dismissRunningProgressDialog()
        }
    }
}
