/*
 * Resolves web URLs on supported domains into app links and passes them to an IAppLinkHandler.
 * handleUri launches a coroutine that fetches the page with Jsoup, reads its al:android:url meta
 * tag and builds an AppLink through AppLinkFactory. attemptToHandleUri uses Bolts'
 * WebViewAppLinkResolver instead and finishes in HandleAppLinkContinuation. Both return at once,
 * and the handler and callback run later. Failures fall back to processApplink, which sends an
 * AppLink whose fallbackUrl is the source URL.
 */
package ru.pelrorex.modules.core.applinks.core

import android.content.Context
import android.net.Uri
import bolts.Task
import bolts.WebViewAppLinkResolver
import java.lang.ref.WeakReference
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import timber.log.Timber

class AppLinkUrlResolver @Inject constructor(private val appConfig: ApplicationConfig, private val applicationScope: CoroutineScope) {

    /**
     * Returns true as soon as the host matches, before the lookup has run; the result is delivered
     * later inside applicationScope.
     */
    fun handleUri(sourceUri: Uri, appLinkHandler: IAppLinkHandler, appLinkSuccessfullyOpened: () -> Unit): Boolean = if (sourceUri.host.isDomainSupported()) {
        applicationScope.launch {
            try {
                val element = sourceUri.parseLink()
                // When createAppLink yields null, an AppLink with an empty target is sent,
                // carrying the source URL as fallbackUrl.
                val applink = createAppLink(element, sourceUri.toString()) ?: AppLink("").also {
                    it.fallbackUrl = sourceUri.toString()
                }

                applink.isFromApp = true
                appLinkHandler.handleAppLink(applink)
                appLinkSuccessfullyOpened()
            } catch (e: Exception) {
                // Any exception, including fetch errors from parseLink, still delivers a fallback
                // AppLink and invokes the callback.
                processApplink(appLinkHandler, appLinkSuccessfullyOpened, null, sourceUri)
                Timber.e(e)
            }
        }
        true
    } else false

    /**
     * The meta content is URL-decoded as UTF-8 before parsing, so a percent-encoded target becomes
     * a usable Uri; a null element gives null.
     */
    fun createAppLink(appLinkContent: Element?, sourceUri: String?) =
        createAppLink(appLinkContent?.attr("content")?.let { URLDecoder.decode(it, "utf8") }?.let { Uri.parse(it) }, sourceUri)

    fun createAppLink(targetUri: Uri?, sourceUri: String?) =
        targetUri?.let { AppLinkFactory().createAppLink(appConfig, targetUri, sourceUri) }

    internal class HandleAppLinkContinuation(
        context: Context,
        private val sourceUri: Uri,
        private val appLinkHandler: IAppLinkHandler,
        private val callback: (() -> Unit)?
    ) : bolts.Continuation<bolts.AppLink, Void> {
        /**
         * Held weakly so the pending Bolts task does not keep the Context alive; if it has been
         * collected, then returns without handling or calling back.
         */
        private val ctxReference: WeakReference<Context> = WeakReference(context)

        // from bolts.Continuation
        override fun then(task: Task<bolts.AppLink>?): Void? {
            ctxReference.get() ?: return null

            task ?: return null
            val appLinkUri = getAppLinkUriFromAppLink(task.result)

            // A null callback is replaced by a no-op, and a missing first target becomes an empty
            // target with the source URL as fallback.
            processApplink(appLinkHandler, callback ?: {}, appLinkUri?.toString(), sourceUri)

            return null
        }
    }

    companion object {

        private val SUPPORTED_DOMAINS = arrayOf("pelrorex.ru", "tribuna.com")

        /**
         * Tries to handle a URI as an app link.
         *
         * @param callback                  Callback to be invoked if the app link was successfully opened.
         * @param appLinkHandler            Запускает активити по уже готовой applink.
         * @return true if the URI is handled as an app link and false otherwise.
         */
        fun attemptToHandleUri(ctx: Context, sourceUri: Uri, appLinkHandler: IAppLinkHandler, callback: (() -> Unit)? = null): Boolean = if (sourceUri.host.isDomainSupported()) {
            val appLinkResolver = WebViewAppLinkResolver(ctx)
            appLinkResolver.getAppLinkFromUrlInBackground(sourceUri)
                .continueWith(HandleAppLinkContinuation(ctx, sourceUri, appLinkHandler, callback))
            true
        } else false

        /**
         * Get remote [Element] object <meta> from url, or an empty <meta> element if none is found
         */
        suspend fun Uri.parseLink(): Element {
            var link = this.toString()
            if (link.startsWith("http://", true))
                link = link.replace("http://", "https://")

            val fallback = Element("meta").also { it.setBaseUri(this.toString()) }

            return withContext(Dispatchers.IO) {
                // Fetches on the IO dispatcher, and the first meta tag with property
                // al:android:url wins; Jsoup throws on connection or HTTP errors, which handleUri
                // catches.
                Jsoup.connect(link).get()
                    .select("meta")
                    .find { it.attr("property") == "al:android:url" }
                    ?: fallback
            }
        }

        /**
         * Matches the exact domain or any subdomain: m.tribuna.com matches, while nottribuna.com
         * does not because of the leading dot; a null host never matches.
         */
        fun String?.isDomainSupported() = SUPPORTED_DOMAINS.any { this == it || this?.endsWith(".$it") == true }

        internal fun processApplink(appLinkHandler: IAppLinkHandler, callback: () -> Unit, appLinkUri: String?, sourceUri: Uri) {
            AppLink(appLinkUri ?: "").apply {
                fallbackUrl = sourceUri.toString()
                appLinkHandler.handleAppLink(this)
            }

            callback()
        }

        /**
         * Only the first target's url is used; any further targets are ignored.
         */
        private fun getAppLinkUriFromAppLink(appLink: bolts.AppLink?): Uri? = if (appLink?.targets != null && appLink.targets?.isNotEmpty() == true && appLink.targets?.getOrNull(0) != null) {
            appLink.targets?.getOrNull(0)?.url
        } else null
    }
}
