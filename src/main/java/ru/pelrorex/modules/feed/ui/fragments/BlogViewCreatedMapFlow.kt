/*
 * Turns an untyped source flow into blog ids: each collect call runs the source through
 * BlogViewCreatedMapCollector, which expects UiState values.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlogViewCreatedMapFlow(private val source: Flow<Any?>) : Flow<Long> {
	override suspend fun collect(collector: FlowCollector<Long>) {
		source.collect(BlogViewCreatedMapCollector(collector))
	}

}
