/*
 * Adapter for the footer of the profile tag list. It shows at most one loading or placeholder
 * item, chosen from the paginator state, and passes retry on to its delegate.
 */
package ru.pelrorex.modules.profile.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlin.properties.Delegates
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.profile.ui.adapters.delegates.tags.ProfileInfoTagPagingAdapterDelegate
import ru.pelrorex.modules.profile.ui.items.info.tags.ProfileInfoTagPagingItem

class ProfileInfoTagPagingAdapter(
    isPhone: Boolean,
    private val retry: () -> Unit
) : AsyncListDifferDelegationAdapter<Item>(
    CommonDiffItemCallback,
    ProfileInfoTagPagingAdapterDelegate(isPhone) { retry() }
) {

    // Delegates.observable calls onChange on every assignment, even when the value is unchanged,
    // so each set replaces the items.
    var state: Paginator.LoadState by Delegates.observable(
        initialValue = Paginator.LoadState.NotLoading,
        onChange = { _, old, new ->
            val list = when (state) {
                Paginator.LoadState.Loading -> listOf(ProfileInfoTagPagingItem.Loading())
                is Paginator.LoadState.Error -> listOf(ProfileInfoTagPagingItem.Placeholder())
                // Loaded and NotLoading both clear the footer, so nothing is shown.
                Paginator.LoadState.Loaded -> emptyList()
                Paginator.LoadState.NotLoading -> emptyList()
            }

            setItems(list)
        }
    )
}
