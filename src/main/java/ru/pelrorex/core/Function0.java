/*
 * A callback that takes no arguments and returns a value of type R.
 */
package ru.pelrorex.core;

public interface Function0<R> {

    R call();

}
