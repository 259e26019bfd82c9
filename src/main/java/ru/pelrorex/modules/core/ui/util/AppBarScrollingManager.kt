/*
 * Shares the latest app bar scroll position, starting at 0, as a state flow, so new collectors get
 * the current value and repeated equal positions are not re-emitted.
 */
package ru.pelrorex.modules.core.ui.util

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AppBarScrollingManager @Inject constructor() {

    private val state = MutableStateFlow(0)

    fun onNext(position: Int) {
        state.value = position
    }

    fun onScroll(): Flow<Int> = state

}
