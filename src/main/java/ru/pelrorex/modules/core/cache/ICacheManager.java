/*
 * Declares one check-and-update operation that takes no arguments and returns nothing.
 */
package ru.pelrorex.modules.core.cache;

public interface ICacheManager {
    public void checkAndUpdate();
}
