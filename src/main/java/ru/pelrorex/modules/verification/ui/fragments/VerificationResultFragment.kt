/*
 * Shows the verification outcome and sends the user's choice back to a VerificationViewModel held
 * by the parent fragment. The view model is built lazily through an injected factory, so inject
 * must run before onViewCreated first touches it. While the view is at least STARTED, each Result
 * state restyles the icon, texts and buttons and records its success flag, which the OK button
 * reads to decide its action.
 */
package ru.pelrorex.modules.verification.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.verification.R
import ru.pelrorex.modules.verification.databinding.FragmentVerificationResultBinding
import ru.pelrorex.modules.verification.di.VerificationComponent
import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel

class VerificationResultFragment : BaseFragment(R.layout.fragment_verification_result) {
    private val binding by viewBinding(FragmentVerificationResultBinding::bind)
    /**
     * Owned by the parent fragment, so this fragment reads and drives the same instance the parent
     * holds rather than a private one.
     */
    private val viewModel: VerificationViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Mirrors the flag of the last Result shown; it stays false until one arrives, so an OK tap
     * before any Result calls returnToVerification.
     */
    private var success: Boolean = false

    /**
     * Read by factoryProducer on the first viewModel access, which throws if inject has not filled
     * it yet.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun inject(injector: Injector) {
        injector.component<VerificationComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonOk.setOnClickListener {
            if (success) {
                viewModel.finish()
            } else {
                viewModel.returnToVerification()
            }
        }
        binding.buttonCancel.setOnClickListener {
            viewModel.finish()
        }

        viewLifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again on the
            // next start, so no updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .filterIsInstance<VerificationViewModel.UiState.Result>()
                    .onEach {
                        success = it.success
                        // Each branch sets every visibility explicitly because the same views are
                        // reused across emissions; on success only OK remains, and it finishes.
                        if (it.success) {
                            binding.icon.setImageResource(R.drawable.ic_operation_result_success)
                            binding.title.setText(R.string.verification_result_title_success)
                            binding.description.isVisible = false
                            binding.buttonOk.setText(R.string.verification_result_forward)
                            binding.buttonCancel.isVisible = false
                        } else {
                            binding.icon.setImageResource(R.drawable.ic_operation_result_failure)
                            binding.title.setText(R.string.verification_result_title_failure)
                            binding.description.setText(R.string.verification_result_description_failure)
                            binding.description.isVisible = true
                            binding.buttonOk.setText(R.string.verification_result_return)
                            binding.buttonCancel.setText(R.string.verification_result_skip)
                            binding.buttonCancel.isVisible = true
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    companion object {
        fun newInstance(): VerificationResultFragment {
            return VerificationResultFragment()
        }
    }
}
