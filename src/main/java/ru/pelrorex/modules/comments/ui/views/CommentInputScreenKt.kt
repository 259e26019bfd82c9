/*
 * Connects a comment input field to CommentInputViewModel and shows a modal sheet when a donation
 * fails. CommentInputScreen collects the view model's UI state, passes each text edit to it, and
 * hands that state plus the view-model callbacks to CommentInputScreenContent. The content
 * composable copies the send stage and donation availability into the shared CommentInputState and
 * places the input at the bottom of the screen. While donationError is true it fills and opens a
 * bottom sheet and blocks back presses. When the flag clears, it hides the sheet and drops the
 * sheet content.
 */
package ru.pelrorex.modules.comments.ui.views

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.ui.compose.CommentInput
import ru.pelrorex.modules.comments.ui.compose.CommentInputState
import ru.pelrorex.modules.comments.ui.compose.DonationErrorBottomSheetContent
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.viewmodel.CommentInputViewModel
import ru.pelrorex.modules.comments.viewmodel.SendCommentProcess

@Composable
fun CommentInputScreen(
    viewModel: CommentInputViewModel,
    commentInputState: CommentInputState,
    onDisabledClick: () -> Unit,
    onInputSizeChanged: (IntSize) -> Unit
) {
    val uiState by viewModel.stateFlow.collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        // drop(1) skips the value snapshotFlow emits on start, so only real edits reach the view
        // model and the initial text does not.
        snapshotFlow { commentInputState.textValue.text }.filterNotNull()
            .drop(1)
            .collect { text ->
                val commentId = commentInputState.relatedComment?.takeIf { it.edit }?.comment?.strId
                viewModel.onTextChanged(text, commentId)
            }
    }

    CommentInputScreenContent(
        commentInputState,
        uiState,
        viewModel::createComment,
        viewModel::editComment,
        onDisabledClick,
        onInputSizeChanged,
        viewModel::onRetryDonationClick,
        viewModel::onSendWithoutDonationClick,
        viewModel::onChangeDonatedCommentClick,
        viewModel::onCancelDonatedCommentClick
    )
}

@Composable
fun CommentInputScreenContent(
    commentInputState: CommentInputState,
    state: CommentInputViewModel.UiState,
    onSendClick: (String, Int, CommentItem?) -> Unit,
    onEditClick: (String, CommentItem) -> Unit,
    onDisabledClick: () -> Unit,
    onInputSizeChanged: (IntSize) -> Unit,
    onRetryDonationClick: () -> Unit,
    onSendWithoutDonationClick: () -> Unit,
    onChangeDonatedCommentClick: () -> Unit,
    onCancelDonatedClick: () -> Unit
) {
    // Holds the composable drawn inside the sheet; while it is null the sheet has only the 1dp
    // spacer.
    val bottomSheetContent = remember {
        mutableStateOf<(@Composable () -> Unit)?>(null)
    }
    // The sheet can only be closed programmatically
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(state.intermediateState) {
        // Donation can change only before sending starts (NONE), while text stays editable up to
        // COMMENT_CREATED, because the enum comparison follows declaration order.
        commentInputState.canChangeDonation = state.intermediateState == SendCommentProcess.IntermediateState.NONE
        commentInputState.canChangeText = state.intermediateState <= SendCommentProcess.IntermediateState.COMMENT_CREATED
    }

    LaunchedEffect(state.donationsAvailable) {
        commentInputState.donationsAvailable = state.donationsAvailable
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(Modifier.height(1.dp))
            bottomSheetContent.value?.invoke()
        },
        sheetState = sheetState
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The weighted empty box takes the free height and pushes the input to the bottom of
            // the column.
            Box(Modifier.weight(1f))
            // The caller gets the input's size each time its layout size changes.
            CommentInput(
                state.inputEnabled,
                onSendClick,
                onEditClick,
                onDisabledClick,
                Modifier
                    .fillMaxWidth()
                    .onSizeChanged(onInputSizeChanged),
                commentInputState
            )
        }
    }

    // The sheet lives only while donationError is true; when the flag turns false this effect
    // leaves composition and its onDispose runs.
    if (state.donationError) {
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val soft = LocalSoftwareKeyboardController.current

        DisposableEffect(Unit) {
            bottomSheetContent.value = {
                DonationErrorBottomSheetContent(
                    onRetryDonationClick,
                    {
                        // Zeroes the attached donation in the input before the comment is sent
                        // without one.
                        commentInputState.attachedDonation = 0
                        onSendWithoutDonationClick()
                    },
                    {
                        // Drops the donation, then refocuses the field and shows the keyboard so
                        // the user can edit the comment.
                        commentInputState.attachedDonation = 0
                        commentInputState.requestFocus()
                        soft?.show()
                        onChangeDonatedCommentClick()
                    },
                    {
                        // Cancelling clears the whole input, not just the donation.
                        commentInputState.clear()
                        onCancelDonatedClick()
                    }
                )
            }
            // show() suspends, so it runs in the scope remembered with this composable.
            coroutineScope.launch { sheetState.show() }
            // Swallows back presses while the donation error sheet is shown
            val backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            }
            // Without a dispatcher owner no callback is added, and back presses are not blocked.
            dispatcher?.addCallback(backCallback)
            onDispose {
                // Content is cleared only after hide() finishes, so the sheet does not go blank
                // while it animates out.
                coroutineScope.launch {
                    sheetState.hide()
                    bottomSheetContent.value = null
                }
                // Removing the callback lets back presses work again.
                backCallback.remove()
            }
        }
    }
}
