/*
 * Gives a fragment delegate two coroutine scopes on the immediate main dispatcher, each tied to a
 * pair of lifecycle callbacks. lifecycleScope exists from onCreated to onDestroyed, and
 * viewLifecycleScope from onViewCreated to onViewDestroyed; outside those windows they read null.
 * Each scope uses a SupervisorJob, so one failing child does not cancel its siblings.
 */
package ru.pelrorex.modules.core.ui.delegates.base

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@Deprecated("Depends on deprecated 'AltBaseFragment'")
abstract class CoFragmentDelegate : FragmentDelegate() {

    var lifecycleScope: CoroutineScope? = null
        private set

    var viewLifecycleScope: CoroutineScope? = null
        private set

    /**
     * Subclasses must call super here and in the other overrides, or the scopes are never created
     * or cancelled.
     */
    @CallSuper
    override fun onCreated() {
        super.onCreated()
        lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    @CallSuper
    override fun onViewCreated(contentView: View, savedState: Bundle?) {
        super.onViewCreated(contentView, savedState)
        viewLifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    @CallSuper
    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Cancelling stops all work launched for the old view, and resetting to null lets the next
        // onViewCreated build a fresh scope.
        viewLifecycleScope?.cancel()
        viewLifecycleScope = null
    }

    @CallSuper
    override fun onDestroyed() {
        super.onDestroyed()
        lifecycleScope?.cancel()
        lifecycleScope = null
    }
}
