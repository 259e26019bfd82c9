/*
 * Returns the activity's view model store each time it is called, so the store is read lazily, at
 * lookup time.
 */
package ru.pelrorex.modules.core.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class SecondComponentViewModelStoreProvider constructor(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
