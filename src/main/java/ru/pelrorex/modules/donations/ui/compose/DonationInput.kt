/*
 * Compose widgets for entering and showing a donation amount in rubles. DonationInput puts a minus
 * button, an editable numeric field and a plus button inside a rounded gradient container. Each
 * control works on a shared DonationInputState: edits go to updateValue, the buttons call decrease
 * or increase, and leaving the field calls fixEmptyValue. The composables read textValue and the
 * decreaseAvailable, increaseAvailable and valueIsValid flags back from that state. DonationPanel
 * frames the input with cancel and confirm buttons, and DonationAttachment reuses the container to
 * show a fixed amount with a delete button.
 */
package ru.pelrorex.modules.donations.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.widget.SportsSimpleTextField
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.ui.compose.utils.DonationInputVisualTransformation
import ru.pelrorex.modules.donations.ui.utils.DonationsUtils

/**
 * Shared gradient pill behind both the input and the attachment. Clipping comes before the
 * background so the gradient takes the 16dp rounded shape. Clicks are enabled only when onClick is
 * non-null, so a container without a handler shows no ripple. Padding follows clickable, so the
 * padded area still reacts to touch.
 */
@Composable
private fun DonationContainer(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        colorResource(R.color.donation_gradient_1),
                        colorResource(R.color.donation_gradient_2),
                    )
                )
            )
            .clickable(onClick != null) {
                // The safe call is still needed because the lambda's type is nullable, even though
                // the click is disabled when it is null.
                onClick?.invoke()
            }
            .padding(horizontal = Dimens.defaultMarginHalf)
            .defaultMinSize(minHeight = 48.dp),
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * Square 24dp icon button with a fixed white tint. Material's IconButton lowers LocalContentAlpha
 * to the disabled level when enabled is false. The alpha modifier reads that value, so a disabled
 * button dims even though its tint never changes.
 */
@Composable
private fun DonationChangeButton(
    vector: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(24.dp),
        enabled = enabled,
    ) {
        Icon(
            imageVector = vector,
            contentDescription = contentDescription,
            modifier = Modifier.alpha(LocalContentAlpha.current),
            tint = Color.White
        )
    }
}

@Composable
private fun DonationText(
    valueRubles: Int,
    modifier: Modifier = Modifier,
) {
    // The animation is keyed on the formatted string, so the fade runs only when the visible text
    // changes, not on every recomposition.
    AnimatedContent(
        targetState = DonationsUtils.formatBalance(valueRubles.toFloat(), false),
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "DonationText",
    ) { amount ->
        Text(
            text = amount,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun DonationTextField(
    state: DonationInputState,
    modifier: Modifier = Modifier,
) {
    // Focus is kept in local state so the effect below can react when focus is lost.
    val hasFocus = remember { mutableStateOf(false) }
    // The effect also runs on first composition, when hasFocus is still false. fixEmptyValue is
    // therefore called once when the field first appears and again each time focus leaves it.
    LaunchedEffect(hasFocus.value) {
        if (!hasFocus.value) {
            state.fixEmptyValue()
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field reads textValue from the state and sends each edit to updateValue.
        SportsSimpleTextField(
            value = state.textValue,
            onValueChange = {
                state.updateValue(it)
            },
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .defaultMinSize(minWidth = 2.dp)
                .onFocusChanged {
                    hasFocus.value = it.hasFocus
                }
                .clickable {},
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword
            ),
            textStyle = SportsTheme.typography.textField.copy(
                color = SportsTheme.colors.onPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            ),
            visualTransformation = DonationInputVisualTransformation(),
        )
        // Gray ruble sign shown after the amount, limited to one line.
        Text(
            text = " \u20bd",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.text_gray),
            maxLines = 1,
        )
    }
}

/**
 * Public stepper widget. The container is at least 184dp wide and grows to the intrinsic max width
 * of its row, so long amounts widen it. Each button is enabled by its own flag on the state, so
 * the minus or plus button dims at the limits the state reports.
 */
@Composable
fun DonationInput(
    state: DonationInputState,
    modifier: Modifier = Modifier,
) {
    DonationContainer(
        modifier = modifier
            .defaultMinSize(minWidth = 184.dp)
            .width(IntrinsicSize.Max),
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DonationChangeButton(
                Icons.Filled.Remove,
                null,
                onClick = { state.decrease() },
                enabled = state.decreaseAvailable,
            )
            // Weight gives the text field all the space between the two buttons.
            DonationTextField(
                state = state,
                modifier = Modifier.weight(1f),
            )
            DonationChangeButton(
                Icons.Filled.Add,
                null,
                onClick = { state.increase() },
                enabled = state.increaseAvailable,
            )
        }
    }
}

/**
 * Full-width bar with the input centered between cancel and confirm. height(IntrinsicSize.Min)
 * gives the Box a definite height from its children. Without it, fillMaxHeight on the input would
 * have no bounded height to fill.
 */
@Composable
fun DonationPanel(
    state: DonationInputState,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.background)
            .height(IntrinsicSize.Min)
            .padding(vertical = 4.dp)
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        // Lowering LocalContentAlpha only dims the cancel icon; the button itself stays enabled.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
            IconButton(onClick = onCancelClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        // Confirm is clickable only while valueIsValid is true. Its tint follows the same flag:
        // the accent color when valid, otherwise the current content color at disabled alpha.
        IconButton(onClick = onConfirmClick, modifier = Modifier.align(Alignment.CenterEnd), enabled = state.valueIsValid) {
            Icon(Icons.Default.Check, contentDescription = null, tint = when {
                state.valueIsValid -> SportsTheme.colors.accent
                else -> LocalContentColor.current.copy(alpha = ContentAlpha.disabled)
            })
        }
        // The input is drawn last, so it sits above the edge buttons wherever they overlap.
        DonationInput(
            state = state,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxHeight()
        )
    }
}

/**
 * Read-only display of an amount already chosen, with a delete button. The container is tappable
 * only when onClick is provided.
 */
@Composable
fun DonationAttachment(
    valueRubles: Int,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    DonationContainer(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.defaultMarginHalf),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // animateContentSize smooths the width change when a new amount is wider or narrower
            // than the old one.
            DonationText(
                valueRubles,
                modifier = Modifier.animateContentSize(),
            )
            Spacer(modifier = Modifier.width(24.dp))
            // No enabled argument is passed, so the delete button is always active.
            DonationChangeButton(
                Icons.Outlined.DeleteOutline,
                null,
                onClick = onDeleteClick,
            )
        }
    }
}
