/*
 * Redeclares apply(T item), returning boolean, on top of the func-package Predicate it extends.
 */
package ru.pelrorex.modules.utils;

public interface Predicate<T> extends ru.pelrorex.modules.utils.func.Predicate<T> {
	boolean apply(T item);
}
