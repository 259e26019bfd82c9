/*
 * Casts each value to BlogViewModel.UiState and emits only its blogName downstream; a value of any
 * other type makes the cast throw.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.feed.ui.viewmodels.BlogViewModel

class BlogInitPagerMapCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val uiState = value as BlogViewModel.UiState
		downstream.emit(uiState.blogName)
	}

}
