package ru.pelrorex.modules.utils.func;

/**
 * Function from X to Y.
 */
public interface Func2<X, Y> {
    Y call(X item);
}
