// Replacement for ViewBindingPropertyDelegate's fragment delegates, written from the app's callers.
// viewBinding binds in the fragment's view lifecycle; a DialogFragment shown as a dialog that has
// no view of its own binds in its own lifecycle (its factory finds the dialog's views).
// viewBindingFragment always binds the fragment's view, in its view lifecycle.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T,
    private val dialogWithoutView: Boolean
) : LifecycleViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        if (dialogWithoutView && thisRef is DialogFragment && thisRef.showsDialog && thisRef.view == null) {
            return thisRef
        }
        return thisRef.viewLifecycleOwner
    }
}

/** Binds with [viewBinder], given the fragment. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(viewBinder, dialogWithoutView = true)

/** Binds the view that [viewProvider] gives (the fragment's view) with [vbFactory], e.g. `XBinding::bind`. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> = viewBinding { fragment: F -> vbFactory(viewProvider(fragment)) }

/** Binds the fragment's view with the static `bind(View)` of [T]. */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ViewBindingProperty<Fragment, T> =
    viewBinding(bindMethodOf(T::class.java))

fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(viewBinder, dialogWithoutView = false)

fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> = viewBindingFragment { fragment: F -> vbFactory(viewProvider(fragment)) }

inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ViewBindingProperty<Fragment, T> =
    viewBindingFragment(bindMethodOf(T::class.java))

/** The static `bind(View)` of a generated binding class. */
fun <T : ViewBinding> bindMethodOf(bindingClass: Class<T>): (View) -> T {
    val bind = bindingClass.getMethod("bind", View::class.java)
    return { view -> bindingClass.cast(bind.invoke(null, view))!! }
}
