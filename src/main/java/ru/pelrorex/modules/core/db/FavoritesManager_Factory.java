/*
 * Dagger factory whose shared instance builds a new FavoritesManager on each get(); each manager
 * has its own change subject.
 */
package ru.pelrorex.modules.core.db;

import dagger.internal.Factory;

public final class FavoritesManager_Factory implements Factory<FavoritesManager> {

    private static final FavoritesManager_Factory INSTANCE = new FavoritesManager_Factory();

    @Override
    public FavoritesManager get() {
        return new FavoritesManager();
    }

    public static Factory<FavoritesManager> create() {
        return INSTANCE;
    }
}
