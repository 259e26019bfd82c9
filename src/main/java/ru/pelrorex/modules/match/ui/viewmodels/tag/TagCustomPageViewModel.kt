/*
 * Loads a custom page body from TagRepository for a header read from saved state, and exposes the
 * loading, the result or the failure as a single UiState flow. Loading starts in init and can run
 * again through retry. Each run clears any previous error and marks loading, then replaces the
 * whole state with either the body or the caught exception.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match.api.model.TagCustomPageHeader
import ru.pelrorex.modules.match.repository.TagRepository
import timber.log.Timber

class TagCustomPageViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val tagRepository: TagRepository,
) : BaseViewModel() {
    data class UiState(
        val body: String? = null,
        val error: Throwable? = null,
        val loading: Boolean = false
    )

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TagCustomPageViewModel
    }

    private val _stateFlow = MutableStateFlow(UiState(loading = true))
    val stateFlow = _stateFlow.asStateFlow()

    val appLink: AppLink? = savedStateHandle.get<AppLink>(EXTRA_APPLINK)
    /**
     * Non-null asserted, so creating the view model without EXTRA_HEADER in saved state throws
     * immediately.
     */
    private val header: TagCustomPageHeader = savedStateHandle.get<TagCustomPageHeader>(EXTRA_HEADER)!!

    private fun load() {
        // Only error and loading change here, so a body from an earlier run stays visible while
        // reloading.
        _stateFlow.update { it.copy(error = null, loading = true) }
        viewModelScope.launch {
            try {
                val body = tagRepository.getCustomPage(header)
                // A fresh UiState resets loading to false and drops any stale error.
                _stateFlow.value = UiState(body = body)

            } catch (e: Exception) {
                Timber.e(e)
                // Any earlier body is discarded on failure, and the state holds only the
                // exception.
                _stateFlow.value = UiState(error = e)
            }
        }
    }

    fun retry() = load()

    /**
     * Runs after the property initializers above, so header is already set when load reads it.
     */
    init {
        load()
    }

    companion object {
        const val EXTRA_APPLINK = "EXTRA_APPLINK"
        const val EXTRA_HEADER = "EXTRA_HEADER"
    }
}
