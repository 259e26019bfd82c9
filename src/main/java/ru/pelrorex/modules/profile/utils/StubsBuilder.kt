package ru.pelrorex.modules.profile.utils

import android.view.View

/**
 * Supplies ready-made placeholder views; callers receive a new mutable list on each call.
 */
interface StubsBuilder {
    fun build(): MutableList<View>
}
