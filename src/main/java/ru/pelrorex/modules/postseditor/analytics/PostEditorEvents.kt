/*
 * Builds the post editor's analytics events. Each call returns a new SimpleEvent made from a fixed
 * event path and a fixed action label, no label, or a value taken from a draft.
 */
package ru.pelrorex.modules.postseditor.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.postseditor.data.model.PostDraftItem

object PostEditorEvents {

    fun ClickNewPost(): SimpleEvent {
        return SimpleEvent("editor/new", null)
    }

    fun ClickSidebarNewPost(): SimpleEvent {
        return SimpleEvent("editor/post", "click")
    }

    fun SelectNewPostFromSidebar(): SimpleEvent {
        return SimpleEvent("editor/post", "new")
    }

    fun SelectDraftFromSidebar(): SimpleEvent {
        return SimpleEvent("editor/post", "draft")
    }

    fun CancelSidebarDialog(): SimpleEvent {
        return SimpleEvent("editor/post", "cancel")
    }

    /**
     * The label is the draft's numeric post id as text, so events for different drafts carry
     * different labels.
     */
    fun ClickDraft(item: PostDraftItem): SimpleEvent {
        return SimpleEvent("editor/draft_click", item.postId.toString())
    }

}
