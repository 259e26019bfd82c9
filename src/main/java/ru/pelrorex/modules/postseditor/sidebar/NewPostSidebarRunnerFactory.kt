/*
 * Builds NewPostRunner instances for the sidebar, passing each one the same auth manager and
 * analytics held by the factory.
 */
package ru.pelrorex.modules.postseditor.sidebar

import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class NewPostSidebarRunnerFactory(
        private val authManager: AuthManager,
        private val analytics: Analytics
) : ISidebarRunnerFactory {

    /**
     * The sidebar config is ignored, so every config yields an equivalent runner.
     */
    override fun build(config: SidebarItemConfig): NewPostRunner {
        return build()
    }

    fun build(): NewPostRunner = NewPostRunner(
            authManager = authManager,
            analytics = analytics
    )
}
