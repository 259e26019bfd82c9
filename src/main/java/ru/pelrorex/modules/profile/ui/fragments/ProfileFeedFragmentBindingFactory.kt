/*
 * Binds a FragmentProfileFeedBinding to a fragment's already created view instead of inflating a
 * new one.
 */
package ru.pelrorex.modules.profile.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Lambda
import ru.pelrorex.modules.profile.databinding.FragmentProfileFeedBinding

class ProfileFeedFragmentBindingFactory : Lambda<ViewBinding>(1), (Fragment) -> ViewBinding {
    /**
     * requireView throws when the fragment has no view at the moment of the call.
     */
    override fun invoke(fragment: Fragment): ViewBinding = FragmentProfileFeedBinding.bind(fragment.requireView())
}
