/*
 * Wraps the in-memory CookieStore of a java.net CookieManager and mirrors each add and remove into
 * a private SharedPreferences file, one JSON string per cookie. The constructor reloads that file
 * into memory and deletes entries that fail to parse or have expired. Reads are served from memory
 * only. Every public method synchronizes on this instance, and preference writes use apply(), so
 * they reach disk asynchronously.
 */
package ru.pelrorex.api.internal

import android.content.Context

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

/**
 * The cookie store of the API clients (the login session lives in its cookies): an in-memory
 * store whose cookies are also kept in a private preferences file, so the session survives a
 * restart. Expired cookies are not restored.
 */
@Singleton
class PersistentCookieStore @Inject constructor(context: Context) : CookieStore {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val store: CookieStore = CookieManager().cookieStore

    init {
        for ((key, value) in prefs.all) {
            val json = value as? String ?: continue
            // A parse failure or an expired cookie gives null here, so the elvis branch deletes
            // that entry from the file; a non-string value was skipped by the continue above and
            // stays.
            runCatching { fromJson(JSONObject(json)) }.getOrNull()
                ?.takeIf { !it.second.hasExpired() }
                ?.let { (uri, cookie) -> store.add(uri, cookie) }
                ?: prefs.edit().remove(key).apply()
        }
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        // The key built by key() makes a re-added cookie with the same host, domain, path and name
        // overwrite its saved entry instead of adding a second one.
        prefs.edit().putString(key(uri, cookie), toJson(uri, cookie).toString()).apply()
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> = store.get(uri)

    @Synchronized
    override fun getCookies(): List<HttpCookie> = store.cookies

    @Synchronized
    override fun getURIs(): List<URI> = store.urIs

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        prefs.edit().remove(key(uri, cookie)).apply()
        return store.remove(uri, cookie)
    }

    @Synchronized
    override fun removeAll(): Boolean {
        prefs.edit().clear().apply()
        return store.removeAll()
    }

    private fun key(uri: URI?, cookie: HttpCookie) =
        "${uri?.host ?: cookie.domain}|${cookie.domain}|${cookie.path}|${cookie.name}"

    private fun toJson(uri: URI?, cookie: HttpCookie) = JSONObject()
        .put("uri", uri?.toString() ?: "")
        .put("name", cookie.name)
        .put("value", cookie.value)
        .put("domain", cookie.domain ?: "")
        .put("path", cookie.path ?: "")
        .put("maxAge", cookie.maxAge)
        .put("savedAt", System.currentTimeMillis())
        .put("secure", cookie.secure)
        .put("httpOnly", cookie.isHttpOnly)
        .put("version", cookie.version)

    private fun fromJson(json: JSONObject): Pair<URI?, HttpCookie> {
        val cookie = HttpCookie(json.getString("name"), json.getString("value")).apply {
            domain = json.getString("domain").takeIf { it.isNotEmpty() }
            path = json.getString("path").takeIf { it.isNotEmpty() }
            // Example: maxAge 3600 saved 1000 s ago restores as 2600; after more than an hour it
            // becomes 0, which hasExpired() reports as expired, so init drops it; a negative value
            // stays as it is.
            val maxAge = json.getLong("maxAge")
            // A persistent cookie keeps counting down from when it was saved.
            this.maxAge = if (maxAge < 0) maxAge else (maxAge - (System.currentTimeMillis() - json.getLong("savedAt")) / 1000).coerceAtLeast(0)
            secure = json.getBoolean("secure")
            isHttpOnly = json.getBoolean("httpOnly")
            version = json.getInt("version")
        }
        val uri = json.getString("uri").takeIf { it.isNotEmpty() }?.let { URI(it) }
        return uri to cookie
    }

    private companion object {
        const val PREFS_NAME = "cookie_store"
    }
}
