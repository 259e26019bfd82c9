/*
 * Handles rate clicks by starting a coroutine in the view's lifecycle scope. It shows loading,
 * asks RateManager for the new rate and writes it back only if the view still holds the same item.
 * It then calls onSuccess, logs any exception and always clears loading.
 */
package ru.pelrorex.modules.core.ui.view

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.items.RateableItem
import timber.log.Timber

class RateViewSimpleCallback(
        private val rateManager: RateManager,
        private val onSuccess: (RateableItem, RateDirection) -> Unit = { _, _ -> },
        private val appLink: () -> AppLink = { BaseActivity.APPLINK_NOT_SPECIFIED }
) : RateView.RateCallback {

    override fun onRateClick(view: RateView, item: RateableItem, direction: RateDirection) {
        // Evaluated on the click thread before the coroutine starts.
        val appLink = appLink()
        // With no lifecycle owner attached, nothing is launched and the click is ignored.
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            try {
                try {
                    view.setLoading(true)
                    val rate = rateManager.rateObject(item, direction, appLink)
                    // The view may have been rebound to another item while the request ran;
                    // comparing ids keeps a stale rate off it.
                    if (view.itemToRate?.rateableItemId == item.rateableItemId) {
                        view.setRate(rate)
                    }
                    onSuccess(item, direction)
                } catch (e: Exception) {
                    // On failure onSuccess is skipped and the old rate stays shown.
                    Timber.e(e)
                }
            } finally {
                // The outer finally also runs on cancellation, so the spinner is cleared even
                // then.
                view.setLoading(false)
            }
        }
    }
}
