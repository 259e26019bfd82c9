/*
 * Emits a value only if, read as a Number converted to Long, it is above zero: 42 passes, 0 and -3
 * are dropped.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class BlogViewCreatedFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val id = (value as Number).toLong()
		if (id > 0L) {
			downstream.emit(value)
		}
	}

}
