/*
 * Produces view model creation extras for the activity, preferring an optional producer's result.
 */
package ru.pelrorex.modules.comments.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val componentActivity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        // Falls back to the activity's default extras both when no producer was given and when the
        // producer returns null.
        return extrasProducer?.invoke()
            ?: componentActivity.defaultViewModelCreationExtras
    }
}
