package ru.pelrorex.modules.utils.func;

/**
 * Action applied to one item.
 */
public interface Func1<T> {
    void call(T item);
}
