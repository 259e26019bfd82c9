/*
 * Shows a single-choice category list from the view model, saves the pick and closes the host
 * activity. newInstance stores page data as an argument, the view model's item flow feeds the base
 * class's adapter, and each resume reports a screen view.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterDefaultCategoryViewModel
import ru.pelrorex.modules.settings.ui.fragments.BaseChooseCategoriesFragment
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MatchCenterDefaultCategoryFragment : BaseChooseCategoriesFragment() {

    override val multipleSelection = false

    /**
     * The lazy delegate reads viewModelFactory on first access, so viewModel must not be touched
     * before inject has filled it.
     */
    private val viewModel: MatchCenterDefaultCategoryViewModel by viewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private var pageData: Map<String, Any> by argument()

    /**
     * Reads only the current snapshot; later changes reach the adapter through the collector in
     * onViewCreated.
     */
    override val items: List<Item>
        get() = viewModel.items.value

    override fun onSaveClick() {
        viewModel.save()
        requireActivity().finish()
    }

    override fun inject(injector: Injector) {
        (injector.component() as MatchCenterComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, and a null adapter just skips the update.
        viewModel.items.onEach { list ->
            adapter?.setItems(list)
            adapter?.notifyDataSetChanged()
        }.launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports another view.
        viewModel.trackScreenView(pageData)
    }

    companion object {
        fun newInstance(pageData: Map<String, Any>) = MatchCenterDefaultCategoryFragment().also {
            it.pageData = pageData
        }
    }
}
