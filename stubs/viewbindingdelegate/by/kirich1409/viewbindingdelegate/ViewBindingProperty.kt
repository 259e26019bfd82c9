// Replacement for ViewBindingPropertyDelegate (by.kirich1409.viewbindingdelegate), written from the
// app's callers: a read-only property that binds a ViewBinding on first read and keeps it while
// the lifecycle it was bound in lasts. When that lifecycle is destroyed the binding is dropped on
// the main thread's next turn, so code that runs during the teardown (onDestroyView) still reads
// it; a read after that binds the view anew.
package by.kirich1409.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {

    /** Drops the binding; the next read binds again. */
    @MainThread
    fun clear()
}

abstract class LifecycleViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ViewBindingProperty<R, T> {

    private var viewBinding: T? = null
    private var boundTo: LifecycleOwner? = null

    /** The lifecycle the binding lives in (a fragment's view, a dialog fragment, an activity). */
    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val owner = getLifecycleOwner(thisRef)
        viewBinding?.let { if (boundTo === owner) return it }

        val binding = viewBinder(thisRef)
        // A lifecycle that is already over keeps nothing: the binding is given, not kept.
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            owner.lifecycle.addObserver(ClearOnDestroy(owner))
            viewBinding = binding
            boundTo = owner
        }
        return binding
    }

    @MainThread
    override fun clear() {
        viewBinding = null
        boundTo = null
    }

    private inner class ClearOnDestroy(private val boundOwner: LifecycleOwner) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            mainHandler.post { if (boundTo === boundOwner) clear() }
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
