/*
 * Shows one StatusItem with the callbacks set through its setters. The setters only store values,
 * so they must be called before the first row is created. onCreateViewHolder hands the stored
 * callbacks to each new StatusHolder, and a callback set later does not reach holders that already
 * exist. Each bind refreshes the item's subscription state from the friends manager.
 */
package ru.pelrorex.modules.statuses.ui.adapters.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.ui.view.RepostButtonView
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.ui.holder.StatusHolder
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.statuses.ui.views.StatusHeaderOptionsView
import ru.pelrorex.modules.utils.callbacks.TCallback
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter

/**
 * The status on its own screen (full text, selectable), above its comments: at most one row.
 */
class StatusAdapter : BaseAdapter<Item>() {

    private var onUrlTap: TCallback<String>? = null
    private var onUserTap: TCallback<Long>? = null
    private var onImageTap: TCallback<String>? = null
    private var onRepostedStatusTap: TCallback<Long>? = null
    private var onAttachmentTap: TCallback<StatusAttachment>? = null
    private var repostCallback: RepostButtonView.RepostCallback? = null
    private var statusRateCallback: RateView.RateCallback? = null
    private var subscribeCallback: StatusHeaderOptionsView.SubscribeCallback? = null
    private var friendsManager: StatusFriendsManager? = null

    /**
     * The view type is used as the layout resource to inflate, since getItemViewType returns each
     * item's viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return StatusHolder(view)
            .setOnUrlTap(onUrlTap)
            .setOnUserTap(onUserTap)
            .setOnImageTap(onImageTap)
            .setRepostCallback(repostCallback)
            .setOnAttachmentTap(onAttachmentTap)
            .setRateCallback(statusRateCallback)
            .setOnRepostedStatusTap(onRepostedStatusTap)
            .setOnSubscribeTapCallback(subscribeCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every item is a StatusItem; any other Item type throws
        // ClassCastException here.
        val item = getItem(position) as StatusItem
        // Written onto the item itself before binding, so the holder shows the current friend
        // state; with no manager set it is STATE_UNDEFINED.
        item.subscriptionState = friendsManager?.getSubscriptionState(item.userId) ?: StatusFriendsManager.STATE_UNDEFINED
        (holder as StatusHolder).bindData(item)
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Each setter returns the adapter, so calls can be chained while building it.
     */
    fun setOnUrlTap(callback: TCallback<String>) = apply { onUrlTap = callback }

    fun setOnUserTap(callback: TCallback<Long>) = apply { onUserTap = callback }

    fun setOnImageTap(callback: TCallback<String>) = apply { onImageTap = callback }

    fun setOnRepostedStatusTap(callback: TCallback<Long>) = apply { onRepostedStatusTap = callback }

    fun setOnAttachmentTap(callback: TCallback<StatusAttachment>) = apply { onAttachmentTap = callback }

    fun setRepostCallback(callback: RepostButtonView.RepostCallback) = apply { repostCallback = callback }

    fun setStatusRateCallback(callback: RateView.RateCallback) = apply { statusRateCallback = callback }

    fun setSubscribeCallback(callback: StatusHeaderOptionsView.SubscribeCallback) = apply { subscribeCallback = callback }

    /**
     * Read only at bind time, so unlike the callbacks, a manager set after rows exist still
     * applies on their next bind.
     */
    fun setFriendsManager(manager: StatusFriendsManager) = apply { friendsManager = manager }
}
