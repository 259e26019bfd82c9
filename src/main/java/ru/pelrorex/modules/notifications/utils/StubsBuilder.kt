/*
 * Contract for anything that builds a list of ready-made placeholder views.
 */
package ru.pelrorex.modules.notifications.utils

import android.view.View

interface StubsBuilder {
    fun build(): List<View>
}
