/*
 * Turns an untyped source flow into blog names: each collect call runs the source through
 * BlogInitPagerMapCollector, which expects UiState values.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlogInitPagerMapFlow(private val source: Flow<Any?>) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(BlogInitPagerMapCollector(collector))
	}

}
