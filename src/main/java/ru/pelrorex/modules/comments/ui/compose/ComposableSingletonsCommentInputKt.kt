/*
 * Holds two fixed composable lambdas as object-level values, so each instance is built once and
 * shared by every caller instead of being recreated on each recomposition.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.compose.theme.SportsTheme

internal object `ComposableSingletons$CommentInputKt` {

    /**
     * Clip comes before background, so the theme background fill is painted only inside the
     * circle; its AnimatedVisibilityScope receiver means it can run only as AnimatedVisibility
     * content.
     */
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.clip(CircleShape).background(SportsTheme.colors.background).fillMaxSize())
    }

    /**
     * Emits an accent-filled circle followed by a 12 by 14 dp send-arrow icon tinted in the
     * background color; their placement relative to each other depends on the caller's layout.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize().clip(CircleShape).background(SportsTheme.colors.accent))
        Icon(painterResource(R.drawable.ic_comment_send_arrow), null, modifier = Modifier.size(12.dp, 14.dp), tint = SportsTheme.colors.background)
    }
}
