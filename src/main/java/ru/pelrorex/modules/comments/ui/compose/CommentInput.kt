/*
 * Builds the comment input bar: a divider, an optional reply or edit banner, a main row with an
 * optional donation toggle, the text field and a send button, and a donation picker that slides
 * open below it. Every piece reads and writes the same CommentInputState handed down from
 * CommentInput, which holds the text, the related comment with its editing flag, the attached
 * donation and the donation-panel flag. The send action is assembled once in CommentInput from
 * that state and passed down to the button, so the button itself knows nothing about replies or
 * edits. When the input is disabled, a transparent layer over the whole bar turns every tap into
 * onDisabledClick.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChatBubble
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.grayF5
import ru.pelrorex.modules.compose.utils.extensions.rememberLastNonNullValue
import ru.pelrorex.modules.compose.widget.ClickBlocker
import ru.pelrorex.modules.compose.widget.SportsSimpleTextField
import ru.pelrorex.modules.compose.widget.TextFieldHint
import ru.pelrorex.modules.donations.ui.compose.DonationAttachment
import ru.pelrorex.modules.donations.ui.compose.DonationPanel
import ru.pelrorex.modules.donations.ui.compose.rememberDonationInputState

/**
 * Shared by the main panel as its minimum height and by the donation panel as its fixed height, so
 * both rows line up at 56dp.
 */
private val panelHeight = 56.dp

/**
 * Public entry point; the caller gets only callbacks and decides what to do with the text, while
 * all UI state lives in state, which defaults to a remembered instance so the bar can be used
 * without hoisting.
 */
@Composable
fun CommentInput(
    enabled: Boolean,
    onSendClick: (text: String, attachedDonation: Int, related: CommentItem?) -> Unit,
    onEditClick: (text: String, editing: CommentItem) -> Unit,
    onDisabledClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: CommentInputState = rememberCommentInputState(),
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Children stack in order: the click blocker at the bottom, the visible column above it,
        // and the disabled overlay last so it sits on top and receives taps first.
        Box(contentAlignment = Alignment.TopStart) {
            // keeps taps on the panel from reaching the content underneath
            ClickBlocker(modifier = Modifier.matchParentSize())

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Divider(color = SportsTheme.colors.divider, thickness = 0.5.dp)

                RelatedCommentPanel(state = state, modifier = Modifier.fillMaxWidth())

                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current

                // Chooses the callback from state.relatedComment: (c, editing = true) calls
                // onEditClick(text, c) and drops the donation, (c, false) calls onSendClick(text,
                // donation, c), and null calls onSendClick(text, donation, null); in every case
                // the keyboard is then hidden and focus cleared.
                val sendAction: () -> Unit = {
                    val text = state.textValue.text
                    val related = state.relatedComment
                    if (related != null) {
                        // relatedComment destructures into the comment and a flag telling an edit
                        // apart from a reply.
                        val (comment, editing) = related
                        if (editing) {
                            onEditClick(text, comment)
                        } else {
                            onSendClick(text, state.attachedDonation, comment)
                        }
                    } else {
                        onSendClick(text, state.attachedDonation, null)
                    }
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }

                CommentInputMainPanel(
                    state = state,
                    onSendClick = sendAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = panelHeight)
                )

                // The donation picker grows downward under the main panel while
                // state.donationPanelOpened is true and shrinks away when it turns false.
                AnimatedVisibility(
                    visible = state.donationPanelOpened,
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    CommentInputDonationPanel(state)
                }
            }

            // matchParentSize lets the overlay cover exactly the measured bar without changing its
            // size; because it uses the default clickable indication, a tap on a disabled bar
            // shows a ripple.
            if (!enabled) {
                Box(modifier = Modifier
                    .matchParentSize()
                    .clickable(onClick = { onDisabledClick() })
                )
            }
        }
    }
}

/**
 * Draws the rounded input pill: an optional donation chip above the multi-line text field, with
 * the send button on the right.
 */
@Composable
private fun CommentInputContent(
    state: CommentInputState,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val commentBackgroundModifier = modifier
        .clip(RoundedCornerShape(20.dp))
        .background(color = SportsTheme.colors.background)

    // Shared with the clickable below, with no indication, so tapping the pill's padding focuses
    // the field without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // tapping anywhere in the input area focuses the text field
    val focusAction = remember(state) {
        {
            state.requestFocus()

            if (state.textValue.selection.max == 0) {
                state.textValue = state.textValue.copy(selection = TextRange.Zero)
            }
        }
    }
    val withFocus = commentBackgroundModifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = focusAction
    )

    Row(
        modifier = withFocus,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .padding(Dimens.defaultMarginHalf)
                .align(Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The chip is shown only for a positive attached amount; zero or negative means no
            // donation.
            AnimatedVisibility(visible = state.attachedDonation > 0) {
                // Keeps the last positive amount so the chip still shows it while the exit
                // animation runs after removal, e.g. 200 attached, then removed to 0: takeIf
                // yields null but 200 stays displayed until the chip has collapsed; the !! below
                // relies on the content only being composed after a positive value was seen.
                val lastDonation = rememberLastNonNullValue(state.attachedDonation.takeIf { it > 0 })

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    DonationAttachment(
                        lastDonation.value!!,
                        onDeleteClick = remember(state) { { state.removeAttachedDonation() } },
                        onClick = remember(state) { { state.openDonationsPanel() } }
                    )
                    Spacer(modifier = Modifier.height(Dimens.defaultMarginHalf))
                }
            }

            val value = state.textValue
            // Keyed on state so the field gets a stable lambda; storing the whole TextFieldValue
            // keeps the cursor and selection along with the text.
            val onTextChange = remember(state) { { it: TextFieldValue -> state.textValue = it } }
            // Grows up to 4 lines and then scrolls, with animateContentSize smoothing each height
            // change; the focusRequester is what state.requestFocus acts on, and typing is blocked
            // whenever state.canChangeText is false.
            SportsSimpleTextField(
                value,
                onValueChange = onTextChange,
                enabled = state.canChangeText,
                textStyle = SportsTheme.typography.textField,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                singleLine = false,
                maxLines = 4,
                modifier = Modifier
                    .padding(start = Dimens.defaultMarginHalf)
                    .fillMaxWidth()
                    .animateContentSize()
                    .focusRequester(state.focusRequester),
                decorationBox = { innerTextField ->
                    if (state.textValue.text.isEmpty()) {
                        // The hint is drawn before the inner field, so it sits under the cursor
                        // and only while the text is empty.
                        TextFieldHint(text = stringResource(R.string.comment_input_hint))
                    }
                    innerTextField()
                }
            )
        }

        Spacer(modifier = Modifier.width(Dimens.defaultMarginHalf))

        // Bottom alignment keeps the button beside the last line as the field grows taller.
        CommentInputSendButton(
            onSendClick = onSendClick,
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(top = 6.dp, end = 6.dp, bottom = 6.dp),
        )
    }
}

/**
 * Grey row holding the option buttons on the left and the input pill filling the remaining width.
 */
@Composable
private fun CommentInputMainPanel(
    state: CommentInputState,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(color = SportsTheme.colors.grayF5)
            .padding(Dimens.defaultMarginHalf),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommentOptions(
            state = state,
            modifier = Modifier.align(Alignment.Bottom)
        )

        CommentInputContent(
            state = state,
            onSendClick = onSendClick,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Nothing is emitted when donations are unavailable; donationsAvailable decides whether the button
 * exists at all, donationsEnabled only whether it reacts.
 */
@Composable
private fun CommentOptions(
    state: CommentInputState,
    modifier: Modifier = Modifier,
) {
    val donationsAvailable = state.donationsAvailable
    if (donationsAvailable) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Shown as selected while the donation panel is open, so the same button both opens
            // and closes it.
            CommentOption(
                painter = painterResource(id = R.drawable.ic_ruble),
                contentDescription = null,
                selected = state.donationPanelOpened,
                onClick = remember(state) { { state.toggleDonationsPanel() } },
                enabled = state.donationsEnabled
            )
            Spacer(modifier = Modifier.width(Dimens.defaultMarginHalf))
        }
    }
}

/**
 * Banner above the input naming the comment being replied to or edited; it slides down from its
 * own height above while expanding, and reverses on close.
 */
@Composable
private fun RelatedCommentPanel(
    state: CommentInputState,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = state.relatedComment != null,
        enter = slideIn(initialOffset = { IntOffset(x = 0, y = -it.height) })
            .plus(expandVertically(expandFrom = Alignment.Top)),
        exit = slideOut(targetOffset = { IntOffset(x = 0, y = -it.height) }).plus(shrinkVertically())
    ) {
        // Holds the last non-null related comment so the banner keeps its text during the exit
        // animation after closing; if none was ever set, nothing is drawn.
        val copy by rememberLastNonNullValue(value = state.relatedComment)
        val (comment, editing) = copy ?: return@AnimatedVisibility

        Row(
            modifier = modifier
                .background(color = SportsTheme.colors.grayF5)
                .padding(
                    start = Dimens.defaultMargin,
                    top = Dimens.defaultMarginHalf,
                    end = Dimens.defaultMargin
                )
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Computed outside the provider because the close icon takes an explicit tint rather
            // than reading LocalContentAlpha.
            val dismissColor = SportsTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                if (!editing) {
                    Icon(
                        imageVector = Icons.Rounded.ChatBubble,
                        contentDescription = "icon_reply"
                    )
                } else {
                    Icon(
                        imageVector = Icons.Rounded.Edit,
                        contentDescription = "icon_edit"
                    )
                }
            }
            Spacer(modifier = Modifier.width(Dimens.defaultMargin))
            // fillMaxHeight works here because the row height is fixed to its min intrinsic
            // height, so the bar spans the text column instead of growing without bound.
            Divider(modifier = Modifier
                .width(2.dp)
                .fillMaxHeight())
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Editing shows a fixed label; a reply shows a prefix followed by the author's
                // name in the link colour.
                val header = buildAnnotatedString {
                    if (editing) {
                        append("Редактирование")
                    } else {
                        append("Ответ: ")
                        withStyle(style = SpanStyle(color = colorResource(R.color.text_link))) {
                            append(comment.userName)
                        }
                    }
                }
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                    Text(
                        text = header,
                        style = SportsTheme.typography.caption
                    )
                }
                // The quoted body is cut to one line with an ellipsis so the banner height stays
                // constant.
                Text(
                    text = comment.body.toString(),
                    style = SportsTheme.typography.body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Spacer(modifier = Modifier.width(Dimens.defaultMargin))

            // Closing only clears the related comment in state; the banner then animates out using
            // the remembered copy.
            IconButton(
                onClick = remember(state) { { state.closeRelatedComment() } },
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    tint = dismissColor,
                    contentDescription = "delete_icon",
                )
            }
        }
    }
}

@Composable
private fun CommentInputSendButton(
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Rebuilt whenever a different onSendClick instance arrives, so the button always calls the
    // current send action.
    val clickAction = remember(onSendClick) { { onSendClick() } }
    IconButton(onClick = clickAction, modifier = modifier.size(28.dp)) {
        Icon(painterResource(R.drawable.ic_arrow_send), contentDescription = "icon_send")
    }
}

/**
 * Round 40dp icon toggle; enabled defaults to false, so a caller must pass it for the button to
 * react.
 */
@Composable
private fun CommentOption(
    painter: Painter,
    contentDescription: String?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    IconButton(onClick = onClick, modifier = modifier.size(40.dp), enabled = enabled) {
        // IconButton stacks its content, so this grey circle fades in behind the icon drawn after
        // it whenever selected is true.
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(color = SportsTheme.colors.grayF5))
        }

        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
        )
    }
}

/**
 * Picker for the donation amount; it starts from the current attachment, or 100 when none is
 * attached, e.g. attachedDonation 0 starts at 100 and 300 starts at 300, moving through
 * CommentInputState.Steps.
 */
@Composable
private fun CommentInputDonationPanel(state: CommentInputState) {
    val donationInputState = rememberDonationInputState(
        steps = CommentInputState.Steps,
        initialValue = state.attachedDonation.takeIf { it > 0 } ?: 100,
    )
    // Cancel only closes the panel and leaves the attachment unchanged; confirm writes the chosen
    // rubles into state first, which makes the chip appear in the pill, then closes.
    DonationPanel(
        state = donationInputState,
        onCancelClick = { state.donationPanelOpened = false },
        onConfirmClick = {
            state.attachedDonation = donationInputState.valueRubles
            state.donationPanelOpened = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(panelHeight),
    )
}
