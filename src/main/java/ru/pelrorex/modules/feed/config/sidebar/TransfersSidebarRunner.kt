/*
 * Opens a feed screen from a sidebar entry. run hands the router a TagFeedFragment built with a
 * fixed numeric id, transfers analytics and the transfers title, and flags it as opened from the
 * sidebar.
 */
package ru.pelrorex.modules.feed.config.sidebar

import javax.inject.Inject

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.fragments.TagFeedFragment

class TransfersSidebarRunner : IRunner {
    override fun run(router: IRouter) =
        router.showFragment(
            TagFeedFragment.newInstance(1685208L,
                false, analytics = "transfers", sticker=R.string.sidebar_transfers, fromSidebar = true
            )
        )

    class Factory @Inject constructor(): ISidebarRunnerFactory {
        // Ignores the config, so every item built by this factory opens the same feed.
        override fun build(sidebarItemConfig: SidebarItemConfig) = build()
        fun build() = TransfersSidebarRunner()

        companion object
    }

    companion object
}
