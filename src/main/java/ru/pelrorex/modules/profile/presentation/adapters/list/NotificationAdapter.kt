package ru.pelrorex.modules.profile.presentation.adapters.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.core.ui.items.Item

typealias NotificationDelegateManager = AdapterDelegatesManager<List<Item>>

/**
 * Items are diffed off the main thread by NotificationDiffUtil; rows are dispatched to whichever
 * delegate the manager holds.
 */
class NotificationAdapter(delegatesManager: NotificationDelegateManager) :
    AsyncListDifferDelegationAdapter<Item>(NotificationDiffUtil(), delegatesManager)
