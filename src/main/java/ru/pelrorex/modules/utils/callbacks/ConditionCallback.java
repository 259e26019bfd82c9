/*
 * Callback whose check() takes no arguments and returns a value of type T.
 */
package ru.pelrorex.modules.utils.callbacks;

public interface ConditionCallback<T> {

	T check();
}
