package ru.pelrorex.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import dagger.Lazy

import java.lang.ref.WeakReference

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessorStore
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.util.LinkUtils

import timber.log.Timber

/**
 * Opens app links: the first processor that matches the link builds the screen's intent, which is
 * started from the registered screen, or from the application as a new task when none is
 * registered. A link no processor knows opens its web fallback, if it has one.
 */
class AppLinkHandler(
    private val appContext: Context,
    private val processors: Lazy<AppLinkProcessorStore>
) : IAppLinkHandler {

    private var registered: WeakReference<Context>? = null

    override fun register(ctx: Context) {
        registered = WeakReference(ctx)
    }

    override fun unregister() {
        registered = null
    }

    override fun handleAppLink(link: AppLink) {
        val ctx = registered?.get() ?: appContext
        val processor = processors.get().find(link)
        if (processor == null) {
            val fallbackUrl = link.fallbackUrl
            if (!fallbackUrl.isNullOrEmpty()) {
                LinkUtils.openInBrowser(ctx, fallbackUrl)
            } else {
                Timber.w("No processor for app link $link")
            }
            return
        }

        // A processor that handled the link itself answers null or EMPTY_INTENT: nothing to start.
        val intent = processor.process(link, ctx) ?: return
        if (intent === AppLinkProcessor.EMPTY_INTENT) return

        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (link.reorderToFrontFlag) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        ctx.startActivity(intent)
    }
}
