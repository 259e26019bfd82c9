// Replacement for ViewBindingPropertyDelegate's activity delegates, written from the app's callers:
// the binding of the activity's content view (the root of the layout it set), kept until the
// activity is destroyed.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView

class ActivityViewBindingProperty<in A : ComponentActivity, out T : ViewBinding>(
    viewBinder: (A) -> T
) : LifecycleViewBindingProperty<A, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}

/** Binds with [viewBinder], given the activity. */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(viewBinder: (A) -> T): ViewBindingProperty<A, T> =
    ActivityViewBindingProperty(viewBinder)

/** Binds the view that [viewProvider] gives (the content view's root) with [vbFactory], e.g. `XBinding::bind`. */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (A) -> View = ::findRootView
): ViewBindingProperty<A, T> = viewBinding { activity: A -> vbFactory(viewProvider(activity)) }

/** Binds the content view's root with the static `bind(View)` of [T]. */
inline fun <reified T : ViewBinding> ComponentActivity.viewBinding(): ViewBindingProperty<ComponentActivity, T> =
    viewBinding(bindMethodOf(T::class.java))

inline fun <reified T : ViewBinding> ComponentActivity.viewBindingActivity(): ViewBindingProperty<ComponentActivity, T> =
    viewBinding(bindMethodOf(T::class.java))
