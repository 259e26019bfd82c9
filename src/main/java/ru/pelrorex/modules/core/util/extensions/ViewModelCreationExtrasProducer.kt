/*
 * Supplies view model creation extras from the given producer when there is one, otherwise the
 * activity's defaults.
 */
package ru.pelrorex.modules.core.util.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * Evaluated on every call, so the defaults are read at that moment.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
