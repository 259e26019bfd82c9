/*
 * Creates the app links that open the post editor or its drafts list.
 */
package ru.pelrorex.modules.postseditor.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object PostEditorApplinks {

    fun PostEditor(): AppLink = AppLink("editor")

    fun Drafts(): AppLink = AppLink("editor/drafts")
}
