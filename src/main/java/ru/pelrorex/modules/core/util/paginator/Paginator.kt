/*
 * Models paging of keyed data, where a Source returns pages with an optional next key and an
 * immutable State tracks the initial, append and refresh phases. Callers move State through load,
 * then loaded or error, and each transition returns a copy. Transitions use check to reject calls
 * made out of order. refresh and refreshError change only the refresh phase.
 */
package ru.pelrorex.modules.core.util.paginator

import kotlin.coroutines.Continuation

interface Paginator {

    sealed class Result<Key : Any, Value : Any> {
        class Error<Key : Any, Value : Any>(val throwable: Throwable) :
            Result<Key, Value>()
        class Data<Key : Any, Value : Any>(val data: List<Value>, val nextKey: Key?) :
            Result<Key, Value>()
    }

    interface Source<Key: Any, Value: Any> {
        /**
         * A null nextKey in the returned Data is what loaded() reads as there being no further
         * page.
         */
        suspend fun load(key: Key?, count: Int): Result.Data<Key, Value>
    }

    sealed class LoadState {
        object NotLoading : LoadState()
        object Loading : LoadState()
        object Loaded : LoadState()
        class Error(val throwable: Throwable) : LoadState()
    }

    data class State(
        val initial: LoadState = LoadState.NotLoading,
        val append: LoadState = LoadState.NotLoading,
        val refresh: LoadState = LoadState.NotLoading
    ) {
        /**
         * Error on append is reachable only through error() after the first page loaded, so that
         * path keeps this check satisfied.
         */
        init {
            // Appending is only allowed once the initial page has been loaded
            check(initial == LoadState.Loaded || append == LoadState.NotLoading) {
                "Invalid state: $this"
            }
        }
    }

    val State.isLoading: Boolean get() =
        initial is LoadState.Loading || append is LoadState.Loading

    /**
     * True only after the last page, because loaded() sets append to Loaded just for a null next
     * key.
     */
    val State.isLoaded: Boolean get() =
        initial is LoadState.Loaded && append is LoadState.Loaded

    val State.isError: Boolean get() =
        initial is LoadState.Error || append is LoadState.Error

    /**
     * Requests the first page while initial is not Loaded (NotLoading or Error become Loading),
     * otherwise the next page; e.g. initial Loaded, append NotLoading gives append Loading. Fails
     * once both are Loaded, since no pages remain.
     */
    fun State.load(): State {
        check(!(this.initial is LoadState.Loaded && this.append is LoadState.Loaded))
        return copy(
            initial = if (initial is LoadState.Loaded) LoadState.Loaded else LoadState.Loading,
            append = if (initial is LoadState.Loaded) LoadState.Loading else LoadState.NotLoading
        )
    }

    /**
     * A non-null nextKey leaves append NotLoading so load() can run again, while null sets append
     * Loaded and ends paging.
     */
    fun State.loaded(nextKey: Any?): State {
        check(this.initial is LoadState.Loading || this.append is LoadState.Loading)
        return copy(
            initial = LoadState.Loaded,
            append = nextKey?.let { LoadState.NotLoading } ?: LoadState.Loaded
        )
    }

    /**
     * A failure goes to append when the first page already loaded, else to initial.
     */
    fun State.error(throwable: Throwable): State {
        check(this.initial is LoadState.Loading || this.append is LoadState.Loading)
        return if (initial is LoadState.Loaded) {
            copy(append = LoadState.Error(throwable))
        } else {
            copy(initial = LoadState.Error(throwable))
        }
    }

    fun State.refresh(): State {
        return copy(refresh = LoadState.Loading)
    }

    fun State.refreshError(throwable: Throwable): State {
        return copy(refresh = LoadState.Error(throwable))
    }
}
