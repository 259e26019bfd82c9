// Part of the ViewBindingPropertyDelegate replacement: the root views that binding factories bind.
package by.kirich1409.viewbindingdelegate.internal

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment

/** The root of the layout the activity set as its content view. */
fun Activity.findRootView(): View = findRootView(this)

/** The view with [viewBindingRootId] in the dialog (or, not shown as a dialog, in the fragment's view). */
fun DialogFragment.getRootView(viewBindingRootId: Int): View {
    val root: View = if (showsDialog) {
        val window = (dialog ?: error("${javaClass.simpleName} has no dialog yet")).window
            ?: error("The dialog of ${javaClass.simpleName} has no window")
        window.decorView
    } else {
        requireView()
    }
    return root.findViewById(viewBindingRootId)
        ?: error("${javaClass.simpleName} has no view with id $viewBindingRootId")
}
