/*
 * Shows the match center's categories in a top sheet. It shares its view model with the parent
 * fragment. Each category list the view model emits replaces the adapter contents while the view's
 * lifecycle is active. Selecting a category or closing the sheet is forwarded to that view model.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseSwitcherTopSheetFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.ui.adapters.MatchCenterCategoryAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MatchCenterCategoriesSheetFragment : BaseSwitcherTopSheetFragment() {

    /**
     * The view model is scoped to the parent fragment, so this sheet and its parent share one
     * instance; requireParentFragment throws if the sheet is not hosted as a child fragment.
     */
    private val viewModel by viewModels<MatchCenterViewModel>({ requireParentFragment() })

    /**
     * The custom getter builds a new delegate on every access.
     */
    override val itemAdapterDelegate: AdapterDelegate<List<Item>>
        get() = MatchCenterCategoryAdapterDelegate(this::onCategorySelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            viewModel.categoryItems
                .flowWithLifecycle(viewLifecycle)
                .onEach {
                    // Each emission replaces the whole list and redraws everything without
                    // diffing; if the adapter is null, the emission is dropped.
                    adapter?.setItems(it)
                    adapter?.notifyDataSetChanged()
                }
                .launchIn(viewLifecycleScope)
        }
    }

    private fun onCategorySelected(category: Category) {
        viewModel.onCategorySelected(category)
    }

    /**
     * Closing only notifies the shared view model.
     */
    override fun onClose() {
        viewModel.closeCategories()
    }

    override fun inject(injector: Injector) {
        injector.component<MatchCenterComponent>().inject(this)
    }

    companion object {
        fun newInstance(): MatchCenterCategoriesSheetFragment {
            return MatchCenterCategoriesSheetFragment()
        }
    }
}
