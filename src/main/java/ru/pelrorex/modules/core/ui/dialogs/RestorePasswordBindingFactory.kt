package ru.pelrorex.modules.core.ui.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.internal.getRootView
import ru.pelrorex.modules.core.databinding.DialogRestorePasswordBinding

// Binds the view with the given id inside the dialog's root view.
class RestorePasswordBindingFactory(private val viewBindingRootId: Int) : (Fragment) -> DialogRestorePasswordBinding {

    /**
     * The fragment must be a DialogFragment, or the cast throws; the view is looked up by id in
     * the dialog's root view.
     */
    override fun invoke(fragment: Fragment): DialogRestorePasswordBinding {
        return DialogRestorePasswordBinding.bind((fragment as DialogFragment).getRootView(viewBindingRootId))
    }
}
