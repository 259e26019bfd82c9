/*
 * Opens post editor screens for other modules through the core navigator interface. Each open
 * method builds its intent with PostEditorActivity's new-post or edit-post factory and forwards
 * the flags unchanged. It starts the intent directly or for a result from a fragment. Draft
 * selection is shown as a fragment through the given router instead.
 */
package ru.pelrorex.modules.postseditor.navigator

import android.app.Activity

import androidx.fragment.app.Fragment

import javax.inject.Inject

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.postseditor.ui.fragments.PostsDraftsFragment
import ru.pelrorex.modules.postseditor.ui.activity.PostEditorActivity

class PostEditorNavigatorImpl @Inject constructor() : PostEditorNavigator {

    override fun openNewPost(
        activity: Activity,
        blogName: String?,
        fromSidebar: Boolean,
        withDraft: Boolean,
        closeOnSave: Boolean
    ) {
        activity.startActivity(PostEditorActivity.getNewPostIntent(activity, blogName, fromSidebar, withDraft, closeOnSave))
    }

    override fun openNewPostForResult(
        fragment: Fragment,
        requestCode: Int,
        blogName: String?,
        fromSidebar: Boolean,
        withDraft: Boolean,
        closeOnSave: Boolean
    ) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must be called while it is attached.
        fragment.startActivityForResult(
            PostEditorActivity.getNewPostIntent(fragment.requireActivity(), blogName, fromSidebar, withDraft, closeOnSave), requestCode
        )
    }

    override fun openEditPost(
        activity: Activity,
        blogName: String,
        postId: Long,
        fromSidebar: Boolean,
        withDraft: Boolean,
        closeOnSave: Boolean
    ) {
        // Editing needs a non-null blog name and a post id, unlike a new post, where blogName may
        // be null.
        activity.startActivity(PostEditorActivity.getEditPostIntent(activity, blogName, postId, fromSidebar, withDraft, closeOnSave))
    }

    override fun openEditPostForResult(
        fragment: Fragment,
        requestCode: Int,
        blogName: String,
        postId: Long,
        fromSidebar: Boolean,
        withDraft: Boolean,
        closeOnSave: Boolean
    ) {
        // Here requireContext is used, which also throws when the fragment is detached; the result
        // returns to this fragment under requestCode.
        fragment.startActivityForResult(
            PostEditorActivity.getEditPostIntent(fragment.requireContext(), blogName, postId, fromSidebar, withDraft, closeOnSave),
            requestCode
        )
    }

    override fun openBlogEditorDraftSelection(router: IRouter) {
        // The drafts list opens inside the router's current host, not as a separate activity.
        router.showFragment(PostsDraftsFragment.newInstance())
    }
}
