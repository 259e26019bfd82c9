/*
 * Shows a subscription offer as a styled, untitled dialog fragment with two buttons: one opens
 * purchases through PurchasesNavigator and closes, the other just closes. Style and injection are
 * set in onCreate, before the view is inflated and before any click can reach the navigator. The
 * binding is built from the inflated root in onViewCreated, and the fragment itself handles both
 * buttons' clicks by comparing the clicked view.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.DialogFragmentSubscriptionBinding
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.navigator.PurchasesNavigator

class SubscriptionDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private val binding by viewBinding(SubscriptionBindingFactory())
    @Inject lateinit var purchasesNavigator: PurchasesNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SubscriptionDialog)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_fragment_subscription, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Creates the binding before the base class handles the view.
        binding
        super.onViewCreated(view, savedInstanceState)
        binding.subscriptionBtn.setOnClickListener(this)
        binding.notNow.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Matches by view identity; clicks from any other view are ignored.
        when (view) {
            binding.subscriptionBtn -> {
                purchasesNavigator.openPurchases(requireActivity())
                dismiss()
            }
            binding.notNow -> dismiss()
        }
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    private fun inject() {
        ((requireContext().applicationContext as InjectorProvider).injector.component() as CoreComponent).inject(this)
    }

    companion object {
        private const val TAG = "SubscriptionDialogFragment"
    }
}
