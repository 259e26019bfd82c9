/*
 * Rows come in three kinds: the paging footer handled by the EndlessItemAdapter base, the
 * add-status row and status rows. onCreateViewHolder checks for the footer first. It then inflates
 * the view type as a layout and wraps it in the holder for that type; any other type fails. Status
 * callbacks must be set before rows are created, because they are copied into each holder at that
 * point.
 */
package ru.pelrorex.modules.statuses.ui.adapters.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.ui.view.RepostButtonView
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.databinding.AddStatusViewBinding
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.ui.holder.AddNewStatusViewHolder
import ru.pelrorex.modules.statuses.ui.holder.StatusHolder
import ru.pelrorex.modules.statuses.ui.items.AddStatusItem
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.statuses.ui.views.StatusHeaderOptionsView
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * A list of statuses ("right now", a tag's or the user's own), headed by the "write a status"
 * row, with the paging footer. Each status row gets the callbacks set here when it is created;
 * its author's friend state is read from the friends manager on every bind.
 */
class StatusesListAdapter : EndlessItemAdapter<Item>() {

    private var onUrlTap: TCallback<String>? = null
    private var onUserTap: TCallback<Long>? = null
    private var onImageTap: TCallback<String>? = null
    private var onReadMoreTap: TCallback<Long>? = null
    private var onCommentsTap: TCallback<RateInfoPanel.RateInfoItem>? = null
    private var onRepostedStatusTap: TCallback<Long>? = null
    private var onAttachmentTap: TCallback<StatusAttachment>? = null
    private var repostCallback: RepostButtonView.RepostCallback? = null
    private var statusRateCallback: RateView.RateCallback? = null
    private var subscribeCallback: StatusHeaderOptionsView.SubscribeCallback? = null
    private var addStatusCallback: (() -> Unit)? = null
    private var friendsManager: StatusFriendsManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Footer rows go to the base class before the view type is treated as a layout to inflate.
        if (isFooterViewType(viewType)) return onCreateFooterViewHolder(parent, viewType)
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = when (viewType) {
            // The callback reads addStatusCallback when tapped, not when the holder is made.
            // Unlike the status callbacks, a setAddStatusCallback after creation still takes
            // effect.
            AddStatusItem.VIEW_TYPE -> AddNewStatusViewHolder(
                AddStatusViewBinding.bind(view),
                object : AddNewStatusViewHolder.AddStatusCallback {
                    override fun onClick() {
                        addStatusCallback?.invoke()
                    }
                }
            )
            // The status callbacks are copied in now; later setter calls do not reach this holder.
            StatusItem.VIEW_TYPE -> StatusHolder(view)
                .setOnUrlTap(onUrlTap)
                .setOnUserTap(onUserTap)
                .setOnImageTap(onImageTap)
                .setOnCommentsTap(onCommentsTap)
                .setOnReadMoreTap(onReadMoreTap)
                .setRepostCallback(repostCallback)
                .setOnAttachmentTap(onAttachmentTap)
                .setRateCallback(statusRateCallback)
                .setOnRepostedStatusTap(onRepostedStatusTap)
                .setOnSubscribeTapCallback(subscribeCallback)
            else -> error("Can not create view holder, unsupported view type: $viewType")
        }
        // Adds the base adapter's item click handling to both holder kinds; footer holders
        // returned early and get none.
        setOnItemClickListenerInViewHolder(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows have no item to bind.
        if (isFooterViewType(holder.itemViewType)) return
        val item = getItem(position)
        if (item is StatusItem) {
            // Refreshed on each bind, so a friend change shows when the row is rebound;
            // STATE_UNDEFINED when no manager is set.
            item.subscriptionState = friendsManager?.getSubscriptionState(item.userId) ?: StatusFriendsManager.STATE_UNDEFINED
        }
        // The unchecked cast relies on onCreateViewHolder having built the holder for this item's
        // view type, so holder and item match.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseItemHolder<Item>).bindData(item)
    }

    /**
     * The footer position gets the footer type; every other position uses its item's viewType,
     * which doubles as the layout id.
     */
    override fun getItemViewType(position: Int): Int =
        if (isFooter(position)) getFooterViewType() else items[position].viewType

    fun setOnUrlTap(callback: TCallback<String>) = apply { onUrlTap = callback }

    fun setOnUserTap(callback: TCallback<Long>) = apply { onUserTap = callback }

    fun setOnImageTap(callback: TCallback<String>) = apply { onImageTap = callback }

    fun setOnReadMoreTap(callback: TCallback<Long>) = apply { onReadMoreTap = callback }

    fun setOnCommentsTap(callback: TCallback<RateInfoPanel.RateInfoItem>) = apply { onCommentsTap = callback }

    fun setOnRepostedStatusTap(callback: TCallback<Long>) = apply { onRepostedStatusTap = callback }

    fun setOnAttachmentTap(callback: TCallback<StatusAttachment>) = apply { onAttachmentTap = callback }

    fun setRepostCallback(callback: RepostButtonView.RepostCallback) = apply { repostCallback = callback }

    fun setStatusRateCallback(callback: RateView.RateCallback) = apply { statusRateCallback = callback }

    fun setSubscribeCallback(callback: StatusHeaderOptionsView.SubscribeCallback) = apply { subscribeCallback = callback }

    /**
     * Unlike the other callbacks this is a Kotlin lambda; it is invoked with no arguments when the
     * add-status row is tapped.
     */
    fun setAddStatusCallback(callback: () -> Unit) = apply { addStatusCallback = callback }

    /**
     * Read at bind time, so it may be set after rows are created.
     */
    fun setFriendsManager(manager: StatusFriendsManager) = apply { friendsManager = manager }
}
