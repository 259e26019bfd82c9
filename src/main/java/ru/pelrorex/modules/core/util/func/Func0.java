/*
 * Callback that takes no arguments and returns a value of type R.
 */
package ru.pelrorex.modules.core.util.func;

public interface Func0<R> {
    R call();
}
