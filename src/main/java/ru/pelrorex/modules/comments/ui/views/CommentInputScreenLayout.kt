/*
 * Hosts the Compose comment input screen inside a View hierarchy and passes imperative calls from
 * View code to the screen's input state. The view model and the listeners are held in Compose
 * state, so setting them triggers recomposition, and nothing is composed until setViewModel is
 * called. A DisposableEffect publishes the input state while the content is in composition and
 * drops it on dispose. Calls that arrive without a state are skipped for that state. Edit, reply
 * and focus requests made before the view is laid out are deferred to the next layout change.
 */
package ru.pelrorex.modules.comments.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize
import ru.pelrorex.modules.comments.ui.compose.CommentInputState
import ru.pelrorex.modules.comments.ui.compose.rememberCommentInputState
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.viewmodel.CommentInputViewModel
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.core.util.extensions.setCompatForceDarkAllowed
import ru.pelrorex.modules.utils.ui.ViewUtils

/**
 * View-обёртка над [CommentInputScreen] для использования в разметке на View.
 * */
class CommentInputScreenLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttrs) {

    init {
        // Turns off forced dark rendering for this view through a compat extension.
        setCompatForceDarkAllowed(false)
    }

    /**
     * This is a plain field, not Compose state. Only the DisposableEffect in Content writes it,
     * and the public methods read it. It is null before the first composition and after the
     * content leaves composition.
     */
    private var commentInputState: CommentInputState? = null

    private var _viewModel by mutableStateOf<CommentInputViewModel?>(null)
    private var disabledClickListener by mutableStateOf<(() -> Unit)?>(null)
    private var _inputSizeListener by mutableStateOf<((IntSize) -> Unit)?>(null)

    fun editComment(comment: CommentItem) {
        // A view that is laid out with no pending layout request gets the action at once.
        // Otherwise the action waits for the next layout change. The listener removes itself
        // first, so the action runs only once.
        if (isLaidOut && !isLayoutRequested) {
            commentInputState?.editComment(comment)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    commentInputState?.editComment(comment)
                }
            })
        }
    }

    fun replyComment(comment: CommentItem) {
        if (isLaidOut && !isLayoutRequested) {
            commentInputState?.replyComment(comment)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    commentInputState?.replyComment(comment)
                }
            })
        }
    }

    fun startInput() {
        if (isLaidOut && !isLayoutRequested) {
            commentInputState?.requestFocus()
            // The keyboard is requested even when the input state is null.
            ViewUtils.showSoftKeyboard(this)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    commentInputState?.requestFocus()
                    ViewUtils.showSoftKeyboard(v)
                }
            })
        }
    }

    @Composable
    override fun Content() {
        // Reading the state-backed property here makes Content recompose when setViewModel is
        // called. While it is null the view stays empty.
        val viewModel = _viewModel
        if (viewModel != null) {
            SportsTheme {
                // rememberUpdatedState keeps the latest listener in a stable State object. Because
                // of this, the lambdas remembered below are not recreated when listeners change,
                // yet they always call the current listener.
                val onDisabledClickListener = rememberUpdatedState(disabledClickListener)
                val inputSizeListener = rememberUpdatedState(_inputSizeListener)
                val uiState by viewModel.stateFlow.collectAsState()
                val inputState = rememberCommentInputState(donationsEnabled = uiState.donationsAvailable)
                // Keyed on Unit, so this runs once each time the content enters composition. It
                // exposes the state to editComment, replyComment, startInput and clear, and clears
                // it on dispose.
                DisposableEffect(Unit) {
                    commentInputState = inputState
                    onDispose { commentInputState = null }
                }
                // Invokes nothing if no disabled-click listener is set.
                val onDisabledClick: () -> Unit = remember(onDisabledClickListener) {
                    { onDisabledClickListener.value?.invoke() }
                }
                val onInputSizeChanged: (IntSize) -> Unit = remember(inputSizeListener) {
                    { size -> inputSizeListener.value?.invoke(size) }
                }
                CommentInputScreen(viewModel, inputState, onDisabledClick, onInputSizeChanged)
            }
        }
    }

    fun setViewModel(viewModel: CommentInputViewModel) {
        _viewModel = viewModel
    }

    fun setOnDisabledClickListener(listener: (() -> Unit)?) {
        disabledClickListener = listener
    }

    fun setInputSizeListener(listener: ((IntSize) -> Unit)?) {
        _inputSizeListener = listener
    }

    /**
     * This has no effect while the content is not in composition.
     */
    fun clear() {
        commentInputState?.clear()
    }

}
