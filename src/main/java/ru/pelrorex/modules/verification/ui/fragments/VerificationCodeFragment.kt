/*
 * Drives a six-field verification-code entry screen whose view model is shared with the parent
 * fragment. Each field keeps one character. Text watchers move focus forward and submit the joined
 * code once every field is filled, and a delete on an empty field moves focus back. While the view
 * is at least STARTED, it renders Code UI states and reacts to side effects by shaking the fields,
 * clearing them, or filling them from a received SMS code.
 */
package ru.pelrorex.modules.verification.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.HapticUtils
import ru.pelrorex.modules.core.util.extensions.animateVisibility
import ru.pelrorex.modules.core.util.extensions.syncWithKeyboard
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.verification.R
import ru.pelrorex.modules.verification.databinding.FragmentVerificationCodeBinding
import ru.pelrorex.modules.verification.di.VerificationComponent
import ru.pelrorex.modules.verification.ui.view.VerificationCodeEditText
import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel

class VerificationCodeFragment : BaseFragment(R.layout.fragment_verification_code) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the parent fragment, so its state is shared with that parent;
     * viewModelFactory must be injected before the first access.
     */
    private val viewModel by viewModels<VerificationViewModel>(::requireParentFragment) { viewModelFactory }
    private val binding by viewBinding<FragmentVerificationCodeBinding>()
    /**
     * Set in onViewCreated and nulled in onDestroyView, so getFullCode never reaches views of a
     * destroyed view hierarchy.
     */
    private var inputs: List<VerificationCodeEditText>? = null
    override fun inject(injector: Injector) {
        injector.component<VerificationComponent>().inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.syncWithKeyboard()
        val inputs = with(binding) { listOf(num1, num2, num3, num4, num5, num6) }
        this.inputs = inputs
        inputs.forEachIndexed { i, input ->
            input.addTextChangedListener(SingleCharacterTextWatcher())
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs for user typing and for the programmatic setText calls in the side-effect
                // handling below alike.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val fullCode = getFullCode()
                    // Once all six fields are non-empty the code is submitted; otherwise a field
                    // that just gained a character sends focus to the first empty field, not
                    // necessarily the next one, e.g. filling field 3 while field 1 is empty
                    // focuses field 1.
                    if (!fullCode.isNullOrEmpty()) {
                        viewModel.applyCode(fullCode)
                    } else if (!input.text.isNullOrEmpty()) {
                        // While this.inputs is set, getFullCode returns null only when some field
                        // is empty, so first finds a match here.
                        inputs.first { it.text.isNullOrEmpty() }
                            .requestFocus()
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            // Delete on an already empty field steps focus back one field; maxOf keeps field 0
            // focused on itself.
            input.setDelKeyListener {
                if (input.text.isNullOrEmpty()) {
                    inputs[maxOf(0, i - 1)].requestFocus()
                }
            }
            // Returning false lets the normal touch handling (focus, cursor) go on after the error
            // is cleared.
            input.setOnTouchListener { _, _ ->
                if (input.error) {
                    viewModel.clearCodeError()
                }
                false
            }
            // A tap when no field has focus always starts at the first field, not the tapped one.
            input.setOnClickListener {
                if (inputs.none { it.hasFocus() }) {
                    inputs[0].requestFocus()
                }
            }
        }
        with(binding) {
            changePhone.setOnClickListener {
                viewModel.changePhone()
            }
            sendAgainButton.setOnClickListener {
                viewModel.sendCodeAgain()
            }
        }
        inputs[0].requestFocus()
        ViewUtils.showSoftKeyboard(inputs[0])
        viewLifecycleScope.launch {
            // Both child collectors are launched into this scope, so they stop when the view drops
            // below STARTED and restart when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.filterIsInstance<VerificationViewModel.UiState.Code>().apply {
                    // The description comes only from the first Code state of each STARTED period;
                    // later changes to it show only after a restart.
                    take(1).onEach { state ->
                        binding.description.text = state.description
                    }.launchIn(this@repeatOnLifecycle)
                    // Every Code state re-renders the screen: fields are disabled while
                    // confirming, and the resend button is hidden (INVISIBLE, keeping its space)
                    // whenever the progress indicator is shown.
                    onEach { state: VerificationViewModel.UiState.Code ->
                        with(binding) {
                            changePhone.isClickable = !state.confirmProgress
                            error.text = state.error
                            error.animateVisibility(if (state.error != null) View.VISIBLE else View.INVISIBLE)
                            inputs.forEach {
                                it.error = state.error != null
                                it.isEnabled = !state.confirmProgress
                            }
                            sendAgainButton.text = state.sendAgainText
                            sendAgainButton.isEnabled = state.sendAgainAvailable
                            sendAgainButton.animateVisibility(if (state.confirmProgress || state.sendAgainProgress) View.INVISIBLE else View.VISIBLE)
                            progress.animateVisibility(if (state.confirmProgress || state.sendAgainProgress) View.VISIBLE else View.GONE)
                        }
                    }.launchIn(this@repeatOnLifecycle)
                }
                viewModel.sideEffects.onEach { sideEffect ->
                    if (sideEffect == VerificationViewModel.SideEffect.CodeError) {
                        // Haptic feedback goes through the first field, while all six fields shake
                        // together.
                        HapticUtils.performReject(inputs[0])
                        AnimUtils.shake(inputs.toTypedArray<View>())
                    } else if (sideEffect == VerificationViewModel.SideEffect.CodeReset) {
                        // Clearing fires the fields' watchers, but with empty fields nothing is
                        // submitted and focus is not moved.
                        for (input in inputs) {
                            input.setText(null)
                        }
                        inputs.first().requestFocus()
                    } else if (sideEffect is VerificationViewModel.SideEffect.SmsCodeReceived && inputs[0].isEnabled) {
                        for (input in inputs) {
                            input.setText(null)
                        }
                        inputs.forEachIndexed { i, input ->
                            input.setText(sideEffect.code[i].toString())
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputs = null
    }

    /**
     * Stops at the first empty field, e.g. "1","2","" gives null, while six filled fields give
     * "123456"; if inputs is null it returns "".
     */
    private fun getFullCode(): String? {
        val buffer = StringBuilder()
        inputs?.forEach { input ->
            if (input.text.toString().isEmpty()) {
                return null
            }
            buffer.append(input.text.toString())
        }
        return buffer.toString()
    }

    // Keeps only the first newly typed or pasted character in the field
    private class SingleCharacterTextWatcher : TextWatcher {
        /**
         * Characters just inserted, captured in onTextChanged and applied in afterTextChanged.
         */
        private var newText: String? = null
        /**
         * Prevents the replace in afterTextChanged from re-entering this watcher.
         */
        private var selfChange = false
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (selfChange) {
                return
            }
            // Captures only when the field would hold more than one character, e.g. typing "7"
            // into "5" gives s="57", start=1, count=1, so newText is "7".
            if (count > 0 && s.length > 1) {
                newText = s.subSequence(start, start + count).toString()
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (selfChange) {
                return
            }
            newText?.let {
                selfChange = true
                // Replaces the whole content with the first captured character, e.g. pasting
                // "1234" into an empty field leaves "1".
                s.replace(0, s.length, it, 0, 1)
                newText = null
                selfChange = false
            }
        }
    }

    companion object {
        fun newInstance() = VerificationCodeFragment()
    }
}
