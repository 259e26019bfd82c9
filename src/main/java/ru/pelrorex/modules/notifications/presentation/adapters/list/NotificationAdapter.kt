/*
 * Builds the notifications list adapter: a delegates manager holds one delegate per row kind, and
 * the adapter hands each submitted item list to an async differ that compares old and new rows
 * with NotificationDiffUtil before dispatching updates. The secondary constructor takes only the
 * row handlers and builds that manager itself, while the primary one accepts a ready manager.
 */
package ru.pelrorex.modules.notifications.presentation.adapters.list

import android.view.View

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.ads.framework.banner.BannerAdAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.notifications.presentation.views.NotificationCard
import ru.pelrorex.modules.utils.callbacks.ACallback

/**
 * Manager over the same List<Item> type every delegate here is declared for, so all of them can be
 * added to it.
 */
typealias NotificationDelegateManager = AdapterDelegatesManager<List<Item>>

/**
 * The notifications list: notification rows, the empty state (its action opens settings), loading
 * rows, the banner, a full-screen error (retry reloads) and the next-page error (retry asks for the
 * page again).
 */
class NotificationAdapter(delegatesManager: NotificationDelegateManager) :
    AsyncListDifferDelegationAdapter<Item>(NotificationDiffUtil(), delegatesManager) {

    // The manager asks the delegates in the order they are added and uses the first whose
    // isForViewType accepts the row, so if two delegates could accept the same item, the earlier
    // one wins.
    constructor(
        callback: NotificationCard.NotificationCardCallback,
        onZeroNotificationAction: ACallback,
        onRetryButtonClicked: View.OnClickListener,
        reload: () -> Unit,
    ) : this(
        NotificationDelegateManager()
            .addDelegate(NotificationAdapterDelegate(callback))
            .addDelegate(EmptyDataAdapterDelegate(onZeroNotificationAction))
            .addDelegate(ProgressAdapterDelegate())
            .addDelegate(ProgressNextPageAdapterDelegate())
            .addDelegate(BannerAdAdapterDelegate())
            .addDelegate(ErrorAdapterDelegate(reload))
            .addDelegate(ErrorNextPageAdapterDelegate(onRetryButtonClicked))
    )
}
