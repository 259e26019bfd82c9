/*
 * Shows a scrollable log of ad entries, one tinted cell per entry, and reports how far the user
 * has scrolled. AdsLogScreen collects the view model's state flow and hands the list and the
 * onScroll callback to AdsLogScreenContent. That composable draws each entry with AdsLogEntryCell
 * and sends back the index of the last visible row.
 */
package ru.pelrorex.modules.dev.ui.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.pelrorex.modules.ads.logger.AdLoggerEntry
import ru.pelrorex.modules.dev.R
import ru.pelrorex.modules.dev.ui.items.AdsLogEntryItem
import ru.pelrorex.modules.dev.ui.viewmodels.AdsLogViewModel

@Composable
internal fun AdsLogScreen(viewModel: AdsLogViewModel) {
    val items by viewModel.stateFlow.collectAsState()
    AdsLogScreenContent(items, viewModel::onScroll)
}

@Composable
internal fun AdsLogScreenContent(items: List<AdsLogEntryItem>, onScroll: (Int) -> Unit) {
    val state = rememberLazyListState()
    LazyColumn(
        state = state
    ) {
        // Keying by id keeps each row's identity across list updates, so ids must be unique:
        // LazyColumn throws on duplicate keys.
        itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
            AdsLogEntryCell(item)
            // Dividers go only between rows, so three entries get two dividers.
            if (index < items.lastIndex) {
                Divider(color = Color.Black)
            }
        }
    }
    // Keyed on the list state, so collection restarts only if that state object changes.
    // distinctUntilChanged lets onScroll fire once per new last index, not on every scroll frame.
    LaunchedEffect(state) {
        // Reports the index of the last visible item whenever it changes
        snapshotFlow {
            val lastVisibleItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
            // With no rows laid out this reports 0, the same value as when only row 0 is visible.
            lastVisibleItem?.index ?: 0
        }.distinctUntilChanged().collect(onScroll)
    }
}

@Composable
internal fun AdsLogEntryCell(entry: AdsLogEntryItem) {
    // The background tint depends on the entry's state. Pending entries stay white.
    val color = when(entry.state) {
        AdLoggerEntry.State.PENDING -> Color.White
        AdLoggerEntry.State.SUCCESS -> colorSuccess
        AdLoggerEntry.State.ERROR -> colorError
    }
    Box(
        modifier = Modifier
            .background(color)
            .padding(
                horizontal = dimensionResource(R.dimen.default_margin_hor),
                vertical = dimensionResource(R.dimen.default_margin_ver_half)
            )
    ) {
        Column {
            Text(entry.requestInfo)
            // The optional lines appear only when non-null. An entry with neither value shows just
            // its request line.
            entry.responseInfo?.also { Text(it) }
            entry.screen?.also { Text(it) }
        }
    }
}

private val colorSuccess = Color(0xffdaf8d9)
private val colorError = Color(0xffffe3e3)
