/*
 * Supplies CreationExtras for view model creation, preferring an optional custom producer and
 * otherwise using the activity's defaults.
 */
package ru.pelrorex.modules.match.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Only a null producer falls back to the defaults; a non-null producer's result is used as
        // is.
        return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
