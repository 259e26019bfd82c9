/*
 * Lays out a bottom sheet body inside a Surface and hands the chosen padding to the caller's
 * content. When showThumb is set, a small rounded grab handle is drawn over the content at the top
 * center. By default the padding comes from createPaddingValues, which leaves extra top room for
 * the handle.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp

import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.grayD8

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SportsBottomSheetContainer(
    modifier: Modifier = Modifier,
    showThumb: Boolean = true,
    paddingValues: PaddingValues = createPaddingValues(showThumb = showThumb),
    content: @Composable BoxScope.(paddingValues: PaddingValues) -> Unit,
) {
    Surface(modifier = modifier) {
        Box(contentAlignment = Alignment.TopStart) {
            // Padding is passed as a value rather than applied to the Box, so the content decides
            // where to use it. The content is drawn first so the handle stays on top.
            content(paddingValues)

            if (showThumb) {
                // The touch filter comes before the padding in the chain, so the whole padded area
                // blocks taps, not just the 48 by 4 dp gray pill.
                Box(
                    modifier = Modifier
                        .pointerInteropFilter { true }
                        .padding(horizontal = 24.dp, vertical = Dimens.defaultMarginHalf)
                        .clip(SportsTheme.shapes.fullRounded)
                        .background(SportsTheme.colors.grayD8)
                        .size(
                            width = 48.dp,
                            height = 4.dp
                        )
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Top is 24 dp, plus 12 dp when the thumb is shown, for 36 dp in total; the other sides use
 * Dimens.defaultMargin.
 */
private fun createPaddingValues(showThumb: Boolean): PaddingValues {
    return PaddingValues(
        start = Dimens.defaultMargin,
        top = 24.dp + if(showThumb) 12.dp else 0.dp,
        end = Dimens.defaultMargin,
        bottom = Dimens.defaultMargin
    )
}
