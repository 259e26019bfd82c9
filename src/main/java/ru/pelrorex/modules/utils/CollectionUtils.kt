/*
 * Holds stateless companion helpers for building a list, testing a collection for null or
 * emptiness, and filtering by a predicate; the @JvmStatic members are reachable from Java as
 * static methods.
 */
package ru.pelrorex.modules.utils

import java.util.ArrayList
import java.util.Collections

import ru.pelrorex.modules.utils.func.Predicate

class CollectionUtils {
    companion object {
        private val EMPTY_INT_ARRAY = IntArray(0)

        private val EMPTY_LONG_ARRAY = LongArray(0)

        private val EMPTY_STRING_ARRAY = arrayOf<String>()

        private val EMPTY_ARRAY = arrayOf<Any>()

        /**
         * Copies the varargs into a fresh ArrayList, so passing no values gives an empty list.
         */
        fun <T> list(vararg values: T): List<T> = ArrayList<T>().apply { Collections.addAll(this, *values) }

        @JvmStatic
        fun <T> emptyOrNull(collection: Collection<T>?) = collection == null || collection.isEmpty()

        @JvmStatic
        fun <T> notEmpty(collection: Collection<T>?) = !(collection == null || collection.isEmpty())

        // Null elements are always skipped; a null predicate returns the source list as is
        @JvmStatic
        fun <T> filter(toFilter: List<T>, predicate: Predicate<T>?): List<T> {
            // An element is kept only when the predicate yields exactly true; any other answer
            // drops it.
            return when {
                predicate == null -> toFilter
                else -> toFilter.filter { it?.let(predicate::apply) == true }
            }
        }
    }
}
