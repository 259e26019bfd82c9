@file:JvmName("GsonKt")
@file:JvmMultifileClass

package ru.pelrorex.modules.core.util.extensions

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Copies the object through its JSON form, so nested objects and lists are new instances too.
 * Fields of java.time types are left out of the copy (they are immutable values the caller sets on
 * the copy again).
 */
inline fun <reified T> T.deepCopy(): T = deepCopyGson.let { it.fromJson<T>(it.toJson(this)) }

@PublishedApi
internal val deepCopyGson: Gson = GsonBuilder()
    .addSerializationExclusionStrategy(JavaTimeExclusionStrategy)
    .addDeserializationExclusionStrategy(JavaTimeExclusionStrategy)
    .create()

private object JavaTimeExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.declaredClass.name.startsWith("java.time.")
    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
