/*
 * Resolves mirror hosts for the API, recommender and custom hosts, moves cookies onto the active
 * API mirror and hands the resulting host map to HostChangeHelper. Everything runs through sync():
 * updateMirrors fills the mirror fields, the cookie steps read them together with the persisted
 * lastApiHost, and lastApiHost is overwritten last so the next sync can detect a change.
 */
package ru.pelrorex.modules.core.util

import java.net.CookieManager
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.pelrorex.modules.core.api.internal.CopyFromMirrorCookieStoreProxy
import ru.pelrorex.modules.core.api.util.cookies.CookieHelper
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.MirrorsRemoteConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.string
import ru.pelrorex.modules.utils.text.StringUtils

class HostChangeFacade @Inject constructor(
        private val remoteConfig: MirrorsRemoteConfig,
        private val appPrefs: AppPreferences,
        private val appConfig: ApplicationConfig,
        private val cookieManager: CookieManager,
        private val hostChangeHelper: HostChangeHelper,
) {

    /**
     * The !! throws at construction if a configured URL does not parse.
     */
    private val defaultApiHost: String = getHost(appConfig.apiBaseUrl)!!
    private val defaultRecommenderHost: String = getHost(appConfig.apiRecommenderUrl)!!
    /**
     * Persisted API host in effect after the previous sync; it defaults to the default API host.
     */
    private var lastApiHost: String by appPrefs.adapter.preferences.string(StringUtils.md5("last_api_host"), defaultApiHost)

    private var apiMirrorHost: String? = null
    private var apiMirrorTopPrivateDomain: String? = null
    private var recommenderMirrorHost: String? = null
    private var customMirrors: Map<String, String>? = null

    fun sync() {
        copyTribunaBYCookiesFromOldHost()

        updateMirrors()

        (cookieManager.cookieStore as CopyFromMirrorCookieStoreProxy).also {
            // The cast throws unless the cookie store is a CopyFromMirrorCookieStoreProxy; it
            // receives the current mirror, which may be null.
            it.setHosts(defaultApiHost, apiMirrorHost)
        }

        copyCookiesFromLastHost()
        copyCookiesToWebCookieManager()

        hostChangeHelper.setHostsMap(createHostsMap())
        lastApiHost = apiMirrorHost ?: defaultApiHost
    }

    private fun updateMirrors() {
        // A non-empty debug base URL wins over the remote-config mirror.
        val apiMirrorUrl = (appPrefs.getDebugBaseUrl().takeIf { it?.isNotEmpty() == true })
                        ?: remoteConfig.apiMirror?.takeIf { it.isNotEmpty() }

        // A mirror equal to the default host counts as no mirror; for example, api.mirror.net
        // gives host api.mirror.net and top private domain mirror.net.
        getHttpUrl(apiMirrorUrl)?.takeIf { it.host != defaultApiHost }?.also {
            apiMirrorHost = it.host
            apiMirrorTopPrivateDomain = it.topPrivateDomain()
        } ?: run {
            apiMirrorHost = null
            apiMirrorTopPrivateDomain = null
        }

        recommenderMirrorHost = remoteConfig.recommenderMirror?.takeIf { it.isNotEmpty() }?.let { getHost(it) }.takeIf {
            it != defaultRecommenderHost
        }

        // Pairs where either side fails to parse are dropped.
        customMirrors = remoteConfig.customMirrors?.mapNotNull { (key, value) ->
            val from = getHost(key)
            val to = from?.let { getHost(value) }

            if (from != null && to != null) {
                from to to
            } else {
                null
            }
        }?.toMap()
    }

    private fun copyCookiesFromLastHost() {
        val newHost = apiMirrorHost ?: return

        if (newHost != lastApiHost) {
            val oldUrl = "https://$lastApiHost/"
            val newUrl = "https://$newHost/"
            CookieHelper.copyCookies(cookieManager, oldUrl, newUrl)
        }
    }

    private fun copyCookiesToWebCookieManager() {
        val newHost = apiMirrorHost ?: return

        val newUrl = "https://$newHost/"
        CookieHelper.copyCookiesToWebCookieManager(cookieManager, android.webkit.CookieManager.getInstance(), newUrl)
    }

    private fun createHostsMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()

        apiMirrorHost?.let {
            map[defaultApiHost] = it
            map[appConfig.defaultDomain] = it
        }

        apiMirrorTopPrivateDomain?.let {
            map["wss.mainsite.example"] = "wss.$it"
        }

        recommenderMirrorHost?.let {
            map[defaultRecommenderHost] = it
        }

        // These are added last, so custom entries override the same-host mappings above.
        customMirrors?.let(map::putAll)

        return map
    }

    private fun copyTribunaBYCookiesFromOldHost() {
        // The stored flag is set after the copy, so this runs only once.
        if (ApplicationConfig.isTribunaBY(appConfig) && !appPrefs.adapter.get("tribuna_by_host_migrated", false)) {
            CookieHelper.copyCookies(cookieManager, "https://by.portal.example/", "https://$defaultApiHost/")
            appPrefs.adapter.put("tribuna_by_host_migrated", true)
        }
    }

    private fun getHost(url: String?): String? {
        return getHttpUrl(url)?.host
    }

    private fun getHttpUrl(url: String?): HttpUrl? {
        if (url == null) {
            return null
        }

        val fullUrl = if ("https://" in url) url else "https://$url"
        return fullUrl.toHttpUrlOrNull()
    }
}
