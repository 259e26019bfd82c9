/*
 * Builds the tag details activity's view binding from the activity's root view, which the view
 * binding delegate library's helper locates.
 */
package ru.pelrorex.modules.match.ui.activities

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import ru.pelrorex.modules.match.databinding.ActivityTagDetailsBinding

class ActivityTagDetailsBindingFactory : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // bind looks up the layout's views under this root, so the activity's content must already
        // be inflated when invoke runs.
        return ActivityTagDetailsBinding.bind(activity.findRootView())
    }
}
