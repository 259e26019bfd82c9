/*
 * Dagger factory that exposes one shared instance through create; every get call builds a new
 * MatchCacheMapper, which needs no dependencies.
 */
package ru.pelrorex.modules.match.legacy.db;

import dagger.internal.Factory;

public final class MatchCacheMapper_Factory implements Factory<MatchCacheMapper> {

    private static final MatchCacheMapper_Factory INSTANCE = new MatchCacheMapper_Factory();

    @Override public MatchCacheMapper get() {
        return new MatchCacheMapper();
    }

    public static Factory<MatchCacheMapper> create() {
        return INSTANCE;
    }

}
