/*
 * Builds the subscription dialog's binding from the fragment's own root view, so it works only
 * after onCreateView has returned one.
 */
package ru.pelrorex.modules.core.ui.dialogs

import androidx.fragment.app.Fragment
import ru.pelrorex.modules.core.databinding.DialogFragmentSubscriptionBinding

class SubscriptionBindingFactory : (Fragment) -> DialogFragmentSubscriptionBinding {

    override fun invoke(fragment: Fragment): DialogFragmentSubscriptionBinding = DialogFragmentSubscriptionBinding.bind(fragment.requireView())
}
