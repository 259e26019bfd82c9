/*
 * Wraps a String flow so every collect call routes the source through
 * BlogInitPagerFilterCollector, skipping empty strings.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlogInitPagerFilterFlow(private val source: Flow<String>) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(BlogInitPagerFilterCollector(collector))
	}

}
