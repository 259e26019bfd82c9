/*
 * Shows the fantasy leagues in a top sheet and reports the chosen one to a view model shared with
 * the parent fragment. Leagues from the view model's stream fill the base class adapter while the
 * view exists, and a tap reports the league before asking the parent to close its dialogs. The
 * parent fragment must be a FantasyFragment for closing to work.
 */
package ru.pelrorex.modules.fantasy.runners.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.ui.fragments.BaseSwitcherTopSheetFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.fantasy.runners.ui.adapters.delegates.FantasyLeagueAdapterDelegate
import ru.pelrorex.modules.fantasy.runners.ui.viewmodels.FantasyViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class FantasyLeaguesTopSheetFragment : BaseSwitcherTopSheetFragment() {

    // Shares the view model with the parent fragment
    private val viewModel by viewModels<FantasyViewModel>(ownerProducer = { requireParentFragment() })

    override val itemAdapterDelegate: AdapterDelegate<List<Item>> = FantasyLeagueAdapterDelegate {
        viewModel.onLeagueSelected(it)
        onClose()
    }

    override fun onClose() {
        (parentFragment as FantasyFragment).closeDialogs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs in the view lifecycle scope, so it stops with the view; a null adapter
        // skips the update.
        viewModel.leagues
            .onEach { adapter?.setItems(it) }
            .launchIn(viewLifecycleScope)
    }

    companion object {

        fun newInstance() = FantasyLeaguesTopSheetFragment()
    }
}
