/*
 * Shows a bottom sheet of actions for one comment, with a rating control on top.
 * CommentOptionsViewModel supplies the option rows, the comment and the analytics data, and it is
 * built from the injected factory together with the shared view model. Each option click either
 * acts at once and closes the sheet after a short delay, or opens a popup whose own handler closes
 * it. Changes to comments go through CommentsSharedViewModel, so its owner sees the result.
 * Injection in onCreate has to come before any use of viewModel, because the factory is an
 * injected field.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.databinding.FragmentCommentOptionsBinding
import ru.pelrorex.modules.comments.databinding.ItemCommentOptionBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.model.CommentOption
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.adapters.CommentOptionAdapterDelegate
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.items.CommentOptionItem
import ru.pelrorex.modules.comments.ui.util.discovery.CommentOptionsProfileDiscoveryHelper
import ru.pelrorex.modules.comments.viewmodel.CommentOptionsViewModel
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import java.util.Locale
import javax.inject.Inject

class CommentOptionsFragment : BottomSheetDialogFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var clipboardManager: ClipboardManager
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var profileNavigator: ProfileNavigator
    @Inject lateinit var rateManager: RateManager
    /**
     * Read lazily by the viewModel delegate below, so nothing may touch viewModel before inject
     * runs in onCreate.
     */
    @Inject lateinit var viewModelFactory: CommentOptionsViewModel.Factory

    private val binding by viewBinding<FragmentCommentOptionsBinding>()

    // Shared with the parent fragment, unless hosted directly or by CommentsFragment, then with the activity
    private val commentsSharedViewModel by viewModels<CommentsSharedViewModel>(
        ownerProducer = {
            if (parentFragment != null && parentFragment !is CommentsFragment) {
                requireParentFragment()
            } else {
                requireActivity()
            }
        }
    )
    /**
     * The factory gets the same shared view model instance that the option handlers call, so both
     * view models work against one owner.
     */
    private val viewModel: CommentOptionsViewModel by savedStateViewModels { viewModelFactory.create(it, commentsSharedViewModel) }

    private lateinit var adapter: ListDelegationAdapter<List<Item>>
    /**
     * Kept so onDismiss can track the previous screen again once this sheet closes.
     */
    private var prevAppLink: AppLink? = null
    /**
     * Set only when the PROFILE row's image finishes loading. It stays null until then or on
     * failure, and SHARE then passes null.
     */
    private var avatarBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity?.application as InjectorProvider).injector.component() as CommentsComponent).inject(this)
        // Read here, before onResume tracks this sheet as a screen.
        prevAppLink = analytics.lastAppLink
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_comment_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // Items are assigned once from viewModel.items, and this fragment never pushes any later
        // list change.
        adapter = ListDelegationAdapter(
            CommentOptionAdapterDelegate(imageLoader, this@CommentOptionsFragment::onOptionClick, this@CommentOptionsFragment::onImageLoaded)
        ).also { it.items = viewModel.items }
        list.adapter = adapter
        // This is only the starting value. The rateManager collection below keeps it current.
        rateView.setRate(viewModel.commentItem.rate)
        rateView.itemToRate = viewModel.commentItem
        // The first two callback arguments are ignored, and only the direction is forwarded with
        // this comment and its app link.
        rateView.setRateCallback { _, _, direction ->
            commentsSharedViewModel.rate(viewModel.commentItem, direction, viewModel.appLink)
        }
        rateView.isVisible = viewModel.rateIsVisible
        cancelButton.setOnClickListener { dismiss() }
        // Waits for the resumed state plus 300 ms so the list can lay out its rows, because
        // findProfileView only sees rows that are attached children.
        viewLifecycleScope.launchWhenResumed {
            delay(300)
            CommentOptionsProfileDiscoveryHelper(this@CommentOptionsFragment).showIfNeed()
        }
        // Only events whose id matches this comment's rateableItemId update the control.
        // Collection ends when the view lifecycle scope is cancelled.
        rateManager.events
            .filter { it.id == viewModel.commentItem.rateableItemId }
            .onEach { rateView.setRate(it.rate) }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a popup or dialog tracks the screen again.
        analytics.trackScreen(viewModel.appLink, viewModel.pageData)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The previous link is restored only while this sheet is still the last tracked screen. If
        // another screen was tracked meanwhile, nothing is sent. prevAppLink can be null.
        if (analytics.lastAppLink?.uri == viewModel.appLink.uri) {
            analytics.trackScreen(prevAppLink)
        }
    }

    /**
     * Returns null when the PROFILE row is scrolled off, not yet bound, or bound to a different
     * binding type.
     */
    fun findProfileView(): View? = binding.list.children
        .mapNotNull { binding.list.findContainingViewHolder(it) }
        .filterIsInstance<AdapterDelegateViewBindingViewHolder<*, *>>()
        .firstOrNull { (it.item as? CommentOptionItem)?.option == CommentOption.PROFILE }
        ?.binding
        ?.let { it as? ItemCommentOptionBinding }
        ?.root

    private fun onOptionClick(view: View, data: CommentOptionItem) {
        // Popup-based options return false because the sheet must stay open to anchor the popup,
        // and their handlers dismiss it themselves. The when is an expression without else, so
        // every new CommentOption needs a branch here.
        val needDismiss = when (data.option) {
            CommentOption.COPY -> {
                copyToClipboard()
                analytics.track(CommentsEvents.Copy(viewModel.commentItem), viewModel.appLink, viewModel.pageData)
                true
            }
            CommentOption.EDIT -> {
                commentsSharedViewModel.updateComment(requireActivity(), viewModel.commentItem, viewModel.appLink)
                true
            }
            CommentOption.REPLY -> {
                commentsSharedViewModel.replyToComment(requireActivity(), viewModel.commentItem, viewModel.appLink)
                true
            }
            CommentOption.DELETE -> {
                commentsSharedViewModel.delete(viewModel.commentItem, viewModel.appLink)
                true
            }
            CommentOption.BLACKLIST_ADD -> {
                showAddToBlacklistPopup(view)
                false
            }
            CommentOption.BLACKLIST_REMOVE -> {
                commentsSharedViewModel.removeFromBlacklist(viewModel.commentItem, viewModel.appLink)
                true
            }
            CommentOption.REPORT -> {
                showReportPopup(view)
                false
            }
            CommentOption.PROFILE -> {
                // For an own comment no OpenProfile event is sent, but the profile still opens.
                if (!viewModel.isOwnComment) {
                    analytics.track(CommentsEvents.OpenProfile(viewModel.commentItem.userId), viewModel.appLink, viewModel.pageData)
                }
                profileNavigator.openProfile(requireActivity(), viewModel.commentItem.userId)
                true
            }
            CommentOption.SHARE -> {
                // avatarBitmap may still be null if the PROFILE image has not loaded.
                viewModel.shareStory(avatarBitmap)
                true
            }
        }
        if (needDismiss) {
            dismissWithDelay()
        }
    }

    private fun copyToClipboard() {
        // Only the comment body is copied, as plain text labelled "Comment".
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Comment", viewModel.commentItem.body))
        Toast.makeText(requireContext(), getString(R.string.comment_copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    private fun showReportPopup(view: View) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.complaint, popup.menu)
        // The complaint menu also carries blacklist entries, and they are hidden because the sheet
        // has its own blacklist options.
        popup.menu.findItem(R.id.add_to_blacklist).isVisible = false
        popup.menu.findItem(R.id.remove_from_blacklist).isVisible = false
        popup.setOnMenuItemClickListener {
            // The tapped item's title becomes the complaint text, both in the prompt and in the
            // report.
            showReportConfirmDialog(it.title.toString())
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    private fun showAddToBlacklistPopup(view: View) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.menu_popup_blacklist, popup.menu)
        popup.setOnMenuItemClickListener {
            // The last argument is true only for action_blacklist_temporary, and any other item
            // passes false. The sheet then closes at once, with no delay.
            commentsSharedViewModel.addToBlacklist(viewModel.commentItem, viewModel.appLink, it.itemId == R.id.action_blacklist_temporary)
            dismiss()
            return@setOnMenuItemClickListener true
        }

        popup.show()
    }

    private fun showReportConfirmDialog(complaintInfo: String) {
        // The title is lowercased with the default locale and inserted into the pattern, while the
        // pattern itself is formatted with Locale.US. A title "Spam" goes in as "spam".
        val prompt = String.format(
            Locale.US,
            requireContext().getString(R.string.confirm_send_complaint_pattern),
            complaintInfo.lowercase(Locale.getDefault())
        )
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.complain_dialog_title)
            .setMessage(prompt)
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                commentsSharedViewModel.report(viewModel.commentItem, complaintInfo, viewModel.appLink)
                dismiss()
            }
            .setNegativeButton(R.string.dialog_no) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }

    private fun onImageLoaded(item: CommentOptionItem, bitmap: Bitmap?) {
        // Images from other rows are ignored.
        if (item.option == CommentOption.PROFILE) {
            avatarBitmap = bitmap
        }
    }

    private fun dismissWithDelay() {
        // Because this runs in the view lifecycle scope, destroying the view during the 200 ms
        // wait cancels the dismiss. dismissAllowingStateLoss avoids the exception plain dismiss
        // throws once state is saved, for example after an option has started another screen.
        viewLifecycleScope.launch {
            delay(200)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Arguments are the only way these values reach the fragment, and a recreated fragment
         * gets them back from its restored arguments. bundleOf throws IllegalArgumentException for
         * a value type it cannot store.
         */
        fun newInstance(feedCommentsParams: FeedCommentsParams, commentItem: CommentItem, mode: CommentsMode): CommentOptionsFragment {
            return CommentOptionsFragment().apply {
                arguments = bundleOf(
                    "ARG_COMMENTS_PARAMS" to feedCommentsParams,
                    "ARG_COMMENT_ITEM" to commentItem,
                    "ARG_MODE" to mode
                )
            }
        }
    }
}
