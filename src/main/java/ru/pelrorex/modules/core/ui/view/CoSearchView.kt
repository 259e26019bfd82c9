/*
 * Turns SearchView text events into two flows, one for distinct text changes and one for submits.
 * A single listener installed at construction feeds both through tryEmit, and a one-slot buffer
 * that drops the oldest value means emitting never suspends and a slow collector sees only the
 * newest query.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SearchView
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class CoSearchView(context: Context, attrs: AttributeSet?) : SearchView(context, attrs) {

    /**
     * With no replay, text emitted while nobody collects is not delivered later.
     */
    private val queryFlow = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val submitFlow = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        init()
    }

    private fun init() {
        setOnQueryTextListener(object : OnQueryTextListener {
            private var previousRequest: String? = null
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submits are not deduplicated, so submitting the same query twice emits twice.
                submitFlow.tryEmit(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                sendQuery(newText)
                return true
            }

            // Emits only when the query differs from the last one seen
            private fun sendQuery(currentRequest: String) {
                if (previousRequest != currentRequest) {
                    queryFlow.tryEmit(currentRequest)
                }
                previousRequest = currentRequest
            }
        })
    }

    /**
     * Exposed as a read-only Flow so collectors cannot emit into it.
     */
    fun observeQueryChanges(): Flow<String> = queryFlow
    fun observeSubmit(): Flow<String> = submitFlow
}
