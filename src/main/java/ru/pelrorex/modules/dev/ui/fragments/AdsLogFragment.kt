/*
 * Hosts the ads log Compose screen inside a fragment. Injection through DevOptionsComponent fills
 * the view model factory. onCreateView then returns a ComposeView that builds AdsLogViewModel with
 * that factory under SportsTheme.
 */
package ru.pelrorex.modules.dev.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import javax.inject.Inject

import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.dev.di.DevOptionsComponent
import ru.pelrorex.modules.dev.ui.viewmodels.AdsLogViewModel

class AdsLogFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                SportsTheme {
                    // viewModel returns the instance already held by the owner if there is one.
                    // The lateinit factory must be injected before composition first runs.
                    val viewModel: AdsLogViewModel = viewModel(factory = viewModelFactory)
                    AdsLogScreen(viewModel = viewModel)
                }
            }
        }
    }

    /**
     * Fills viewModelFactory from DevOptionsComponent; reading the factory before this runs
     * throws.
     */
    override fun inject(injector: Injector) {
        injector.component<DevOptionsComponent>().inject(this)
    }

    companion object

}
