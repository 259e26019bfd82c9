/*
 * Wraps Compose's Transition.Crossfade so it can be called with a plain target state. A Transition
 * is built from targetState, and the content fades between the old and new states.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@ExperimentalAnimationApi
@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    contentKey: (targetState: T) -> Any?,
    content: @Composable (T) -> Unit
) {
    // updateTransition keeps one Transition across recompositions and moves it toward each new
    // targetState.
    val transition = updateTransition(targetState = targetState, label = label)
    // contentKey decides when the content counts as changed, so states that map to equal keys
    // start no fade.
    transition.Crossfade(
        modifier = modifier,
        animationSpec = animationSpec,
        contentKey = contentKey,
        content = content
    )
}
