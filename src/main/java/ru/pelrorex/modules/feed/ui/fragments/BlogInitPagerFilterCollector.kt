/*
 * Passes each value downstream only when, cast to String, it is non-empty; empty names are
 * dropped, and non-String values make the cast throw.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class BlogInitPagerFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val name = value as String
		if (name.isNotEmpty()) {
			downstream.emit(value)
		}
	}

}
