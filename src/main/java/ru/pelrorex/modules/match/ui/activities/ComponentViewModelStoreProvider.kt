/*
 * Hands out the given activity's ViewModelStore whenever it is invoked, so the activity can serve
 * as a store producer.
 */
package ru.pelrorex.modules.match.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreProvider(private val componentActivity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
