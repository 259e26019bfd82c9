/*
 * Sidebar runner that opens a BookmarksFragment through the router and ignores the bundle; its
 * Factory builds a new runner per call, ignoring the item config.
 */
package ru.pelrorex.modules.feed.config.sidebar

import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.ui.fragments.BookmarksFragment

class BookmarksRunner : IRunner {
    override fun run(router: IRouter, bundle: Bundle?) {
        // A fresh fragment instance is created on every run.
        router.showFragment(BookmarksFragment.newInstance())
    }
    class Factory : ISidebarRunnerFactory {
        override fun build(sidebarItemConfig: SidebarItemConfig): IRunner = BookmarksRunner()
        companion object
    }
}
