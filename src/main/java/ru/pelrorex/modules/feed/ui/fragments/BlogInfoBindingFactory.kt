/*
 * Binds a fragment's existing view to the blog info layout. requireView throws when the fragment
 * currently has no view.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.feed.databinding.FragmentBlogInfoBinding

class BlogInfoBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentBlogInfoBinding.bind(fragment.requireView())
    }
}
