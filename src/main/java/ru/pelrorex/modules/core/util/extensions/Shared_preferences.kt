/*
 * Factory functions for PreferenceProperty delegates. Each one supplies the matching typed
 * SharedPreferences getter and putter. The custom variants store any type as a JSON string through
 * one shared Gson instance. They use a TypeToken so that generic types such as lists are restored
 * with their element types.
 */
package ru.pelrorex.modules.core.util.extensions

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

public fun SharedPreferences.int(key: String? = null, defaultValue: Int = 0, commit: Boolean = false): PreferenceProperty<Int> {
    return PreferenceProperty(this, key, defaultValue, commit, { prefKey, value -> getInt(prefKey, value) }, { prefKey, value -> putInt(prefKey, value) })
}

public fun SharedPreferences.long(key: String? = null, defaultValue: Long = 0, commit: Boolean = false): PreferenceProperty<Long> {
    return PreferenceProperty(this, key, defaultValue, commit, { prefKey, value -> getLong(prefKey, value) }, { prefKey, value -> putLong(prefKey, value) })
}

public fun SharedPreferences.boolean(key: String? = null, defaultValue: Boolean = false, commit: Boolean = false): PreferenceProperty<Boolean> {
    return PreferenceProperty(this, key, defaultValue, commit, { prefKey, value -> getBoolean(prefKey, value) }, { prefKey, value -> putBoolean(prefKey, value) })
}

/**
 * Reuses the nullable version. The unchecked cast is erased at runtime, and it holds because the
 * default is non-null and only non-null strings can be set.
 */
public fun SharedPreferences.string(key: String? = null, default: String, commit: Boolean = false): PreferenceProperty<String> {
    @Suppress("UNCHECKED_CAST")
    return stringNullable(key, default, commit) as PreferenceProperty<String>
}

public fun SharedPreferences.stringNullable(key: String? = null, defaultValue: String? = null, commit: Boolean = false): PreferenceProperty<String?> {
    return PreferenceProperty(this, key, defaultValue, commit, { prefKey, value -> getString(prefKey, value) }, { prefKey, value -> putString(prefKey, value) })
}

/**
 * The reified overloads only build the TypeToken for T and delegate to the explicit-token versions
 * below.
 */
public inline fun <reified T : Any> SharedPreferences.custom(
    key: String? = null,
    swallowDeserializationErrors: Boolean = true,
    defaultValue: T,
    commit: Boolean = false
): PreferenceProperty<T> = custom(typeToken<T>(), key, swallowDeserializationErrors, defaultValue, commit)

public inline fun <reified T : Any> SharedPreferences.customNullable(
    key: String? = null,
    swallowDeserializationErrors: Boolean = true,
    defaultValue: T? = null,
    commit: Boolean = false
): PreferenceProperty<T?> = customNullable(
    typeToken<T>(),
    key,
    swallowDeserializationErrors,
    defaultValue,
    commit
)

/**
 * The non-null variant is the nullable one cast, so a non-null defaultValue is what stands in for
 * a missing entry.
 */
public fun <T : Any?> SharedPreferences.custom(
    typeToken: TypeToken<T>,
    key: String?,
    swallowDeserializationErrors: Boolean,
    defaultValue: T,
    commit: Boolean
): PreferenceProperty<T> {
    @Suppress("UNCHECKED_CAST")
    return customNullable(typeToken, key, swallowDeserializationErrors, defaultValue, commit) as PreferenceProperty<T>
}

public fun <T : Any?> SharedPreferences.customNullable(
    typeToken: TypeToken<T>,
    key: String?,
    swallowDeserializationErrors: Boolean,
    defaultValue: T? = null,
    commit: Boolean
): PreferenceProperty<T?> {
    // The type is read once and captured by the getter, not resolved on each read.
    val type = typeToken.type
    return PreferenceProperty(
        this,
        key,
        defaultValue,
        commit,
        get = { prefKey, value ->
            getString(prefKey, null)?.let { string ->
                try {
                    gson.fromJson<T>(string, type)
                } catch (e: JsonParseException) {
                    if (swallowDeserializationErrors) {
                        value
                    } else {
                        throw e
                    }
                }
            } ?: value
        },
        set = { prefKey, value ->
            putString(prefKey, value?.let { gson.toJson(it) })
        }
    )
}

/**
 * A single Gson instance, shared by every custom preference property.
 */
internal val gson = Gson()
