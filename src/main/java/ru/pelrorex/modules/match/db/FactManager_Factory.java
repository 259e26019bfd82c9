/*
 * Dagger factory that shares one singleton through create; each get call builds a new FactManager
 * with its no-argument constructor.
 */
package ru.pelrorex.modules.match.db;

import dagger.internal.Factory;

public final class FactManager_Factory implements Factory<FactManager> {

    private static final FactManager_Factory INSTANCE = new FactManager_Factory();

    @Override public FactManager get() {
        return new FactManager();
    }

    public static Factory<FactManager> create() {
        return INSTANCE;
    }

}
