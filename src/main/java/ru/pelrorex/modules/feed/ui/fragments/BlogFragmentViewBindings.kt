package ru.pelrorex.modules.feed.ui.fragments

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Запускает наблюдение за потоками стейта и тостов ViewModel в переданном [scope].
 */
internal fun BlogFragment.launchViewFlows(scope: CoroutineScope) {
	// Both collections run until scope is cancelled, and toasts are shown independently of state
	// rendering.
	viewModel.stateFlow
		.onEach { render(it) }
		.launchIn(scope)
	viewModel.toasts
		.onEach { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
		.launchIn(scope)
}
