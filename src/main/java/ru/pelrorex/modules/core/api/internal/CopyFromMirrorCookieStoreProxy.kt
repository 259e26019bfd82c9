package ru.pelrorex.modules.core.api.internal

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

import ru.pelrorex.modules.core.api.util.cookies.CookieHelper

/**
 * Wraps a CookieStore so cookies set for the mirror host are also stored a second time under the
 * default host.
 */
class CopyFromMirrorCookieStoreProxy(private val delegate: CookieStore) : CookieStore {

    private var defaultHost: String? = null
    private var mirrorHost: String? = null
    private var defaultDomain: String? = null

    fun setHosts(defaultHost: String?, mirrorHost: String?) {
        this.defaultHost = defaultHost
        this.mirrorHost = mirrorHost
        defaultDomain = CookieHelper.getDomainFromHost(defaultHost)
    }

    override fun add(uri: URI?, cookie: HttpCookie) {
        delegate.add(uri, cookie)

        // Until setHosts gives both hosts, only the plain delegate.add above takes place.
        val defaultHost = defaultHost ?: return
        val mirrorHost = mirrorHost ?: return

        val forMirror = uri?.host == mirrorHost
        // A plain suffix test, so a cookie whose domain is a suffix of the mirror host is
        // rewritten to the default domain.
        val forDefault = mirrorHost.endsWith(cookie.domain)

        if (forMirror || forDefault) {
            val clonedCookie = cookie.clone() as HttpCookie

            // По умолчанию cookie для мирора с домена мирора, а мы хотим сохранить их как cookie для основного домена
            if (forDefault) {
                clonedCookie.domain = defaultDomain
            }

            // Keeps the scheme, path and fragment but drops port and query, putting the default
            // host in place of the mirror host.
            val clonedUri = if (uri != null && forMirror) {
                // По умолчанию cookie для мирора с домена мирора, а мы хотим сохранить их как cookie для основного домена
                URI(uri.scheme, defaultHost, uri.path, uri.fragment)
            } else {
                uri
            }

            delegate.add(clonedUri, clonedCookie)
        }
    }

    override fun get(uri: URI?) = delegate.get(uri)

    override fun getCookies() = delegate.cookies

    override fun getURIs(): List<URI> = delegate.getURIs()

    override fun remove(uri: URI?, cookie: HttpCookie?) = delegate.remove(uri, cookie)

    override fun removeAll() = delegate.removeAll()
}
