package ru.pelrorex.modules.core.util

/**
 * Reuses objects that are made often (per frame, per item) instead of making new ones: acquire
 * takes a released one or makes one with [factory]; release gives it back.
 */
class ObjectPool<T>(private val factory: () -> T) {

    private val free = ArrayDeque<T>()

    fun acquire(): T = free.removeLastOrNull() ?: factory()

    fun release(item: T) {
        free.addLast(item)
    }
}
