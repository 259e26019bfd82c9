/*
 * Builds tag, player, team and tournament links and the tag feed link, and reads the tab segment
 * back out of such links. A storage TagType is first mapped to the local Type, whose host becomes
 * the link authority. getTabPath accepts only links whose host is one of those hosts or lenta.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.storage.model.match.TagType

object TagApplinks {

    enum class Type(val host: String) {
        SIMPLE("tag"),
        PLAYER("player"),
        TEAM("team"),
        TOURNAMENT("tournament"),
    }

    fun Tag(type: TagType, tagId: Long, id: TagTabId? = null, fromSidebar: Boolean = false): AppLink {
        // Any tag type other than team, player or tournament falls back to the plain tag host.
        val type = when (type) {
            TagType.TEAM -> Type.TEAM
            TagType.PLAYER -> Type.PLAYER
            TagType.TOURNAMENT -> Type.TOURNAMENT
            else -> Type.SIMPLE
        }

        return Tag(type, tagId, id, fromSidebar)
    }

    @JvmStatic
    fun Tag(type: Type, tagId: Long, id: TagTabId? = null, fromSidebar: Boolean = false): AppLink {
        return AppLink {
            authority(type.host)
            appendPath(tagId.toString())
            id?.let { appendEncodedPath(it.tabPath) }
            if (fromSidebar) {
                appendQueryParameter("sidebar", "true")
            }
        }
    }

    @JvmStatic
    fun TagFeed(tagId: Long): AppLink {
        return AppLink("lenta/$tagId")
    }

    fun getTabPath(appLink: AppLink): String? = when {
        !checkHost(appLink) -> null
        // The first segment is the tag id, so the second one is the tab; for team/12/news it
        // returns news.
        appLink.uri.pathSegments.size > 1 -> appLink.uri.pathSegments.getOrNull(1)
        else -> null
    }

    private fun checkHost(link: AppLink): Boolean {
        val host = link.uri.host ?: return false

        // Host matching ignores case here, while lenta below must match exactly.
        val isSimpleTag = Type.values().any { it.host.equals(host, true) }
        if (isSimpleTag) {
            return true
        }
        if (host == "lenta") {
            return true
        }
        return false
    }
}
