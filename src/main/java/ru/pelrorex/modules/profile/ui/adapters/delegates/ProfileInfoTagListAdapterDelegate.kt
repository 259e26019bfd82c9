/*
 * Builds the adapter delegate for a profile row that shows the view model's tags in a horizontal
 * list. Each bind of a new item installs a ConcatAdapter pairing a diffing tag adapter with a
 * trailing paging adapter. It also starts collectors in a child scope that feed the adapters tag
 * data and load state and report scroll position back. A pre-draw listener holds the first frame
 * until a tag has been measured. The child scope loses its collectors on every rebind, and the
 * whole scope is cancelled once the tag list state completes.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates

import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.itemdecoration.SpaceDecoration
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoTagListBinding
import ru.pelrorex.modules.profile.ui.adapters.ProfileInfoTagPagingAdapter
import ru.pelrorex.modules.profile.ui.adapters.delegates.tags.ProfileInfoTagAdapterDelegate
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoTagListItem
import ru.pelrorex.modules.profile.ui.items.info.tags.ProfileInfoTagItem
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileInfoViewModel
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition

fun ProfileInfoTagListAdapterDelegate(
    parentScope: CoroutineScope,
    imageLoader: ImageLoader,
    viewModel: ProfileInfoViewModel,
    onClick: (ProfileInfoTagItem) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ProfileInfoTagListItem, Item, ItemProfileInfoTagListBinding>(
    { layoutInflater, parent ->
        ItemProfileInfoTagListBinding.inflate(layoutInflater, parent, false)
    }
) {
    // The new Job is a child of the parent scope's Job, so cancelling parentScope stops these
    // collectors, while cancelling this scope leaves the parent running.
    val coroutineScope = parentScope + Job(parentScope.coroutineContext[Job])

    binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    val decoration =
        SpaceDecoration(
            betweenSpace = context.resources.getDimensionPixelSize(R.dimen.default_margin_hor_half),
            isVertical = false
        )
    binding.list.addItemDecoration(decoration)

    binding.list.fixViewPagerNestedScrolling(false, false)

    // The dummy tag shows the add area to other users and hides the add icon on one's own profile.
    binding.dummyTag.addIconArea.isVisible = !viewModel.isOwnProfile
    binding.dummyTag.addIcon.isGone = viewModel.isOwnProfile
    // This is registered once per created view holder, not per bind, and removes itself after the
    // first frame it lets through.
    binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // With no child laid out yet, getChildAt returns null and the height counts as 0.
            val firstTagHeight = binding.list.getChildAt(0)?.measuredHeight ?: 0

            // Returning false skips the frame, so drawing waits until a tag is measured. It stops
            // waiting once the list has finished loading with no tags.
            if (firstTagHeight <= 0 && (!viewModel.tagListState.isFinished || !viewModel.tagListState.list.isEmpty())) {
                return false
            }

            binding.root.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    })

    // Kept per view holder and compared by identity, not equality.
    var prevItem: ProfileInfoTagListItem? = null

    bind {
        // Rebinding the same item keeps the running collectors
        if (prevItem === item) return@bind

        // Cancelling only the children stops the previous item's collectors but keeps the scope
        // able to launch new ones.
        coroutineScope.coroutineContext.cancelChildren()

        val asyncListAdapter = AsyncListDifferDelegationAdapter(
            CommonDiffItemCallback,
            AdapterDelegatesManager<List<Item>>().apply {
                addDelegate(
                    ProfileInfoTagItem.VIEW_TYPE,
                    ProfileInfoTagAdapterDelegate(
                        imageLoader,
                        viewModel.isOwnProfile,
                        onClick,
                        { tag -> viewModel.tagListState.toggleTag(tag) }
                    )
                )
            }
        )
        val dummyAdapter = ProfileInfoTagPagingAdapter(
            viewModel.isOwnProfile,
            { viewModel.tagListState.retry() }
        )
        // With isolation off, view types pass through unchanged, so the tag and paging adapters
        // must not use clashing view types.
        binding.list.adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build(),
            asyncListAdapter,
            dummyAdapter
        )

        // This cancels the whole scope, not just its children, so collectors launched into it
        // afterwards do not run.
        viewModel.tagListState.invokeOnCompletion { coroutineScope.cancel() }

        viewModel.tagListState.data.onEach { asyncListAdapter.items = it }
            .launchIn(coroutineScope)
        // While the initial load is Loaded, the trailing item shows the append state; otherwise it
        // shows the initial state. For example, initial Loaded with append Loading shows Loading,
        // and an initial Error shows that error. distinctUntilChanged skips reassigning an
        // unchanged state.
        viewModel.tagListState.pagingState.map { if (it.initial is Paginator.LoadState.Loaded) it.append else it.initial }.distinctUntilChanged()
            .onEach { dummyAdapter.state = it }.launchIn(coroutineScope)

        // Each last visible position is passed to the tag list state.
        binding.list.observeLastVisibleItemPosition().onEach { viewModel.tagListState.onScroll(it) }
            .launchIn(coroutineScope)

        // Item animations stay off until the first load has settled
        if (asyncListAdapter.itemCount == 0) {
            // With no animator, the items of the first load appear without insert animations.
            binding.list.itemAnimator = null

            // This waits for the first load state that is neither NotLoading nor Loading. The take(1)
            // ensures the animator is installed only once.
            viewModel.tagListState.pagingState
                .map { it.initial }
                .filter { it != Paginator.LoadState.NotLoading && it != Paginator.LoadState.Loading }
                .take(1)
                .onEach {
                    // post defers installing the animator to a later main-thread message instead
                    // of doing it inside the collector.
                    itemView.post { binding.list.itemAnimator = DefaultItemAnimator() }
                }
                .launchIn(coroutineScope)
        }

        // Stored last, so a later bind with this same instance returns early and keeps these
        // collectors running.
        prevItem = item
    }
}
