/*
 * Supplies the activity's own view model store, so view models kept in it share that activity's
 * store and its lifetime.
 */
package ru.pelrorex.modules.comments.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val componentActivity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
