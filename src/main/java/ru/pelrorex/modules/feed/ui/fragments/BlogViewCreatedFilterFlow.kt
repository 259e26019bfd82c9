/*
 * Wraps a Long flow so every collect call routes the source through
 * BlogViewCreatedFilterCollector, letting only positive ids through.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlogViewCreatedFilterFlow(private val source: Flow<Long>) : Flow<Long> {
	override suspend fun collect(collector: FlowCollector<Long>) {
		source.collect(BlogViewCreatedFilterCollector(collector))
	}

}
