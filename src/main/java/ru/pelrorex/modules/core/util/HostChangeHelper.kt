package ru.pelrorex.modules.core.util

import android.net.Uri
import javax.inject.Inject
import timber.log.Timber

/**
 * Вспомогательный класс для изменения хоста для ссылок при доступе к сайтам через зеркала.
 */
class HostChangeHelper @Inject constructor() {

    /**
     * Insertion order is kept from the map passed to setHostsMap.
     */
    private val hostsMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Replaces all mappings; an empty map turns host replacement off.
     */
    fun setHostsMap(map: Map<String, String>) {
        this.hostsMap.clear()
        this.hostsMap.putAll(map)
    }

    fun getMirror(host: String?): String? {
        return host?.let(hostsMap::get)
    }

    /**
     * Заменяет домен в url, если на него есть зеркало
     * @param url - Ссылка, требующая изменения домена
     * @return url с измененным доменом, если на него есть зеркало, иначе url без изменений
     */
    fun changeHost(url: String): String {
        // Fast path that skips parsing when no mirrors are set.
        if (hostsMap.isEmpty()) {
            return url
        }

        try {
            val uri = Uri.parse(url)
            val host = uri.host
            val hostMirror = host?.let(hostsMap::get)
            return if (hostMirror != null) {
                // Only the authority changes; path, query and fragment are kept.
                uri.buildUpon().authority(hostMirror).build().toString()
                    .also {
                        Timber.d("Host %s replaced with %s, new URL: %s", host, hostMirror, it)
                    }
            } else {
                url
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return url
    }
}
