/*
 * Binds the comment-input layout to the fragment's existing view; requireView throws when the
 * fragment has no view.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.pelrorex.modules.comments.databinding.FragmentCommentInputBinding

class CommentInputBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentCommentInputBinding.bind(fragment.requireView())
    }
}
