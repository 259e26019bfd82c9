package ru.pelrorex.modules.core.util.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The fragment's arguments, created empty and set on the fragment if it has none yet.
 */
fun Fragment.ensureArgs(): Bundle = arguments ?: Bundle().also { arguments = it }

/**
 * A property kept in a Bundle that bundleProvider gives for the owner, under [key] (the property's
 * name when null). Reading a key that was never written gives [defaultValue].
 */
class BundleDelegate<R, T>(
    private val key: String?,
    private val defaultValue: T?,
    private val bundleProvider: (R) -> Bundle
) : ReadWriteProperty<R, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val bundle = bundleProvider(thisRef)
        val name = key ?: property.name
        return if (bundle.containsKey(name)) bundle.get(name) as T else defaultValue as T
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        bundleProvider(thisRef).putAll(bundleOf(name to value))
    }
}

/**
 * A fragment property kept in its arguments (see [BundleDelegate]), so it survives recreation.
 */
fun <T> argument(key: String? = null, defaultValue: T? = null): ReadWriteProperty<Fragment, T> =
    BundleDelegate(key, defaultValue, Fragment::ensureArgs)
