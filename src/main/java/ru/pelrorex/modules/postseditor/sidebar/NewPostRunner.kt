/*
 * Sidebar action for creating a post. Both entry points go through runAfterLogin, which tracks the
 * click and launches a coroutine in the application scope. In it, authManager.continueAfterLogin
 * receives a block that either opens the drafts screen or shows the new-post options dialog. The
 * shared openDrafts flag picks between them and is cleared after one use. The factory lets the
 * sidebar build the runner from a keyed map.
 */
package ru.pelrorex.modules.postseditor.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import android.os.Bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.postseditor.analytics.PostEditorEvents
import ru.pelrorex.modules.postseditor.ui.fragments.NewPostOptionsBottomSheetDialog
import ru.pelrorex.modules.postseditor.ui.fragments.PostsDraftsFragment

class NewPostRunner @AssistedInject constructor(
    private val applicationScope: CoroutineScope,
    private val authManager: AuthManager,
    private val analytics: Analytics
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // A normal sidebar click has nothing extra to do afterwards, so an empty callback is
        // passed.
        runAfterLogin(router) {}
    }

    fun runFromOnboarding(router: IRouter, doAfterRun: () -> Unit) {
        runAfterLogin(router, doAfterRun)
    }

    private fun runAfterLogin(router: IRouter, doAfterRun: () -> Unit) {
        analytics.track(SidebarEvents.ClickNewPost(), MainAppLinks.Sidebar())
        // The editor-specific event is sent only for users already authorized; the generic sidebar
        // event above is sent for everyone.
        if (authManager.isUserAuthorized) {
            analytics.track(PostEditorEvents.ClickSidebarNewPost(), MainAppLinks.Sidebar())
        }
        // The application scope keeps the coroutine running after the calling screen goes away.
        applicationScope.launch {
            authManager.continueAfterLogin(AuthOrigin.PostEditor(), MainAppLinks.Sidebar()) {
                // openDrafts is a companion-level flag shared by every runner instance.
                if (openDrafts) {
                    ContainerActivity.start(router.context, R.string.posts_drafts_title, PostsDraftsFragment.newInstance())
                    // Reset right after use, so the next run shows the options dialog unless the
                    // flag is set again.
                    openDrafts = false
                } else {
                    router.showDialogFragment(NewPostOptionsBottomSheetDialog.newInstance(), null)
                }
                // Runs after either branch; the onboarding adapter passes its close here.
                doAfterRun()
            }
        }
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        /**
         * The config is ignored, so every sidebar item mapped to this factory gets an identical
         * runner.
         */
        override fun build(config: SidebarItemConfig): IRunner = build()

        abstract fun build(): NewPostRunner
    }

    companion object {
        var openDrafts = false
    }
}
