/*
 * Builds a colored multi-line text listing initialization states for a splash log. The two
 * animation states come first, then one line per entry in the manager's taskStates. Each line is a
 * white "name: " label followed by the state's class name, tinted with a per-state color from the
 * resource manager.
 */
package ru.pelrorex.modules.core.util

import android.graphics.Color
import android.text.SpannableStringBuilder

import androidx.core.text.buildSpannedString
import androidx.core.text.color

import javax.inject.Inject

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.initialization.InitializationManager
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationState.Error
import ru.pelrorex.modules.core.initialization.InitializationState.InProgress
import ru.pelrorex.modules.core.initialization.InitializationState.NotStarted
import ru.pelrorex.modules.core.initialization.InitializationState.Skipped
import ru.pelrorex.modules.core.initialization.InitializationState.Success

class SplashLogBuilder @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * Every entry ends with a line break, so the result ends with a newline, and it never has
     * fewer than two lines.
     */
    fun build(
        initManager: InitializationManager,
        animationState: InitializationState<*>,
        lottieAnimationState: InitializationState<*>
    ): CharSequence = buildSpannedString {
        appendState("ANIMATION", animationState)
        appendState("LOTTIE ANIMATION", lottieAnimationState)
        // Entries come out in taskStates iteration order, and each key's simpleName is the label.
        initManager.taskStates.forEach { (klass, state) ->
            appendState(klass.simpleName, state)
        }
    }

    private fun SpannableStringBuilder.appendState(name: String, state: InitializationState<*>) {
        val logColor = getLogColor(state)
        color(Color.WHITE) {
            append(name).append(": ")
        }
        color(logColor) {
            // For object states the class name is the object's own name, such as "NotStarted". For
            // Error and Success it is the subclass name, not any payload.
            append(state::class.simpleName).appendLine()
        }
    }

    /**
     * The when is used as an expression with no else, so any new state kind must get a color
     * branch here for the code to compile.
     */
    private fun getLogColor(state: InitializationState<*>) = resourceManager.getColor(
        when (state) {
            NotStarted -> R.color.init_state_not_started
            InProgress -> R.color.init_state_in_progress
            is Error -> R.color.init_state_error
            Skipped -> R.color.init_state_skipped
            is Success<*> -> R.color.init_state_success
        }
    )

}
