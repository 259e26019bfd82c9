// Part of the ViewBindingPropertyDelegate replacement: the root of the layout an activity set as
// its content view.
package by.kirich1409.viewbindingdelegate.internal

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun findRootView(activity: Activity): View {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
        ?: error("${activity.javaClass.simpleName} has no content view")
    return when (content.childCount) {
        1 -> content.getChildAt(0)
        0 -> error("${activity.javaClass.simpleName} has not set its content view yet")
        else -> error("${activity.javaClass.simpleName} has more than one view in its content view")
    }
}
