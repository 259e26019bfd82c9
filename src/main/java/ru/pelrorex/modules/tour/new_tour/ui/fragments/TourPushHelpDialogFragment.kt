/*
 * Shows a bottom sheet listing the push setting items of the parent fragment's TourPushViewModel,
 * and reports to analytics when it closes. Dependencies are injected in onCreate. The view is
 * inflated in onCreateView and bound lazily. onViewCreated hands the view model's helpItems to a
 * delegation adapter, so injection must run before the view model is first read.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.TourApplinks
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourPushHelpBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.new_tour.analytics.TourEvents
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.tourPushHelpAdapterDelegate

class TourPushHelpDialogFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentTourPushHelpBinding::bind)

    /**
     * Scoped to the parent fragment, so this dialog reads the same instance as the screen that
     * opened it. requireParentFragment throws if the dialog is not shown as a child fragment. The
     * factory is read only on first access, which comes after onCreate has injected it.
     */
    private val viewModel by viewModels<TourPushViewModel>({ requireParentFragment() },
        factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val injector = (activity?.application as InjectorProvider).injector
        injector.component<TourComponent>().inject(this)

        // The style must be set here, before the dialog is created, for the rounded sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tour_push_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = ListDelegationAdapter(tourPushHelpAdapterDelegate()).apply {
            items = viewModel.helpItems
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.track(TourEvents.Notifications.Help(isOpen = false), TourApplinks.Notifications())
    }

    companion object {
        fun newInstance() = TourPushHelpDialogFragment()
    }
}
