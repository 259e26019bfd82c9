/*
 * Declares a yes-or-no test that `apply` runs on one item of type T.
 */
package ru.pelrorex.modules.utils.func;

public interface Predicate<T> {
    boolean apply(T item);
}
