/*
 * Checks whether a web URI belongs to a supported domain and, if so, resolves it asynchronously to
 * an in-app link that goes to an IAppLinkHandler, after which an optional callback runs. There are
 * two paths. attemptToHandleUri resolves through the Bolts WebView resolver and a continuation.
 * handleUriWithJsoup downloads the page with Jsoup, reads its al:android:url meta tag and builds
 * the AppLink with the factory that the app config selects. Both return true as soon as the work
 * starts, before any result arrives, and return false at once for unsupported hosts.
 */
package ru.pelrorex.modules.core.applinks

import android.content.Context
import android.net.Uri
import bolts.Continuation
import bolts.Task
import bolts.WebViewAppLinkResolver
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * App link scheme:
 * app://<host>/<link_id>?<предзаполнение некоторых параметров>
 */
class AppLinkProcessor @Inject constructor(private val appConfig: ApplicationConfig) {

    companion object {
        private val SUPPORTED_DOMAINS = arrayOf("newsdesk.example", "fanstand.example")

        /**
         * A host matches a domain exactly or as a subdomain, so "m.<domain>" passes, but a name
         * that only ends in the same letters without a preceding dot does not; a null host is
         * unsupported.
         */
        private fun isDomainSupported(host: String?) = host?.let {host ->
            SUPPORTED_DOMAINS.any {
                host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true)
            }
        } ?: false

        fun attemptToHandleUri(ctx: Context, sourceUri: Uri, appLinkHandler: IAppLinkHandler, callback: (() -> Unit)? = null):
                Boolean {
            val domainSupported = isDomainSupported(sourceUri.host)
            if (!domainSupported) return false

            val linkResolver = WebViewAppLinkResolver(ctx)

            // The continuation runs when resolution finishes, and this method does not wait for
            // it.
            linkResolver.getAppLinkFromUrlInBackground(sourceUri)
                .continueWith(HandleAppLinkContinuation(ctx, sourceUri, appLinkHandler, callback))

            return true
        }

        private fun processApplink(handler: IAppLinkHandler, callback: () -> Unit, appLinkUri: String?, sourceUri: Uri) {
            handler.handleAppLink(appLinkUri, sourceUri.toString())
            handleCallback(callback)
        }

        private fun handleCallback(callback: () -> Unit) = callback.invoke()

        /**
         * Only the URL of the first target is used; a missing link, empty target list or missing
         * URL gives null.
         */
        private fun getAppLinkUriFromAppLink(appLink: bolts.AppLink?): Uri? {
            if (appLink != null && appLink.targets != null && !appLink.targets.isEmpty() && appLink.targets[0] != null
                    && appLink.targets[0].url != null) {
                return appLink.targets[0].url
            }

            return null
        }

        // Emits the page's "al:android:url" meta element, or an empty meta element if the page has none
        fun parseLink(link: Uri): Single<Element> =
                Single.create<Document> {
                    try {
                        val linkUrl = link.toString().let { url ->
                            if (url.startsWith("http://", ignoreCase = true)) url.replace("http://", "https://") else url
                        }
                        val doc = Jsoup.connect(linkUrl).get()

                        it.onSuccess(doc)
                    } catch (e: IOException) {
                        it.onError(e)
                    }
                }
                        .subscribeOn(Schedulers.io())
                        .map { it.select("meta") }
                        .toObservable()
                        .flatMapIterable { it }
                        .filter { it.attr("property") == "al:android:url" }
                        .firstOrDefault(Element("meta").apply { setBaseUri(link.toString()) })
                        .toSingle()
                        .observeOn(AndroidSchedulers.mainThread())
    }

    fun handleUriWithJsoup(sourceUri: Uri, appLinkHandler: IAppLinkHandler, appLinkSuccessfullyOpened: () -> Unit):
            Boolean {
        val domainSupported = isDomainSupported(sourceUri.host)
        if (!domainSupported) return false

        parseLink(sourceUri)
                .subscribe({ element: Element ->
                    appLinkHandler.handleAppLink(createAppLink(element, sourceUri.toString()))
                    handleCallback(appLinkSuccessfullyOpened)
                }, { e ->
                    processApplink(appLinkHandler, appLinkSuccessfullyOpened, null, sourceUri)
                    Timber.e(e)
                })

        return true
    }

    private class HandleAppLinkContinuation(ctx: Context, private val sourceUri: Uri, private val appLinkHandler:
    IAppLinkHandler, private val callback: (() -> Unit)?) : Continuation<bolts.AppLink, Void>
    {
        /**
         * The context is held weakly so it can be collected while resolution runs; once it is
         * gone, the result is dropped.
         */
        private val ctxReference: WeakReference<Context> = WeakReference(ctx)

        @Throws(Exception::class)
        override fun then(task: Task<bolts.AppLink>?): Void? {
            if (ctxReference.get() == null) return null

            if (task == null) return null

            val appLinkUri = getAppLinkUriFromAppLink(task.result)
            processApplink(appLinkHandler, callback ?: { }, appLinkUri?.toString(), sourceUri)
            return null
        }
    }

    /**
     * A new factory is chosen on every call: the Tribuna one when isTribuna holds for the config,
     * and the default one otherwise.
     */
    fun createAppLink(element: Element?, fallbackUrl: String): AppLink =
            (if (ApplicationConfig.isTribuna(appConfig)) TribunaAppLinkFactory() else AppLinkFactory())
                    .createAppLink(appConfig, element, fallbackUrl)
}
