/*
 * Creates the post editor's onboarding sidebar adapter for a given sidebar item config.
 */
package ru.pelrorex.modules.postseditor.sidebar

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.ads.ShowAdHolder
import kotlinx.coroutines.CoroutineScope

class PostEditorOnboardingSidebarAdapterFactory(
    private val router: IRouter,
    private val runnerFactory: NewPostSidebarRunnerFactory,
    private val showAdHolder: ShowAdHolder,
    private val sessionManager: SessionManager,
    private val functionsConfig: FunctionsConfig
) : ISidebarItemAdapterFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig, scope: CoroutineScope): SidebarAdapter {
        // runnerFactory.build() runs once for each build call. The router, ad holder, session
        // manager and functions config are the instances this factory holds, and they are passed
        // to every adapter it creates.
        return PostEditorOnboardingSidebarAdapter(router, runnerFactory.build(), showAdHolder, sessionManager, functionsConfig, sidebarItemConfig)
    }

    private companion object
}
