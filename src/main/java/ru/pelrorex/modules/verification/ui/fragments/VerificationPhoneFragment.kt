/*
 * Phone-number step of a verification flow. It forwards typed text and confirm taps to a
 * VerificationViewModel that is owned by the parent fragment, and it renders that model's
 * UiState.Phone. Keystrokes pass through a digit-only input filter, then a watcher that keeps a
 * leading plus, then the platform formatter. Only empty text or text starting with '+' reaches the
 * view model. While the view is at least STARTED, three collectors update the error, progress and
 * button state, swap the country flag when the country changes, and shake the field on a
 * PhoneError side effect.
 */
package ru.pelrorex.modules.verification.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.HapticUtils
import ru.pelrorex.modules.core.util.extensions.animateVisibility
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.syncWithKeyboard
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.verification.R
import ru.pelrorex.modules.verification.databinding.FragmentVerificationPhoneBinding
import ru.pelrorex.modules.verification.di.VerificationComponent
import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel
import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel.SideEffect
import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel.UiState

class VerificationPhoneFragment : BaseFragment(R.layout.fragment_verification_phone) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var flagHelper: FlagHelper

    private val binding by viewBinding(FragmentVerificationPhoneBinding::bind)
    /**
     * Scoped to the parent fragment, so this instance outlives this fragment and is the same one
     * other children of that parent get with the same owner. The factory is an injected field, so
     * inject must run before viewModel is first read.
     */
    private val viewModel: VerificationViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Set only through newInstance and read once, on first view creation.
     */
    private var initialPhone by argument<String?>()

    override fun inject(injector: Injector) = injector.component<VerificationComponent>().inject(this)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        content.syncWithKeyboard()

        // Appended with += so any filters already declared on the field stay in place.
        phoneNumber.filters += PhoneNumberInputFilter()
        // Added before the formatter, so on each edit this watcher runs ahead of it.
        phoneNumber.addTextChangedListener(PlusSignTextWatcher())
        phoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "7" into an empty field first reports "7", which is skipped here. The
                // plus watcher then inserts "+", and the nested change reports "+7", which is
                // forwarded.
                if (s.isNullOrEmpty() || s.startsWith('+')) {
                    viewModel.onPhoneChanged(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        phoneNumber.setOnTouchListener { _, _ ->
            viewModel.clearPhoneError()
            // Returning false lets the field still handle the touch for focus and cursor
            // placement.
            false
        }

        flag.inAnimation = AlphaAnimation(0f, 1f).apply { duration = 150 }
        flag.outAnimation = AlphaAnimation(1f, 0f).apply { duration = 150 }

        confirmButton.setOnClickListener {
            viewModel.applyPhone(phoneNumber.text.toString())
        }

        // Only on first creation; on recreation the field restores its own text instead.
        if (savedInstanceState == null && initialPhone != null) {
            phoneNumber.setText(initialPhone)
        }

        phoneNumber.requestFocus()
        ViewUtils.showSoftKeyboard(phoneNumber)

        viewLifecycleScope.launch {
            // Collectors are cancelled on stop and restarted on start, so the current state is
            // reapplied each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .filterIsInstance<UiState.Phone>()
                    .onEach {
                        error.text = it.error
                        error.animateVisibility(if (it.error != null) View.VISIBLE else View.INVISIBLE)
                        phoneNumber.error = it.error != null
                        phoneNumber.isEnabled = !it.progress
                        confirmButton.isEnabled = it.isValid && !it.progress
                        confirmButton.animateVisibility(if (!it.progress) View.VISIBLE else View.INVISIBLE)
                        progress.animateVisibility(if (!it.progress) View.GONE else View.VISIBLE)
                    }
                    .launchIn(this)

                // distinctUntilChanged makes the flag, and its 150 ms fade, change only when the
                // country changes, not on every keystroke.
                viewModel.stateFlow
                    .filterIsInstance<UiState.Phone>()
                    .map { it.country }
                    .distinctUntilChanged()
                    .onEach { country ->
                        val res = country?.let { flagHelper.getFlagResId(it) } ?: R.drawable.flag_0
                        flag.setImageResource(res)
                    }
                    .launchIn(this)

                viewModel.sideEffects.onEach { effect ->
                    if (effect == SideEffect.PhoneError) {
                        HapticUtils.performReject(phoneNumber)
                        AnimUtils.shake(arrayOf(phoneNumber, flag))
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Keeps non-empty text starting with '+'. Typing "7" into an empty field gives "+7". Deleting
     * down to a lone "+" empties the field.
     */
    private class PlusSignTextWatcher : TextWatcher {

        /**
         * Insert and delete inside afterTextChanged re-enter this watcher, so this flag makes the
         * nested call return at once.
         */
        private var selfChange: Boolean = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (selfChange) {
                return
            }
            if (s.isNotEmpty() && !s.startsWith('+')) {
                selfChange = true
                s.insert(0, "+")
                selfChange = false
            } else if (s.length == 1 && s[0] == '+') {
                selfChange = true
                s.delete(0, 1)
                selfChange = false
            }
        }
    }

    /** Keeps only digits (and a single leading plus) in typed input */
    private class PhoneNumberInputFilter : InputFilter {

        /**
         * Time in milliseconds of the last edit that went through filtering. Bypassed edits don't
         * update it, so the window counts from the last filtered edit.
         */
        private var lastInput: Long = 0L

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // now >= lastInput keeps a clock that moved backwards from opening the window. Without
            // this bypass, a whole-text rewrite such as a reformatting would lose every non-digit
            // character.
            val now = System.currentTimeMillis()
            // A full-text replacement shortly after the previous input passes unfiltered
            if (now >= lastInput && now - lastInput < 500 && dstart == 0 && dend == dest.length && start == 0 && end == source.length) {
                return null
            }

            lastInput = now

            val input = source.subSequence(start, end)
            val filtered = buildString {
                for (c in input) {
                    // Other characters are dropped. Pasting "+7 912" leaves "7912", and the plus
                    // watcher then restores the leading plus.
                    if (c.isDigit() || input == "+" && dstart == 0) {
                        append(c)
                    }
                }
            }

            // Null tells the framework to accept the source unchanged, so a replacement is
            // returned only when something was removed.
            return if (filtered != input.toString()) filtered else null
        }
    }

    companion object {
        /**
         * The phone may be null, which leaves the field empty.
         */
        fun newInstance(phone: String?) = VerificationPhoneFragment().apply {
            initialPhone = phone
        }
    }
}
