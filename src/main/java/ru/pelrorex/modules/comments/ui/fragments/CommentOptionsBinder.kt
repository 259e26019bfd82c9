/*
 * Binds the comment options layout to a fragment's current view, which must exist or requireView
 * throws.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.pelrorex.modules.comments.databinding.FragmentCommentOptionsBinding

class CommentOptionsBinder : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding = FragmentCommentOptionsBinding.bind(fragment.requireView())
}
