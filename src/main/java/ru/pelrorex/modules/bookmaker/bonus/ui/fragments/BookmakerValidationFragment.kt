/*
 * Collects a birth date for an age check and hands the outcome to the parent flow. The view model
 * owns the date, the button state and the pass or fail flags, while the fragment renders each
 * emitted state and feeds taps and picked dates back to it. A pass notifies the parent flow
 * fragment. A fail shows a dialog whose positive answer, delivered as a fragment result, toggles
 * the main activity's sidebar. The toolbar is hidden on create and shown again when the view is
 * destroyed.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.fragments

import android.app.DatePickerDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.bookmaker.bonus.analytics.BookmakerBonusEvents
import ru.pelrorex.modules.bookmaker.bonus.di.components.BookmakerBonusComponent
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerValidationViewModel
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.bookmaker_bonus.databinding.FragmentBookmakerValidationBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class BookmakerValidationFragment : BaseFragment(R.layout.fragment_bookmaker_validation) {
    private val binding by viewBinding(FragmentBookmakerValidationBinding::bind)

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: BookmakerValidationViewModel by viewModels { viewModelFactory }

    /**
     * Kept so a configuration change can reopen a picker that is showing; null until the first
     * picker is created.
     */
    private var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as ToolbarActivity).apply {
            restrictToolbarScroll()
            supportActionBar?.hide()
        }

        // Receives the answer of the failure dialog, which is created with the same request key;
        // only the positive action opens the sidebar.
        setFragmentResultListener(REQUEST_KEY_AGE_WARNING) { _, bundle ->
            if (MessageDialogFragment.getAction(bundle) == MessageDialogFragment.Action.POSITIVE) {
                openSideBar()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            dateBirthEditText.setOnClickListener { showDatePicker() }
            confirmButton.setOnClickListener { viewModel.confirm() }
            // The same minAge value fills both format strings, so the label and the warning always
            // show one number.
            ageLabel.text = getString(R.string.age_label, viewModel.minAge)
            ageWarning.text = getString(R.string.age_warning, viewModel.minAge)
        }

        // Collected in the view lifecycle scope, so collection stops with each destroyed view and
        // restarts in the next onViewCreated.
        viewModel.stateFlow
            .onEach(::renderState)
            .launchIn(viewLifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        analytics.track(BookmakerBonusEvents.ViewAgeVerification(), viewModel.appLink)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(viewModel.appLink)
    }

    override fun onDestroyView() {
        (activity as ToolbarActivity).apply {
            supportActionBar?.show()
        }

        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The picker is dismissed and rebuilt from the view model's date, so a day scrolled to but
        // not confirmed is discarded.
        if (datePickerDialog?.isShowing == true) {
            datePickerDialog?.dismiss()
            showDatePicker()
        }
    }

    private fun renderState(state: BookmakerValidationViewModel.UiState) = with(binding) {
        dateBirthEditText.setText(state.date)
        confirmButton.isEnabled = state.buttonIsEnabled

        // A pass is checked first and wins if both flags are set.
        if (state.verificationPassed) {
            showBookmakerBonusFragment()
        } else if (state.verificationFailed) {
            showAlertDialog()
            // Reported after the dialog is shown; the flag is read again on every emitted state.
            viewModel.onVerificationFailedShown()
        }
    }

    private fun showDatePicker() {
        val date = viewModel.date
        // DatePickerDialog months run from 0 to 11 while LocalDate uses 1 to 12, so March
        // (monthValue 3) is passed as 2.
        datePickerDialog = DatePickerDialog(
            requireActivity(),
            R.style.DatePickerDialogTheme,
            ::onDateSelected,
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        )
        datePickerDialog?.show()
    }

    private fun onDateSelected(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Converts back to LocalDate months, e.g. picker month 11 becomes December, 12.
        val date = LocalDate.of(year, month + 1, dayOfMonth)
        viewModel.onDateSelected(date)
    }

    private fun showAlertDialog() {
        // Not cancelable and given only a positive button, so closing it goes through the result
        // listener.
        MessageDialogFragment.create(
            context = requireContext(),
            requestKey = REQUEST_KEY_AGE_WARNING,
            message = getString(R.string.age_warning_message, viewModel.minAge),
            positiveRes = R.string.dialog_back_to_menu,
            isCancelable = false
        ).show(parentFragmentManager, null)
    }

    /**
     * The parent must be a BookmakerBonusFlowFragment or the cast throws.
     */
    private fun showBookmakerBonusFragment() {
        (parentFragment as BookmakerBonusFlowFragment).onVerificationPassed()
    }

    /**
     * Does nothing when the host is not a MainActivity.
     */
    private fun openSideBar() {
        (requireActivity() as? MainActivity)?.toggleSidebar()
    }

    override fun inject(injector: Injector) {
        injector.component<BookmakerBonusComponent>().inject(this)
    }

    companion object {
        /**
         * Links the failure dialog to the listener registered in onCreate.
         */
        private const val REQUEST_KEY_AGE_WARNING = "REQUEST_KEY_AGE_WARNING"

        fun newInstance() = BookmakerValidationFragment()
    }
}
