/*
 * Builds a list delegate that shows a ProfileInfoBlogItem with the blog search-result layout. A
 * SearchToggleableHolderDelegate links the row and its add button to the two callbacks. Full binds
 * fill in the text and logo, while payload binds only refresh the subscribe state.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemSearchResultBlogBinding
import ru.pelrorex.modules.core.ui.holders.SearchToggleableHolderDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem

fun ProfileInfoBlogAdapterDelegate(
    imageLoader: ImageLoader,
    ownProfile: Boolean,
    onClick: (item: ProfileInfoBlogItem) -> Unit,
    onSubscribeClick: (item: ProfileInfoBlogItem) -> Unit
) = adapterDelegateViewBinding<ProfileInfoBlogItem, Item, ItemSearchResultBlogBinding>(
    {layoutInflater, parent -> ItemSearchResultBlogBinding.inflate(layoutInflater, parent, false)  },
    { item, _, _ -> item is ProfileInfoBlogItem }
) {
    // Created once per view holder, but its lambdas read `item` when clicked, so they act on
    // whichever item is currently bound.
    val toggleDelegate = SearchToggleableHolderDelegate(
        binding.root,
        binding.addButton,
        { onClick(item) },
        { onSubscribeClick(item) }
    )

    // Runs once per holder because ownProfile is fixed for this delegate, so the button stays
    // hidden and its state is never set.
    if (ownProfile) binding.addButton.isVisible = false

    bind { payloads ->
        if (!ownProfile) {
            toggleDelegate.setState(item.subscribed, item.inProgress, payloads.isNotEmpty())
        }
        // An empty payload list means a full bind. Payload binds skip this and change only the
        // toggle state.
        if (payloads.isEmpty()) {
            binding.name.text = item.name
            binding.subtitle.text = item.subtitle
            imageLoader.loadTagLogo(item.image, binding.logo, R.drawable.ic_search_results_blog)
        }
    }
}
