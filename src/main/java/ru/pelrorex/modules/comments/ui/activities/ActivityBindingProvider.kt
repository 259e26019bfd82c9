/*
 * Turns a component activity into a view binding by finding its root view and binding the comments
 * activity layout to it, returned as a plain ViewBinding.
 */
package ru.pelrorex.modules.comments.ui.activities

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import ru.pelrorex.modules.comments.databinding.ActivityCommentsBinding

class ActivityBindingProvider : Function1<ComponentActivity, ViewBinding> {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActivityCommentsBinding.bind(findRootView(activity))
    }
}
