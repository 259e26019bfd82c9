/*
 * Sidebar adapter for a single notifications entry whose badge follows an unread counter. A
 * subscription made at construction stores each new count and calls notifyDataSetChange, so the
 * next getItemForPosition call draws the badge from the latest value. Errors from the counter are
 * only logged. Selecting the entry, by position or by id, shows the notification container
 * fragment.
 */
package ru.pelrorex.runners.sidebar

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import io.reactivex.disposables.CompositeDisposable

import ru.pelrorex.R
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.modules.profile.presentation.fragments.NotificationContainerFragment

import timber.log.Timber

class NotificationSidebarAdapter(
    sidebarItemConfig: SidebarItemConfig,
    private val router: IRouter,
    badgeCounter: BadgeCounter
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Last count received from the badge counter. It stays 0 until the first emission, which means
     * no badge is drawn.
     */
    private var notifications = 0
    /**
     * Holds the badge subscription made in init.
     */
    private val disposable = CompositeDisposable()

    init {
        disposable.add(
                badgeCounter.getBadgeCounterSubject()
                        .subscribe({ badgeCount ->
                            notifications = badgeCount
                            notifyDataSetChange()
                        }
                        ) { Timber.e(it) }
        )
    }

    override fun getItemForPosition(context: Context, position: Int, itemType: Int): AbstractDrawerItem<*, *>? {
        val item = DrawerItem().apply {

            withSelectable(true)
            withIcon(R.drawable.notification_icon)
            withIconTintingEnabled(true).withSelectedIconColorRes(R.color.accent)
                    .withName(R.string.notifications)
        }
        // No badge is attached for zero or negative counts.
        if (notifications > 0) {
            with(item) {
                // Counts above 99 are capped in the badge text: 7 shows "7", 99 shows "99" and 150
                // shows "99+".
                val badge = if (notifications > 99) "99+" else notifications.toString()
                withBadge(StringHolder(badge))
                withBadgeStyle(BadgeStyle().apply {
                    withBadgeBackground(ContextCompat.getDrawable(context, R.drawable.red_circle))
                    withColorRes(R.color.red)
                    withCornersDp(15)
                    withMinWidth(24)
                    withPaddingLeftRightDp(8)
                    withTextColorRes(R.color.white)
                })
            }
        }
        return item
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?) =
            router
                    .showFragment(NotificationContainerFragment.newInstance())
                    .let { false }

    /**
     * The id is mapped to a position, but onSidebarItemChosen ignores the position, so any id
     * opens the notifications fragment and the result is always false.
     */
    override fun onSidebarItemChosenById(id: Long) = onSidebarItemChosen(getPositionById(id), null).let { false }

    override fun getItemType(position: Int) = 0

    override fun getItemsCount() = 1

    override fun getPositionById(id: Long) = 2
}
