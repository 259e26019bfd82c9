/*
 * Casts each value to BlogViewModel.UiState and emits only its blogId downstream; a value of any
 * other type makes the cast throw.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.feed.ui.viewmodels.BlogViewModel

class BlogViewCreatedMapCollector<T>(private val downstream: FlowCollector<Long>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val uiState = value as BlogViewModel.UiState
		downstream.emit(uiState.blogId)
	}

}
