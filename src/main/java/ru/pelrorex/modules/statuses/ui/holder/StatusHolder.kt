/*
 * Thin wrapper that passes each callback and each bound item on to a StatusView. Each setter
 * returns the holder, so the adapters can chain the setters while creating the row. A null
 * callback is passed through as well.
 */
package ru.pelrorex.modules.statuses.ui.holder

import android.view.View
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.ui.view.RepostButtonView
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.statuses.ui.views.StatusHeaderOptionsView
import ru.pelrorex.modules.statuses.ui.views.StatusView
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * A row of a status list (or the status on its own screen): the status view found in the row,
 * with the callbacks of the list that holds it.
 */
class StatusHolder(view: View) : BaseItemHolder<StatusItem>(view) {

    /**
     * Works both with a layout whose root is the StatusView and with one that holds it under the
     * id status.
     */
    private val statusView: StatusView = view as? StatusView ?: view.findViewById(R.id.status)

    fun setOnUrlTap(callback: TCallback<String>?) = apply { statusView.setOnUrlTap(callback) }

    fun setOnUserTap(callback: TCallback<Long>?) = apply { statusView.setOnUserTap(callback) }

    fun setOnImageTap(callback: TCallback<String>?) = apply { statusView.setOnImageTap(callback) }

    fun setOnCommentsTap(callback: TCallback<RateInfoPanel.RateInfoItem>?) = apply { statusView.setOnCommentsTap(callback) }

    fun setOnReadMoreTap(callback: TCallback<Long>?) = apply { statusView.setOnReadMoreTap(callback) }

    fun setRepostCallback(callback: RepostButtonView.RepostCallback?) = apply { statusView.setRepostCallback(callback) }

    fun setOnAttachmentTap(callback: TCallback<StatusAttachment>?) = apply { statusView.setOnAttachmentTap(callback) }

    fun setRateCallback(callback: RateView.RateCallback?) = apply { statusView.setRateCallback(callback) }

    fun setOnRepostedStatusTap(callback: TCallback<Long>?) = apply { statusView.setOnRepostedStatusTap(callback) }

    fun setOnSubscribeTapCallback(callback: StatusHeaderOptionsView.SubscribeCallback?) = apply { statusView.setSubscribeCallback(callback) }

    /**
     * A null item leaves the view showing whatever it was last bound to.
     */
    override fun bindData(item: StatusItem?) {
        item?.let(statusView::bind)
    }
}
