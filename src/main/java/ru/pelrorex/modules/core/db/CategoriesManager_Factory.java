/*
 * Dagger factory that builds a new CategoriesManager on each get(). create() returns one shared
 * factory instance, so every manager gets its own flag and subject.
 */
package ru.pelrorex.modules.core.db;

import dagger.internal.Factory;

public final class CategoriesManager_Factory implements Factory<CategoriesManager> {

    private static final CategoriesManager_Factory INSTANCE = new CategoriesManager_Factory();

    @Override
    public CategoriesManager get() {
        return new CategoriesManager();
    }

    public static Factory<CategoriesManager> create() {
        return INSTANCE;
    }
}
