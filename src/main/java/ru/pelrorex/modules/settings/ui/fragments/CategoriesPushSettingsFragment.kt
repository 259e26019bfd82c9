/*
 * Lets the user pick several categories for push notifications and saves the choice. Items come
 * from a view model flow that fills the adapter, and saving hands off to the view model and then
 * closes the activity. The inject override must fill viewModelFactory before the viewModel
 * delegate is first read, because the lazy delegate uses that lateinit factory on first access.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.viewmodels.CategoriesPushSettingsViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class CategoriesPushSettingsFragment : BaseChooseCategoriesFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<CategoriesPushSettingsViewModel> { viewModelFactory }

    override val multipleSelection = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the adapter's whole list and redraws it in full. Collection is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.items.onEach {
            adapter?.setItems(it)
            adapter?.notifyDataSetChanged()
        }.launchIn(viewLifecycleScope)
    }

    /**
     * Reads the flow's current value directly, so the base class sees the latest list without
     * collecting.
     */
    override val items: List<Item>
        get() = viewModel.items.value

    override fun onSaveClick() {
        viewModel.saveSettings()
        // The activity closes as soon as saveSettings returns.
        requireActivity().finish()
    }

    override fun inject(injector: Injector) {
        injector.component<SettingsComponent>().inject(this)
    }

    companion object {
        fun newInstance() = CategoriesPushSettingsFragment()
    }
}
