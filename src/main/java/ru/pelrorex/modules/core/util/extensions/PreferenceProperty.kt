/*
 * Backs a Kotlin delegated property with one SharedPreferences entry. Reads and writes go through
 * the supplied get and set lambdas, which pick the typed accessor or serialization.
 */
package ru.pelrorex.modules.core.util.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * When key is null, the property's own name is used as the preference key.
 */
public class PreferenceProperty<T : Any?>(
    private val sharedPreferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: T,
    private val commit: Boolean,
    private val get: SharedPreferences.(key: String, defaultValue: T) -> T,
    private val set: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The default is returned only when the accessor finds no stored value.
        return sharedPreferences.get(key(property), defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        sharedPreferences.edit()
            .set(key(property), value)
            .apply {
                if (commit) {
                    commit()
                } else {
                    apply()
                }
            }
    }

    private fun key(property: KProperty<*>) = key ?: property.name
}
