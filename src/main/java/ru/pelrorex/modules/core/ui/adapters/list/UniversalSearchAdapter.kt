/*
 * Binds Item lists to adapter delegates and diffs updates asynchronously in the background with
 * SearchResultsDiffutilCallback, so only changed rows are redrawn rather than the whole list.
 */
package ru.pelrorex.modules.core.ui.adapters.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.core.ui.adapters.diffutil.SearchResultsDiffutilCallback
import ru.pelrorex.modules.core.ui.items.Item

class UniversalSearchAdapter(delegatesManager: AdapterDelegatesManager<List<Item>>) : AsyncListDifferDelegationAdapter<Item>(
    SearchResultsDiffutilCallback(), delegatesManager)
