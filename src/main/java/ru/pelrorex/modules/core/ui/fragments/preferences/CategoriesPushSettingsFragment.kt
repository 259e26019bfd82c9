/*
 * Shows a list of category settings built from the view model's items and saves them when the user
 * presses the done button. The view model is created lazily through an injected factory, so inject
 * must have filled viewModelFactory before viewModel is first read. Each list the view model emits
 * replaces the adapter's contents. Pressing done asks the view model to save and then closes the
 * hosting activity.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentChooseCategoriesBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.adapters.delegates.ChooseCategoryHeaderAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.ChooseCategoryItemAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.ChooseCategoryTitleAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.DividerAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.CategoriesPushSettingsViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class CategoriesPushSettingsFragment : BaseFragment(R.layout.fragment_choose_categories) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so viewModelFactory must already be injected
     * by then.
     */
    private val viewModel by viewModels<CategoriesPushSettingsViewModel> { viewModelFactory }
    private val binding by viewBindingFragment<FragmentChooseCategoriesBinding>()

    /**
     * Assigned in onViewCreated; reading it earlier throws an uninitialized-property error.
     */
    private lateinit var adapter: ListDelegationAdapter<List<Item>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListDelegationAdapter(
            ChooseCategoryHeaderAdapterDelegate(),
            ChooseCategoryTitleAdapterDelegate(),
            ChooseCategoryItemAdapterDelegate { _, _ -> },
            DividerAdapterDelegate(),
            ProgressAdapterDelegate(),
        )

        binding.list.adapter = adapter
        binding.doneButton.setOnClickListener {
            // Disabled first so a second tap cannot save again or call finish twice while the
            // activity is closing.
            binding.doneButton.isClickable = false
            viewModel.saveSettings()
            // The save is requested before finish, so the call is made while the fragment is still
            // attached.
            requireActivity().finish()
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        viewModel.items
            .onEach { items ->
                adapter.items = items
                // The whole list is rebound on every emission because there is no diffing.
                adapter.notifyDataSetChanged()
            }.launchIn(viewLifecycleScope)
    }

    /**
     * A component of any other type than CoreComponent throws ClassCastException here.
     */
    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    companion object {
        fun newInstance() = CategoriesPushSettingsFragment()
    }
}
