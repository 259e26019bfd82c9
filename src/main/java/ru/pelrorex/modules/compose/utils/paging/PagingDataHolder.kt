/*
 * Bundles flows of paged items and their load state with callbacks that take a scrolled item index
 * or retry loading.
 */
package ru.pelrorex.modules.compose.utils.paging

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow
import ru.pelrorex.modules.core.util.paginator.Paginator

@Stable
class PagingDataHolder<Value>(
    val dataFlow: StateFlow<List<Value>>,
    val loadStateFlow: StateFlow<Paginator.State>,
    val onScroll: (index: Int) -> Unit,
    val retry: () -> Unit,
) {
    /**
     * An empty companion still lets extension functions be declared on it.
     */
    companion object
}
