/*
 * Builds a list adapter delegate that shows UserSearchItem rows from a list of Item with view
 * binding. Each holder makes one SearchToggleableHolderDelegate over the row root and friend
 * button, which sends clicks to the given callbacks. On every bind the friend toggle state is set.
 * Name, user balls and avatar are filled only on a full bind, and the avatar's Glide target is
 * passed to onLoadImage.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.holders.SearchToggleableHolderDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.search.databinding.ItemSearchResultUserBinding
import ru.pelrorex.modules.search.ui.items.UserSearchItem

internal fun UsersSearchAdapterDelegate(
    imageLoader: ImageLoader,
    onUserClick: (UserSearchItem) -> Unit,
    onToggleUserFriendClick: (UserSearchItem) -> Unit,
    onLoadImage: (Target<Drawable>) -> Unit,
): AdapterDelegate<List<Item>> {
    // Rows are claimed only for UserSearchItem entries, and the binding is inflated without
    // attaching to the parent, as RecyclerView requires.
    return adapterDelegateViewBinding<UserSearchItem, Item, ItemSearchResultUserBinding>(
        { inflater, parent ->
            ItemSearchResultUserBinding.inflate(inflater, parent, false)
        },
        on = { item, _, _ -> item is UserSearchItem },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        }
    ) {
            // Built once per holder, so the click lambdas read item when clicked and get whichever
            // item was bound last.
            val delegate = SearchToggleableHolderDelegate(
                binding.root,
                binding.friendButton,
                { onUserClick(item) },
                { onToggleUserFriendClick(item) },
            )
            bind { payloads ->
                delegate.setState(item.isFriend, item.inProgress, payloads.isNotEmpty())
                // Payload updates only refresh the friend toggle; full bind fills the rest
                if (payloads.isEmpty()) {
                    binding.name.setText(item.name)
                    binding.userBalls.setUserBalls(item.userBalls)
                    // The target returned by the loader goes to onLoadImage only after the load
                    // has been started.
                    val target = imageLoader.loadUserAvatar(item.avatar, binding.avatar)
                    onLoadImage(target)
                }
            }
    }
}
