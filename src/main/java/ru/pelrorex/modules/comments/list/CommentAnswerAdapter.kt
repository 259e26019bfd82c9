/*
 * Shows a list of nullable Items, computing list changes with AsyncListDiffer and
 * CommentsDiffUtilItemCallback, and handing binding to the supplied delegates.
 */
package ru.pelrorex.modules.comments.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.core.ui.items.Item

class CommentAnswerAdapter(
    delegatesManager: AdapterDelegatesManager<List<Item?>?>
) : AsyncListDifferDelegationAdapter<Item?>(
    CommentsDiffUtilItemCallback(), delegatesManager
)
